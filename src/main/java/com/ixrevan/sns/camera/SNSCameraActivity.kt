/*
 * The base of the photo camera screens: onCreate inflates the layout, sets up the CameraView, and
 * wires the click listeners and the view-model observers, and onResume checks the camera
 * permission each time the screen returns. Subclasses supply the view model. Its LiveData drive
 * the view visibility, the flash and the helper sheet, while one-shot Events trigger the shutter
 * and the finish. A taken picture becomes a DocumentPickerResult posted through the view model,
 * and the finish observer returns it to the caller.
 */
package com.ixrevan.sns.camera

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalneza.bcstrade.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.presentation.base.Event
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import java.io.File

/**
 * A camera screen: the preview, the shutter, the flash and the helper sheet. The picture taken is
 * saved in the cache and handed back as the "DOCUMENT_RESULT" extra; without the camera permission
 * a dialog offers the app's settings.
 */
abstract class SNSCameraActivity<VM : SNSCameraViewModel> : AppCompatActivity() {

    /**
     * Each subclass supplies it; onCreate reads it right after setContentView, and every observer
     * below binds to it.
     */
    abstract val viewModel: VM

    /**
     * Each getter runs findViewById on every read, so it yields null before setContentView or when
     * the layout lacks the id; callers therefore use ?. throughout.
     */
    val cameraView: CameraView? get() = findViewById(R.id.sns_camera)
    val progressBar: View? get() = findViewById(R.id.sns_progress)
    val takePicture: View? get() = findViewById(R.id.sns_take_picture)
    val helper: View? get() = findViewById(R.id.sns_helper)
    val helperTitle: TextView? get() = findViewById(R.id.sns_helper_title)
    val helperBrief: TextView? get() = findViewById(R.id.sns_helper_brief)
    val helperDetails: TextView? get() = findViewById(R.id.sns_helper_details)

    /** The missing-permission dialog while it shows. */
    @JvmField
    var lackOfPermissionDialog: Dialog? = null

    /** Whether the camera permission has already been requested by this screen. */
    private var cameraPermissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before every view getter below; without it they all return null and the
        // camera setup and click wiring are skipped.
        setContentView(R.layout.sns_activity_camera)
        cameraView?.run {
            // Lets the CameraView open and close the camera with this activity's lifecycle.
            setLifecycleOwner(this@SNSCameraActivity)
            setPictureSize(SNSCameraActivitySizeSelector.INSTANCE)
            addFrameProcessor(SNSCameraActivityFrameProcessor(this@SNSCameraActivity))
            addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    // A millisecond timestamp gives each shot its own file name in the cache
                    // directory.
                    val file = File(cacheDir, "sns_picture_${System.currentTimeMillis()}.jpg")
                    result.toFile(file) {
                        // toFile hands back the written file, or null if writing failed; null
                        // still becomes a result with no Uri, which finishes the screen through
                        // the observer below.
                        viewModel._finishWithResultActionLiveData.value = Event(DocumentPickerResult(it?.let(android.net.Uri::fromFile)))
                    }
                }
            })
        }
        takePicture?.setOnClickListener(SNSCameraActivityTakePictureClickListener(this))
        findViewById<View>(R.id.sns_flash)?.setOnClickListener(SNSCameraActivityFlashToggleClickListener(this))
        findViewById<View>(R.id.sns_button_close)?.setOnClickListener(SNSCameraActivityFinishWithResultClickListener(this))

        viewModel._showCameraLiveData.observe(this, SNSCameraActivityCameraViewVisibilityObserver(this))
        viewModel._showProgressLiveData.observe(this, SNSCameraActivityProgressBarVisibilityObserver(this))
        viewModel._showTakePictureLiveData.observe(this, SNSCameraActivityTakePictureVisibilityObserver(this))
        viewModel._helperViewStateLiveData.observe(this, SNSCameraActivityHelperStateObserver(this))
        viewModel._flashLiveData.observe(this) { cameraView?.flash = it }
        // getContentIfNotHandled yields the payload once, so an event redelivered to a new
        // observer, for example after rotation, neither retakes the picture nor finishes twice.
        viewModel._takePictureActionLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { cameraView?.takePicture() }
        }
        viewModel._finishWithResultActionLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                setResult(RESULT_OK, Intent().putExtra("DOCUMENT_RESULT", it))
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so coming back from the system prompt or the settings
        // re-evaluates the permission.
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        // No second dialog is shown while one is held in lackOfPermissionDialog.
        if (!granted && lackOfPermissionDialog == null) {
            // On the first resume with no permission and no rationale, the permission is
            // requested. Once it has been requested, or the system suggests a rationale, a later
            // resume still without it shows the dialog offering the settings instead of asking
            // again.
            if (cameraPermissionRequested || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                lackOfPermissionDialog = MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.sns_camera_permission_lack)
                    .setPositiveButton(R.string.sns_camera_permission_settings, SNSCameraActivityOpenSettingsClickListener(this))
                    .setNegativeButton(R.string.sns_camera_permission_cancel, SNSCameraActivityLackOfPermissionDismissListener(this))
                    .setOnCancelListener(SNSCameraActivityLackOfPermissionCancelListener(this))
                    .show()
            } else {
                // The flag is set before the request, so the resume after the system prompt closes
                // takes the dialog branch rather than requesting again.
                cameraPermissionRequested = true
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
            }
        }
    }
}
