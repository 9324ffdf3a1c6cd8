/*
 * LiveData observer that shows or hides the fragment's document list according to an emitted
 * Boolean.
 */
package com.ixrevan.sns.presentation.screen.documents;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

public final class SNSBaseListDocumentsFragmentVisibilityObserver implements Observer {
    public final SNSBaseListDocumentsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Boolean visible = (Boolean) value;
        ViewGroup list = this.fragment.getList();
        // getList may return null; the update is then dropped, not deferred.
        if (list != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden list also gives up its layout
            // space.
            list.setVisibility(visible.booleanValue() ? 0 : 8);
        }
    }

    public SNSBaseListDocumentsFragmentVisibilityObserver(SNSBaseListDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
