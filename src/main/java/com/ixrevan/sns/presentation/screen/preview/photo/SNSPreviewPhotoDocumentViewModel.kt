package com.ixrevan.sns.presentation.screen.preview.photo

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

/**
 * A document photo's preview: asks for the front side's picture first, shows each picture picked
 * (turnable), and after the front asks whether the document has another side to photograph.
 */
open class SNSPreviewPhotoDocumentViewModel(
    private val session: String?,
    private val applicant: Applicant?,
    protected val document: Document,
    private val gallery: Boolean,
    protected var identityType: String?,
) : SNSBaseViewModel() {

    /** What a picker is opened with; [retake] skips the instructions. */
    class PickerRequest(
        val session: String?,
        val applicant: Applicant?,
        val document: Document,
        val side: IdentitySide?,
        val gallery: Boolean,
        val identityType: String?,
        val retake: Boolean,
    )

    /** A note on the picture shown under it; an error one means the picture can't be sent. */
    class Warning(val message: CharSequence, val isError: Boolean)

    val _showContentLiveData = MutableLiveData(false)
    val _showAnotherSideAlertActionLiveData = MutableLiveData<Event<Any>>()
    val _showDocumentPhotoPickerActionLiveData = MutableLiveData<Event<PickerRequest>>()
    val _showSelfieWithDocumentPickerActionLiveData = MutableLiveData<Event<PickerRequest>>()
    /** The document selector, for this step (the document's type). */
    val _showDocumentSelectorActionLiveData = MutableLiveData<Event<String>>()
    val _photoLiveData = MutableLiveData<Uri?>()
    val allowRotate = MutableLiveData(false)
    val showWarning = MutableLiveData<Warning?>()

    /** The country of the document chosen in the selector. */
    var country: String? = null

    /** The pictures picked, by side. */
    val photos = LinkedHashMap<IdentitySide, Uri>()

    /** Degrees (a multiple of 90) each side's picture is turned clockwise, as it was shown. */
    val rotations = HashMap<IdentitySide, Int>()

    /** Degrees (a multiple of 90) the shown picture is turned clockwise. */
    var rotation = 0
        set(value) {
            field = value
            rotations[side] = value
        }

    private var side = IdentitySide.Front

    /** The side the picker was last opened for; [side] is the shown picture's. */
    private var asked = IdentitySide.Front

    init {
        showPicker(IdentitySide.Front, retake = false)
    }

    open fun showPicker(side: IdentitySide, retake: Boolean) {
        asked = side
        _showDocumentPhotoPickerActionLiveData.value =
            Event(PickerRequest(session, applicant, document, side, gallery, identityType, retake))
    }

    /** The selector's choice: its document's pictures are taken next; none (left) leaves the preview. */
    fun onDocumentSelected(country: String?, type: String?) {
        if (type == null) {
            _finishActionLiveData.value = Event(Any())
            return
        }
        this.country = country
        identityType = type
        showPicker(IdentitySide.Front, retake = false)
    }

    /** The picker's picture for the side asked; none (cancelled) keeps and shows again what was there, or with nothing picked leaves the preview. */
    fun onDocumentPicked(result: DocumentPickerResult?) {
        val uri = result?.uri
        if (uri != null) {
            side = asked
            photos[side] = uri
            rotation = 0
            _photoLiveData.value = uri
            allowRotate.value = true
            if (side == IdentitySide.Front) _showAnotherSideAlertActionLiveData.value = Event(Any())
        } else {
            _photoLiveData.value = photos[side]
            if (photos.isEmpty()) _finishActionLiveData.value = Event(Any())
        }
        _showContentLiveData.value = photos.isNotEmpty()
    }

    /** Yes: the document has a back side, to be photographed next; no: a back side picked before is dropped. */
    fun onDocumentSideAnswerClicked(hasAnotherSide: Boolean) {
        if (hasAnotherSide) showPicker(IdentitySide.Back, retake = false) else photos.remove(IdentitySide.Back)
    }
}
