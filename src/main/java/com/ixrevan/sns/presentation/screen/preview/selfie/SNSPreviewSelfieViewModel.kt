package com.ixrevan.sns.presentation.screen.preview.selfie

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The video selfie of a document: the applicant records themselves saying [phrase], sees the
 * recording, and sends it.
 */
internal class SNSPreviewSelfieViewModel(
    private val serviceLocator: ServiceLocator,
    private val document: Document,
    /** The phrase the applicant says in the video. */
    val phrase: String?,
) : SNSBaseViewModel() {

    /** The recorded video. */
    val _videoSelfieLiveData = MutableLiveData<File>()

    /** The recording and its buttons are hidden while it is sent. */
    val showContentLiveData: LiveData<Boolean> = _showProgressLiveData.map { !it }

    /** The recorder for the document is to be opened. */
    val showPickerActionLiveData = MutableLiveData<Event<Document>>()

    /** Back to the documents; true: they are loaded again. */
    val moveToVerificationActionLiveData = MutableLiveData<Event<Boolean>>()

    fun showPicker() {
        showPickerActionLiveData.value = Event(document)
    }

    suspend fun uploadVideoSelfie(file: File) {
        try {
            withContext(Dispatchers.IO) {
                serviceLocator.applicantRepository.uploadDocumentFile(
                    serviceLocator.settingsRepository.getApplicantId(), document.type.value, file, phrase,
                )
            }
            _showProgressLiveData.value = false
            onMoveToVerificationScreen(true)
        } catch (e: Exception) {
            _showProgressLiveData.value = false
            onHandleError(Error.Upload(e.message, e as? SNSException.Api))
        }
    }

    fun onMoveToVerificationScreen(reload: Boolean) {
        moveToVerificationActionLiveData.value = Event(reload)
    }
}
