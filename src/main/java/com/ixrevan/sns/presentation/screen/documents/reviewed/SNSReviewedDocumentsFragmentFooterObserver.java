/*
 * LiveData observer that fills the reviewed-documents footer from a string resource id, rendered
 * as Markdown. Taps on the footer's links are routed to a click listener bound to the fragment.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixrevan.sns.core.common.ExtensionsKt;

public final class SNSReviewedDocumentsFragmentFooterObserver implements Observer {
    public final SNSReviewedDocumentsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SNSReviewedDocumentsFragment fragment = this.fragment;
        Integer resId = (Integer) value;
        TextView tvFooter = fragment.getTvFooter();
        if (tvFooter != null) {
            // An id of 0 means no footer, so the text is cleared to null; any other id is looked
            // up through the fragment and rendered.
            tvFooter.setText(resId == null || resId.intValue() != 0
                    ? ExtensionsKt.asMarkdown(fragment.getStringResource(resId.intValue()), fragment.requireContext())
                    : null);
        }
        TextView tvFooter1 = fragment.getTvFooter();
        if (tvFooter1 != null) {
            // This uses the same test as the text: 0 gives 4 (View.INVISIBLE), which keeps the
            // footer's space, and any other id gives 0 (View.VISIBLE).
            tvFooter1.setVisibility(resId == null || resId.intValue() != 0 ? 0 : 4);
        }
        TextView tvFooter2 = fragment.getTvFooter();
        if (tvFooter2 != null) {
            // The URL click handler is installed on every emission, whether or not the footer is
            // shown.
            ExtensionsKt.handleUrlClicks(tvFooter2, new SNSReviewedDocumentsLinkClickListener(fragment));
        }
    }

    public SNSReviewedDocumentsFragmentFooterObserver(SNSReviewedDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
