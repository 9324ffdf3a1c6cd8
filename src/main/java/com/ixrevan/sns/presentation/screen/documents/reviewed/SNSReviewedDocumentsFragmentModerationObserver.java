/*
 * LiveData observer that shows a moderation message, chosen by string resource id, in the same
 * comment area the comment observer writes to. When the id is 0 it hides that area.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixrevan.sns.core.common.ExtensionsKt;

public final class SNSReviewedDocumentsFragmentModerationObserver implements Observer {
    public final SNSReviewedDocumentsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SNSReviewedDocumentsFragment fragment = this.fragment;
        Integer resId = (Integer) value;
        // A nonzero id shows the area and replaces its text; whichever of this observer and the
        // comment observer fires last decides what is shown.
        if (resId == null || resId.intValue() != 0) {
            ScrollView svModerationComment = fragment.getSvModerationComment();
            if (svModerationComment != null) {
                svModerationComment.setVisibility(0);
            }
            TextView tvModerationComment = fragment.getTvModerationComment();
            if (tvModerationComment != null) {
                // Unlike the comment observer, this path sets no LinkMovementMethod, so links
                // respond only if one was set on this view earlier.
                tvModerationComment.setText(ExtensionsKt.asMarkdown(fragment.getStringResource(resId.intValue()),
                        fragment.requireContext()));
            }
        } else {
            ScrollView svModerationComment = fragment.getSvModerationComment();
            if (svModerationComment != null) {
                // Only the visibility changes, to INVISIBLE, and the previous text stays in place.
                svModerationComment.setVisibility(4);
            }
        }
    }

    public SNSReviewedDocumentsFragmentModerationObserver(SNSReviewedDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
