/*
 * Opens the photo camera and, on first creation, seeds the helper sheet with the scan intro for
 * the document's front or back side.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.os.Bundle
import androidx.activity.viewModels
import com.ixrevan.sns.camera.SNSCameraPhotoActivity
import com.ixrevan.sns.camera.SNSCameraPhotoViewModel
import com.ixrevan.sns.camera.SNSCameraViewModel

/**
 * The camera for a side ("EXTRA_DOCUMENT_SIDE") of a document ("EXTRA_DOCUMENT_TYPE"), with the
 * intro of its scan step.
 */
class SNSPhotoDocumentPickerActivity : SNSCameraPhotoActivity<SNSCameraPhotoViewModel>() {

    override val viewModel: SNSCameraPhotoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel._helperViewStateLiveData.value == null) {
            // Only the exact value "BACK_SIDE" selects the back scene; any other or missing side
            // falls to the front.
            val scene = if (intent.getStringExtra("EXTRA_DOCUMENT_SIDE") == "BACK_SIDE") "scan_backSide" else "scan_frontSide"
            // A missing document type defaults to "IDENTITY", and EXTRA_ONLY_ID_DOC may be null.
            viewModel._helperViewStateLiveData.value = SNSCameraViewModel.HelperViewState.Intro(
                intent.getStringExtra("EXTRA_DOCUMENT_TYPE") ?: "IDENTITY", scene, intent.getStringExtra("EXTRA_ONLY_ID_DOC"))
        }
    }
}
