/*
 * Take-picture click handler that drives the screen only through the view model's LiveData: it
 * requests a capture, shows progress, hides the capture button and requests that the scanner stop.
 */
package com.ixrevan.sns.camera;

import android.view.View;

import com.ixrevan.sns.core.presentation.base.Event;

import timber.log.Timber;

public final class SNSCameraActivityTakePictureClickListener implements View.OnClickListener {
    public final SNSCameraActivity activity;

    @Override
    public final void onClick(View view) {
        SNSCameraViewModel viewModel = this.activity.getViewModel();
        Timber.i("On take picture is clicked");
        // setValue delivers to active observers synchronously on the main thread, so they see
        // these four updates in this order.
        viewModel._takePictureActionLiveData.setValue(new Event<>(new Object()));
        viewModel._showProgressLiveData.setValue(Boolean.TRUE);
        viewModel._showTakePictureLiveData.setValue(Boolean.FALSE);
        viewModel._stopScannerActionLiveData.setValue(new Event<>(new Object()));
    }

    public SNSCameraActivityTakePictureClickListener(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
