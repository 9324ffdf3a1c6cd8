/*
 * Shows the take-picture control when the Boolean LiveData emits true and makes it invisible on
 * false, keeping its layout space so that other views stay in place.
 */
package com.ixrevan.sns.camera;

import android.view.View;

import androidx.lifecycle.Observer;

public final class SNSCameraActivityTakePictureVisibilityObserver implements Observer {
    public final SNSCameraActivity activity;

    @Override
    public final void onChanged(Object value) {
        Boolean visible = (Boolean) value;
        View takePicture = this.activity.getTakePicture();
        if (takePicture != null) {
            takePicture.setVisibility(visible.booleanValue() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public SNSCameraActivityTakePictureVisibilityObserver(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
