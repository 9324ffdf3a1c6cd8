/*
 * Shows a captured document photo and runs the capture flow from one-shot events posted by the
 * view model. onViewCreated subscribes to those events. Picker events open the photo picker or the
 * selfie-with-document picker with request code 1, and selector events open the document selector
 * with code 2. onActivityResult passes each result back to the view model. A warning bottom sheet
 * starts hidden, and bsbWarning is set only in onViewCreated, so hideWarning and the pre-draw
 * runnables need that setup to have run first.
 */
package com.ixrevan.sns.presentation.screen.preview.photo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.view.isVisible

import com.dalneza.bcstrade.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.camera.selfie.with.document.presentation.SNSSelfieWithDocumentPickerActivity
import com.ixrevan.sns.camera.photo.presentation.SNSDocumentSelectorActivity
import com.ixrevan.sns.camera.photo.presentation.SNSPhotoDocumentPickerActivity
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.widget.SNSRotationImageView
import com.ixrevan.sns.presentation.screen.preview.SNSBaseDocumentPreviewFragment

abstract class SNSPreviewPhotoDocumentFragment<VM : SNSPreviewPhotoDocumentViewModel> : SNSBaseDocumentPreviewFragment<VM>() {

    override val title: CharSequence get() = getTextResource(R.string.sns_preview_photo_title)

    override fun getLayoutId(): Int {
        return R.layout.sns_fragment_preview_photo_document
    }

    /**
     * Each getter runs findViewById again on every access and returns null whenever mView is null.
     */
    val btnTakeAnotherPhoto: Button? get() = mView?.findViewById(R.id.sns_secondary_button)
    val btnReadableDocument: Button? get() = mView?.findViewById(R.id.sns_primary_button)

    val ivPhoto: SNSRotationImageView? get() = mView?.findViewById(R.id.sns_photo)
    val vgWarning: ViewGroup? get() = mView?.findViewById(R.id.sns_warning)
    val tvIdDoc: TextView? get() = mView?.findViewById(R.id.sns_iddoc)
    val tvTitle: TextView? get() = mView?.findViewById(R.id.sns_title)
    val tvSubtitle: TextView? get() = mView?.findViewById(R.id.sns_subtitle)
    /**
     * Assigned only in onViewCreated, and only when vgWarning exists; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bsbWarning: BottomSheetBehavior<ViewGroup>

    /**
     * The sheet can only be put in the hidden state while it is hideable, so hideability is
     * switched back on first.
     */
    fun hideWarning() {
        bsbWarning.apply {
            isHideable = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        tvIdDoc?.visibility = View.GONE
    }

    /**
     * EXTRA_DOCUMENT_SIDE is put even when side is null, but EXTRA_ONLY_ID_DOC is added only for a
     * non-null identityType; the result returns through onActivityResult with code 1.
     */
    private fun showPicker(request: SNSPreviewPhotoDocumentViewModel.PickerRequest) = with(request) {
        val intent = Intent(requireContext(), SNSPhotoDocumentPickerActivity::class.java).apply {
            putExtra("sns_extra_session", session)
            putExtra("EXTRA_APPLICANT", applicant)
            putExtra("EXTRA_DOCUMENT_TYPE", document.type.value)
            putExtra("EXTRA_DOCUMENT_SIDE", side?.value)
            putExtra("EXTRA_GALLERY_AVAILABLE", gallery)
            identityType?.let {
                putExtra("EXTRA_ONLY_ID_DOC", it)
            }
        }

        startActivityForResult(intent, 1)
    }

    /**
     * Uses the same request code 1 as showPicker, so results from both pickers reach
     * onDocumentPicked; no side or identity-type extras are sent.
     */
    private fun showSelfieWithDocumentPicker(request: SNSPreviewPhotoDocumentViewModel.PickerRequest) = with(request) {
        val intent = Intent(requireContext(), SNSSelfieWithDocumentPickerActivity::class.java).apply {
            putExtra("sns_extra_session", session)
            putExtra("EXTRA_APPLICANT", applicant)
            putExtra("EXTRA_DOCUMENT_TYPE", document.type.value)
            putExtra("EXTRA_GALLERY_AVAILABLE", gallery)
        }

        startActivityForResult(intent, 1)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            val result = data?.getParcelableExtra<DocumentPickerResult?>("DOCUMENT_RESULT")
            viewModel.onDocumentPicked(result)
        }
        if (requestCode == 2) {
            // With null data, both the country and the document type arrive as null.
            viewModel.onDocumentSelected(data?.getStringExtra("result_selected_country"), data?.getStringExtra("result_selected_id_doc_type"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed.
        viewModel._showContentLiveData.observe(
            viewLifecycleOwner
        ) { customContentView?.isVisible = it }
        viewModel._showProgressLiveData.observe(
            viewLifecycleOwner
        ) { mProgressView?.isVisible = it }
        viewModel._finishActionLiveData.observe(viewLifecycleOwner) { event -> event?.getContentIfNotHandled()?.let { onBackPressed() } }

        viewModel._showAnotherSideAlertActionLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                // Yes reports true and No reports false to the view model; dismissing the dialog
                // without a button reports nothing.
                MaterialAlertDialogBuilder(requireContext()).setMessage(
                    getTextResource(R.string.sns_prompt_doubleSide_text)
                ).setPositiveButton(
                    getTextResource(R.string.sns_prompt_doubleSide_action_yes)
                ) { _, _ -> viewModel.onDocumentSideAnswerClicked(true) }.setNegativeButton(
                    getTextResource(R.string.sns_prompt_doubleSide_action_no)
                ) { _, _ -> viewModel.onDocumentSideAnswerClicked(false) }.show()
            }
        }
        // The current image is cleared before a picker opens. A retake opens the picker directly.
        // Otherwise the host activity shows instructions first, and the picker opens from its
        // callback. If the activity is not an SNSAppListener, no picker opens. A Back side selects
        // "scan_backSide"; any other side, including null, selects "scan_frontSide".
        viewModel._showDocumentPhotoPickerActionLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { request ->
                ivPhoto?.setImageResource(android.R.color.transparent)
                if (request.retake) {
                    showPicker(request)
                } else {
                    (activity as? SNSAppListener)?.onShowInstructions(
                        request.document.type.value,
                        if (request.side == IdentitySide.Back) "scan_backSide" else "scan_frontSide",
                        request.identityType,
                    ) {
                        showPicker(request)
                    }
                }
            }
        }
        // Follows the same retake and instructions flow as the photo picker but uses the
        // "photoSelfie" step, and it does not clear the shown image.
        viewModel._showSelfieWithDocumentPickerActionLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { request ->
                if (request.retake) {
                    showSelfieWithDocumentPicker(request)
                } else {
                    (activity as? SNSAppListener)?.onShowInstructions(
                        request.document.type.value,
                        "photoSelfie",
                        request.identityType
                    ) {
                        showSelfieWithDocumentPicker(request)
                    }
                }
            }
        }
        viewModel._showDocumentSelectorActionLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                // The event's content is sent as the document type, and the selection comes back
                // through request code 2.
                startActivityForResult(Intent(requireContext(), SNSDocumentSelectorActivity::class.java).putExtra("EXTRA_DOCUMENT_TYPE", it), 2)
            }
        }
        viewModel._photoLiveData.observe(viewLifecycleOwner, PhotoObserver(this))
        // Either rotate button may be missing from the layout, so possibly null buttons are passed
        // to AllowRotateObserver.
        val rotateCW: ImageButton? = view.findViewById(R.id.sns_rotate_cw)
        val rotateCCW: ImageButton? = view.findViewById(R.id.sns_rotate_ccw)

        rotateCW?.setOnClickListener(RotateClockwiseClickListener(this))
        rotateCCW?.setOnClickListener(RotateCounterClockwiseClickListener(this))

        viewModel.allowRotate.observe(viewLifecycleOwner, AllowRotateObserver(rotateCW, rotateCCW))
        tvIdDoc?.visibility = View.GONE

        viewModel.showWarning.observe(viewLifecycleOwner, ShowWarningObserver(this))

        vgWarning?.findViewById<TextView>(R.id.sns_powered)?.run {
            text = getTextResource(R.string.sns_general_poweredBy)
        }

        // The sheet is set up only when the warning group exists; without it bsbWarning stays
        // uninitialized.
        vgWarning?.let {
            val bsb = BottomSheetBehavior.from(it)
            bsb.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    // When the sheet is fully expanded it stops being hideable, so it cannot be
                    // swiped away; hideWarning turns hideability back on.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        bsbWarning.isHideable = false
                    }
                }

                override fun onSlide(view: View, progress: Float) {

                }

            })
            bsbWarning = bsb
            // The warning starts hidden until the showWarning observer shows it.
            hideWarning()
        }
    }
}
