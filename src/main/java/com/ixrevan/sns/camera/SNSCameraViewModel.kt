package com.ixrevan.sns.camera

import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.core.data.model.DocumentPickerResult
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel
import com.otaliastudios.cameraview.controls.Flash

/** State of a camera screen: the preview, the shutter, the flash, the helper sheet, the result. */
open class SNSCameraViewModel : SNSBaseViewModel() {

    /** What the helper sheet shows: the step's intro, or a title with a brief and details. */
    sealed class HelperViewState {
        class Intro(@JvmField val step: String, @JvmField val scene: String, @JvmField val idDocType: String?) : HelperViewState()
        class BriefDetails(@JvmField val title: CharSequence, @JvmField val brief: CharSequence, @JvmField val details: CharSequence) : HelperViewState()
    }

    @JvmField val _showCameraLiveData = MutableLiveData(true)
    @JvmField val _showTakePictureLiveData = MutableLiveData(true)
    @JvmField val _flashLiveData = MutableLiveData(Flash.OFF)
    @JvmField val _helperViewStateLiveData = MutableLiveData<HelperViewState>()
    @JvmField val _takePictureActionLiveData = MutableLiveData<Event<Any>>()
    @JvmField val _stopScannerActionLiveData = MutableLiveData<Event<Any>>()
    @JvmField val _finishWithResultActionLiveData = MutableLiveData<Event<DocumentPickerResult>>()
}
