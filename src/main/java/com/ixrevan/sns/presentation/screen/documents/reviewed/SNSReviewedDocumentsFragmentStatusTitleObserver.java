/*
 * LiveData observer that sets the status title, found by id in the fragment's root view, from a
 * string resource id rendered as Markdown. The title is shown only when the id is nonzero and is
 * otherwise left blank but still in the layout.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalneza.bcstrade.R;
import com.ixrevan.sns.core.common.ExtensionsKt;

public final class SNSReviewedDocumentsFragmentStatusTitleObserver implements Observer {
    public final SNSReviewedDocumentsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SNSReviewedDocumentsFragment fragment = this.fragment;
        Integer resId = (Integer) value;
        // getView returns null before the fragment's view is created and after it is destroyed; in
        // that case both the text and the visibility steps are skipped.
        View rootView = fragment.getView();
        TextView statusTitleView = null;
        TextView textTarget;
        if (rootView == null) {
            textTarget = null;
        } else {
            // The view is looked up by id on each emission rather than cached, so it always refers
            // to the current view hierarchy.
            textTarget = (TextView) rootView.findViewById(R.id.sns_status_title);
        }
        if (textTarget != null) {
            // For example, an id of 0 gives null text and visibility 4 (INVISIBLE), while any
            // other id gives the rendered string and 0 (VISIBLE).
            textTarget.setText(resId == null || resId.intValue() != 0
                    ? ExtensionsKt.asMarkdown(fragment.getStringResource(resId.intValue()), fragment.requireContext())
                    : null);
        }
        // The root view is fetched a second time for the visibility step, with the same null
        // handling.
        View rootView1 = fragment.getView();
        if (rootView1 != null) {
            statusTitleView = (TextView) rootView1.findViewById(R.id.sns_status_title);
        }
        if (statusTitleView != null) {
            statusTitleView.setVisibility(resId == null || resId.intValue() != 0 ? 0 : 4);
        }
    }

    public SNSReviewedDocumentsFragmentStatusTitleObserver(SNSReviewedDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
