/*
 * Runs the photo camera with the front lens and, on first creation, seeds the helper sheet with
 * the selfie intro for the requested step.
 */
package com.ixrevan.camera.selfie.with.document.presentation

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrevan.sns.camera.SNSCameraPhotoActivity
import com.ixrevan.sns.camera.SNSCameraPhotoViewModel
import com.ixrevan.sns.camera.SNSCameraViewModel
import com.otaliastudios.cameraview.controls.Facing

/** The front camera for a selfie holding the document ("EXTRA_DOCUMENT_TYPE"). */
class SNSSelfieWithDocumentPickerActivity : SNSCameraPhotoActivity<SNSCameraPhotoViewModel>() {

    override val viewModel: SNSCameraPhotoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraView?.facing = Facing.FRONT
        // The view model survives rotation, so a helper state it already holds is kept; only an
        // empty one gets the intro, with "SELFIE" when the extra is absent.
        if (viewModel._helperViewStateLiveData.value == null) {
            viewModel._helperViewStateLiveData.value = SNSCameraViewModel.HelperViewState.Intro(
                intent.getStringExtra("EXTRA_DOCUMENT_TYPE") ?: "SELFIE", "photoSelfie", null)
        }
    }
}
