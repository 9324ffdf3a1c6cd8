/*
 * LiveData observer that sets the screen title, found by id in the fragment's view, from a string
 * resource id rendered as Markdown. A zero id blanks the title and makes it invisible while
 * keeping its space.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalneza.bcstrade.R;
import com.ixrevan.sns.core.common.ExtensionsKt;

public final class SNSReviewedDocumentsFragmentTitleObserver implements Observer {
    public final SNSReviewedDocumentsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SNSReviewedDocumentsFragment fragment = this.fragment;
        Integer resId = (Integer) value;
        // getView is null outside the fragment's view lifecycle, and then neither step runs.
        View rootView = fragment.getView();
        TextView titleView = null;
        TextView textTarget;
        if (rootView == null) {
            textTarget = null;
        } else {
            // The view is looked up fresh on each emission instead of being cached, so it matches
            // the current view hierarchy.
            textTarget = (TextView) rootView.findViewById(R.id.sns_title);
        }
        if (textTarget != null) {
            // A nonzero id is resolved through the fragment and rendered with the fragment's
            // Context; an id of 0 sets null text.
            textTarget.setText(resId == null || resId.intValue() != 0
                    ? ExtensionsKt.asMarkdown(fragment.getStringResource(resId.intValue()), fragment.requireContext())
                    : null);
        }
        // The visibility step repeats the root lookup and the same zero test: 0 gives INVISIBLE
        // (4), and anything else gives VISIBLE (0).
        View rootView1 = fragment.getView();
        if (rootView1 != null) {
            titleView = (TextView) rootView1.findViewById(R.id.sns_title);
        }
        if (titleView != null) {
            titleView.setVisibility(resId == null || resId.intValue() != 0 ? 0 : 4);
        }
    }

    public SNSReviewedDocumentsFragmentTitleObserver(SNSReviewedDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
