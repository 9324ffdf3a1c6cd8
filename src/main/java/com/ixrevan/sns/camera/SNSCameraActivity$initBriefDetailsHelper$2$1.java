/*
 * A bottom-sheet callback that fades the helper's details text in as the sheet slides, and ignores
 * state changes.
 */
package com.ixrevan.sns.camera;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The details fade in as the helper sheet opens from its collapsed brief. */
public final class SNSCameraActivity$initBriefDetailsHelper$2$1 extends BottomSheetBehavior.BottomSheetCallback {
    private final SNSCameraActivity<?> activity;

    public SNSCameraActivity$initBriefDetailsHelper$2$1(SNSCameraActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        TextView details = activity.getHelperDetails();
        if (details != null) {
            // slideOffset runs from 0 when collapsed to 1 when expanded, and goes negative below
            // collapsed; the clamp keeps alpha at 0 there, while 0.5 gives half opacity.
            details.setAlpha(Math.max(0f, slideOffset));
        }
    }
}
