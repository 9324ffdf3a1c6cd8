package com.ixrevan.sns.camera;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Once the helper has its intro laid out: the sheet shows all of it, expanded. */
public final class SNSCameraActivity$initIntroHelper$$inlined$doOnPreDraw$1 implements Runnable {
    private final View helper;
    private final SNSCameraActivity<?> activity;

    public SNSCameraActivity$initIntroHelper$$inlined$doOnPreDraw$1(View helper, SNSCameraActivity<?> activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void run() {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(helper);
        behavior.setPeekHeight(helper.getHeight());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
