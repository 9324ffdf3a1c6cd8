/*
 * Extends the camera screen with a gallery path. The gallery button shows only when the caller
 * passes EXTRA_GALLERY_AVAILABLE, a granted storage permission posts a one-shot event, and that
 * event opens the system content picker for images. A picked image's Uri is posted as the finish
 * result, which the base class returns to the caller.
 */
package com.ixrevan.sns.camera

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.dalneza.bcstrade.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.presentation.base.Event

/**
 * The camera for a document photo; with "EXTRA_GALLERY_AVAILABLE" the picture may come from the
 * gallery instead (after the storage permission).
 */
abstract class SNSCameraPhotoActivity<VM : SNSCameraPhotoViewModel> : SNSCameraActivity<VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.sns_gallery)?.run {
            // The listener is set even while the button is hidden; a GONE view takes no clicks.
            visibility = if (intent.getBooleanExtra("EXTRA_GALLERY_AVAILABLE", false)) View.VISIBLE else View.GONE
            setOnClickListener(SNSCameraPhotoActivityGalleryClickListener(this@SNSCameraPhotoActivity))
        }
        viewModel._showGalleryActionLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                @Suppress("DEPRECATION")
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 0 is handled here; the base class's camera request uses code 1 and
        // passes through.
        if (requestCode != 0) return
        // An empty grantResults, as when the request is interrupted, counts as denied and shows
        // the settings dialog.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            viewModel._showGalleryActionLiveData.value = Event(Any())
        } else {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.sns_camera_permission_storage)
                .setPositiveButton(R.string.sns_camera_permission_settings, SNSCameraPhotoActivityOpenSettingsClickListener(this))
                .setNegativeButton(R.string.sns_camera_permission_cancel, null)
                .show()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Code 2 is the gallery pick started above; a cancel or a missing Uri leaves the screen
        // open.
        if (requestCode == 2 && resultCode == RESULT_OK && uri != null) {
            viewModel._finishWithResultActionLiveData.value = Event(DocumentPickerResult(uri))
        }
    }
}
