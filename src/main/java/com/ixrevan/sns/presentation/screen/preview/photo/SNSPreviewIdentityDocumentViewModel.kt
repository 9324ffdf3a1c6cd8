package com.ixrevan.sns.presentation.screen.preview.photo

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.presentation.base.Event
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photo preview of a document that is pictures (an identity document): the pictures picked
 * for its sides are sent as the document's images.
 */
internal class SNSPreviewIdentityDocumentViewModel(
    private val serviceLocator: ServiceLocator,
    private val document: Document,
    gallery: Boolean,
) : SNSPreviewPhotoDocumentViewModel(null, null, document, gallery, null) {

    /** Back to the documents; true: they are loaded again. */
    val moveToVerificationActionLiveData = MutableLiveData<Event<Boolean>>()

    /** Sends each side's picture (read through [resolver]), front first. */
    suspend fun uploadPhotos(resolver: ContentResolver) {
        _showProgressLiveData.value = true
        try {
            withContext(Dispatchers.IO) {
                for ((side, uri) in photos) {
                    val file = File(serviceLocator.cacheRepository.directory, "${document.type.value}_${side.name}.jpg")
                    requireNotNull(resolver.openInputStream(uri)) { "no picture at $uri" }.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                    serviceLocator.applicantRepository.uploadDocumentFile(
                        serviceLocator.settingsRepository.getApplicantId(), document.type.value, file, null,
                    )
                }
            }
            _showProgressLiveData.value = false
            moveToVerificationActionLiveData.value = Event(true)
        } catch (e: Exception) {
            _showProgressLiveData.value = false
            onHandleError(Error.Upload(e.message, e as? SNSException.Api))
        }
    }
}
