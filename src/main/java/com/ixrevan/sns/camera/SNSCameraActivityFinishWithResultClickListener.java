/*
 * Click handler that asks the camera view model to finish with an empty document picker result,
 * wrapped in a one-shot Event.
 */
package com.ixrevan.sns.camera;

import android.view.View;

import com.ixrevan.sns.core.data.model.DocumentPickerResult;
import com.ixrevan.sns.core.presentation.base.Event;

public final class SNSCameraActivityFinishWithResultClickListener implements View.OnClickListener {
    public final SNSCameraActivity activity;

    @Override
    public final void onClick(View view) {
        SNSCameraViewModel viewModel = this.activity.getViewModel();
        // Empty result: all fields take their default values
        DocumentPickerResult result = new DocumentPickerResult();
        // postValue hands the event to the main thread for later delivery, so another post made
        // before it runs may replace it.
        viewModel._finishWithResultActionLiveData.postValue(new Event<>(result));
    }

    public SNSCameraActivityFinishWithResultClickListener(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
