/*
 * Frame processor for the camera preview that only logs each delivered frame and never reads the
 * frame's data.
 */
package com.ixrevan.sns.camera;

import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import timber.log.Timber;

public final class SNSCameraActivityFrameProcessor implements FrameProcessor {
    public final SNSCameraActivity activity;

    @Override
    public final void process(Frame frame) {
        // Called once per preview frame, so this line logs at the preview frame rate.
        Timber.i("On handle video frame");
    }

    public SNSCameraActivityFrameProcessor(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
