package com.ixrevan.sns.presentation.screen.preview.photo

import android.net.Uri
import androidx.lifecycle.Observer

/** Shows the picture picked, unturned. */
class PhotoObserver(private val fragment: SNSPreviewPhotoDocumentFragment<*>) : Observer<Uri?> {
    override fun onChanged(uri: Uri?) {
        fragment.ivPhoto?.run {
            imageRotation = 0
            setImageURI(uri)
        }
    }
}
