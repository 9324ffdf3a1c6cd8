package com.ixrevan.sns.presentation.screen.preview.photo

import android.net.Uri
import androidx.lifecycle.Observer

/** Shows the picture turned as the view model keeps it (a new pick unturned). */
class PhotoObserver(private val fragment: SNSPreviewPhotoDocumentFragment<*>) : Observer<Uri?> {
    override fun onChanged(uri: Uri?) {
        fragment.ivPhoto?.run {
            imageRotation = fragment.viewModel.rotation
            setImageURI(uri)
        }
    }
}
