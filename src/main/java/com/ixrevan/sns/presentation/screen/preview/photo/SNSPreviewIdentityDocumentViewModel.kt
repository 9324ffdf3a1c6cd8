package com.ixrevan.sns.presentation.screen.preview.photo

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.common.rotate
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.data.model.IdentitySide
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.presentation.base.Event
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photo preview of a document that is pictures (an identity document): the pictures picked
 * for its sides are sent as the document's images, with the country and type chosen in the selector.
 */
internal class SNSPreviewIdentityDocumentViewModel(
    private val serviceLocator: ServiceLocator,
    document: Document,
    gallery: Boolean,
) : SNSPreviewPhotoDocumentViewModel(null, null, document, gallery, null) {

    /** Back to the documents; true: they are loaded again. */
    val moveToVerificationActionLiveData = MutableLiveData<Event<Boolean>>()

    /** Before the first picture, the document is chosen in the selector. */
    override fun showPicker(side: IdentitySide, retake: Boolean) {
        if (identityType == null) _showDocumentSelectorActionLiveData.value = Event(document.type.value) else super.showPicker(side, retake)
    }

    /** Sends each side's picture (read through [resolver]), front first. */
    suspend fun uploadPhotos(resolver: ContentResolver) {
        _showProgressLiveData.value = true
        try {
            withContext(Dispatchers.IO) {
                for ((side, uri) in photos) {
                    // a turned picture is sent turned, in its own format (PNG or else JPEG); an unturned one as it is
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = rotations.getValue(side) == 0 }
                    val picture = requireNotNull(resolver.openInputStream(uri)) { "no picture at $uri" }.use { BitmapFactory.decodeStream(it, null, options) }
                    val png = options.outMimeType == "image/png"
                    val file = File(serviceLocator.cacheRepository.directory, "${document.type.value}_${side.name}.${if (png) "png" else "jpg"}")
                    file.outputStream().use { output ->
                        picture?.rotate(rotations.getValue(side) / 90)?.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 95, output)
                            ?: resolver.openInputStream(uri)!!.use { it.copyTo(output) }
                    }
                    serviceLocator.applicantRepository.uploadDocumentFile(
                        serviceLocator.settingsRepository.getApplicantId(), document.type.value, file, null, country, identityType,
                    )
                }
            }
            _showProgressLiveData.value = false
            moveToVerificationActionLiveData.value = Event(true)
        } catch (e: Exception) {
            _showProgressLiveData.value = false
            if (e is CancellationException) throw e
            onHandleError(Error.Upload(e.message, e as? SNSException.Api))
        }
    }
}
