/*
 * Shows the activity's progress bar when the Boolean LiveData emits true and makes it invisible on
 * false; INVISIBLE keeps its layout space, so surrounding views do not shift.
 */
package com.ixrevan.sns.camera;

import android.view.View;

import androidx.lifecycle.Observer;

public final class SNSCameraActivityProgressBarVisibilityObserver implements Observer {
    public final SNSCameraActivity activity;

    @Override
    public final void onChanged(Object value) {
        Boolean visible = (Boolean) value;
        View progressBar = this.activity.getProgressBar();
        if (progressBar != null) {
            progressBar.setVisibility(visible.booleanValue() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public SNSCameraActivityProgressBarVisibilityObserver(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
