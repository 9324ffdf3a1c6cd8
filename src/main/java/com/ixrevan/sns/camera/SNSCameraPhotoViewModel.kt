package com.ixrevan.sns.camera

import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.core.presentation.base.Event

/** A camera screen for a document photo, which may also take the picture from the gallery. */
open class SNSCameraPhotoViewModel : SNSCameraViewModel() {

    @JvmField val _showGalleryActionLiveData = MutableLiveData<Event<Any>>()
}
