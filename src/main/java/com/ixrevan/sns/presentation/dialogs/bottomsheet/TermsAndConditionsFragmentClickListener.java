/*
 * Click handler that navigates back from the terms-and-conditions fragment by popping one entry
 * from the back stack of the manager it is attached to.
 */
package com.ixrevan.sns.presentation.dialogs.bottomsheet;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class TermsAndConditionsFragmentClickListener implements View.OnClickListener {
    public final TermsAndConditionsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // The parent manager is the one this fragment is attached to; its child manager would only
        // affect fragments nested inside it. popBackStack is asynchronous, so the pop runs when
        // the manager next executes its pending operations.
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        // pops the top entry of the back stack
        parentFragmentManager.popBackStack();
    }

    public TermsAndConditionsFragmentClickListener(TermsAndConditionsFragment fragment) {
        this.fragment = fragment;
    }
}
