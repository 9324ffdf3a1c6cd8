/*
 * Toggles the torch by reading the flash mode currently set on the camera view and writing the
 * opposite mode into the view model's flash LiveData, rather than changing the camera directly.
 */
package com.ixrevan.sns.camera;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;

import timber.log.Timber;

public final class SNSCameraActivityFlashToggleClickListener implements View.OnClickListener {
    public final SNSCameraActivity activity;

    @Override
    public final void onClick(View view) {
        CameraView cameraView = this.activity.getCameraView();
        if (cameraView != null) {
            Flash flash = cameraView.getFlash();
            // Nothing happens when the camera view is absent or reports no flash mode.
            if (flash != null) {
                SNSCameraViewModel viewModel = this.activity.getViewModel();
                Timber.i("On Toggle Flash is clicked");
                MutableLiveData<Flash> flashLiveData = viewModel._flashLiveData;
                // Only TORCH switches to OFF; any other mode, OFF included, switches to TORCH.
                flashLiveData.setValue(flash == Flash.TORCH ? Flash.OFF : Flash.TORCH);
            }
        }
    }

    public SNSCameraActivityFlashToggleClickListener(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
