package com.ixrevan.sns.camera;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Once the brief is laid out: the collapsed sheet shows the title and the brief, the details below. */
public final class SNSCameraActivity$initBriefDetailsHelper$$inlined$doOnPreDraw$1 implements Runnable {
    private final View brief;
    private final SNSCameraActivity<?> activity;

    public SNSCameraActivity$initBriefDetailsHelper$$inlined$doOnPreDraw$1(View brief, SNSCameraActivity<?> activity) {
        this.brief = brief;
        this.activity = activity;
    }

    @Override
    public void run() {
        View helper = activity.getHelper();
        if (helper == null) return;
        int[] helperAt = new int[2];
        int[] briefAt = new int[2];
        helper.getLocationInWindow(helperAt);
        brief.getLocationInWindow(briefAt);
        BottomSheetBehavior.from(helper).setPeekHeight(briefAt[1] - helperAt[1] + brief.getHeight());
    }
}
