/*
 * LiveData observer that shows a moderation comment on the reviewed-documents screen, rendered
 * from Markdown with tappable links, or hides the comment area when there is none. It writes to
 * the same scroll area and text view as the moderation observer, so whichever of the two emits
 * last decides what the user sees.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed;

import android.text.method.LinkMovementMethod;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixrevan.sns.core.common.ExtensionsKt;

public final class SNSReviewedDocumentsFragmentCommentObserver implements Observer {
    public final SNSReviewedDocumentsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SNSReviewedDocumentsFragment fragment = this.fragment;
        String comment = (String) value;
        // Null and empty strings both count as no comment.
        if (comment == null || comment.length() == 0) {
            ScrollView svModerationComment = fragment.getSvModerationComment();
            if (svModerationComment != null) {
                // 4 is View.INVISIBLE, so the scroll area keeps its place in the layout and
                // surrounding views do not shift; the old text stays in the TextView.
                svModerationComment.setVisibility(4);
            }
        } else {
            ScrollView svModerationComment = fragment.getSvModerationComment();
            if (svModerationComment != null) {
                svModerationComment.setVisibility(0);
            }
            TextView tvModerationComment = fragment.getTvModerationComment();
            if (tvModerationComment != null) {
                // asMarkdown needs a Context, so requireContext is called here; it throws if the
                // fragment is not attached.
                tvModerationComment.setText(ExtensionsKt.asMarkdown(comment, fragment.requireContext()));
            }
            TextView tvModerationComment1 = fragment.getTvModerationComment();
            if (tvModerationComment1 != null) {
                // LinkMovementMethod is what makes link spans in the rendered text respond to
                // taps.
                tvModerationComment1.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    public SNSReviewedDocumentsFragmentCommentObserver(SNSReviewedDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
