/*
 * LiveData observer that updates the result icon from a pair of an icon resource id and a step
 * state. The state styles the icon, and the id either sets the image or, when it is 0, hides the
 * view.
 */
package com.ixrevan.sns.presentation.screen.documents.reviewed;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.ixrevan.sns.core.R$style;
import com.ixrevan.sns.core.widget.SNSStepState;

import kotlin.Pair;

public final class SNSReviewedDocumentsFragmentResultObserver implements Observer {
    public final SNSReviewedDocumentsFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SNSReviewedDocumentsFragment fragment = this.fragment;
        Pair pair = (Pair) value;
        // The first element is read as a Number so that any boxed numeric type works; for example,
        // a pair of (0, state) still applies the state but then hides the icon.
        int iconRes = ((Number) pair.getFirst()).intValue();
        SNSStepState state = (SNSStepState) pair.getSecond();
        ImageView ivResult = fragment.getIvResult();
        if (ivResult != null) {
            // The state is applied before the icon check, so it is set even when the icon ends up
            // hidden.
            R$style.setSnsStepState(ivResult, state);
        }
        if (iconRes != 0) {
            ImageView ivResult1 = fragment.getIvResult();
            if (ivResult1 != null) {
                ivResult1.setImageResource(iconRes);
            }
            ImageView ivResult2 = fragment.getIvResult();
            if (ivResult2 != null) {
                ivResult2.setVisibility(0);
            }
        } else {
            ImageView ivResult1 = fragment.getIvResult();
            if (ivResult1 != null) {
                // 8 is View.GONE, so with no icon the view also gives up its space, unlike the
                // title observers, which use INVISIBLE.
                ivResult1.setVisibility(8);
            }
        }
    }

    public SNSReviewedDocumentsFragmentResultObserver(SNSReviewedDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
