/*
 * LiveData observer that sets the subtitle, found by id in the fragment's current view, from a
 * string resource id rendered as Markdown. The subtitle stays visible only for a nonzero id.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalneza.bcstrade.R;
import com.ixrevan.sns.core.common.ExtensionsKt;

public final class SNSReviewedDocumentsFragmentSubtitleObserver implements Observer {
    public final SNSReviewedDocumentsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SNSReviewedDocumentsFragment fragment = this.fragment;
        Integer resId = (Integer) value;
        // When the fragment has no view yet, or no longer has one, getView is null and nothing is
        // updated.
        View rootView = fragment.getView();
        TextView subtitleView = null;
        TextView textTarget;
        if (rootView == null) {
            textTarget = null;
        } else {
            // The lookup by id happens on every emission, so a recreated view hierarchy is picked
            // up without any stored reference.
            textTarget = (TextView) rootView.findViewById(R.id.sns_subtitle);
        }
        if (textTarget != null) {
            // A resource id of 0 means no subtitle: the text becomes null, and below, the view
            // becomes INVISIBLE (4) so the layout does not shift.
            textTarget.setText(resId == null || resId.intValue() != 0
                    ? ExtensionsKt.asMarkdown(fragment.getStringResource(resId.intValue()), fragment.requireContext())
                    : null);
        }
        // The view is looked up again for the visibility step, which is skipped when there is no
        // root view.
        View rootView1 = fragment.getView();
        if (rootView1 != null) {
            subtitleView = (TextView) rootView1.findViewById(R.id.sns_subtitle);
        }
        if (subtitleView != null) {
            subtitleView.setVisibility(resId == null || resId.intValue() != 0 ? 0 : 4);
        }
    }

    public SNSReviewedDocumentsFragmentSubtitleObserver(SNSReviewedDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
