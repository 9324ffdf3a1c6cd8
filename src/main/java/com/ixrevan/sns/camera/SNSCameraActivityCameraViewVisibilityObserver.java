/*
 * Mirrors a Boolean LiveData value onto the activity's camera container, showing it on true and
 * making it invisible on false; INVISIBLE keeps its layout space.
 */
package com.ixrevan.sns.camera;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

public final class SNSCameraActivityCameraViewVisibilityObserver implements Observer {
    public final SNSCameraActivity activity;

    @Override
    public final void onChanged(Object value) {
        // Emitted values must be non-null Booleans, since both the cast and the unboxing below
        // depend on it.
        Boolean visible = (Boolean) value;
        FrameLayout cameraView = this.activity.getCameraView();
        if (cameraView != null) {
            cameraView.setVisibility(visible.booleanValue() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public SNSCameraActivityCameraViewVisibilityObserver(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
