package com.ixrevan.sns.presentation.screen.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.core.data.model.Agreement
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

/**
 * Base of the screens that list the applicant's documents; the fragment fills in the applicant,
 * the documents and the agreement from its arguments, then calls [onLoad].
 */
abstract class SNSBaseListDocumentsViewModel : SNSBaseViewModel() {

    val _applicantLiveData = MutableLiveData<Applicant?>()

    val _documentsLiveData = MutableLiveData<List<Document>>()
    val documentsLiveData: LiveData<List<Document>> = _documentsLiveData

    val _agreementLiveData = MutableLiveData<Agreement?>()

    /** The user asked to see the documents' final result: the flow ends with it. */
    val showDocumentsLiveData = MutableLiveData<Event<Boolean>>()

    /** The session the flow runs in, when known. */
    val snsSessionLiveData = MutableLiveData<SNSSession?>()

    class SNSSession(val sessionId: String, val snsVersion: String)

    open fun onLoad() {}

    fun isRejected(): Boolean = _applicantLiveData.value?.reviewAnswer == "RED"

    /** Opens the first document still to be given. */
    fun onDocumentRequestStart() {
        _documentsLiveData.value?.firstOrNull { !it.isSubmitted || it.isRejected }?.let {
            _showDocumentPreviewActionLiveData.value = Event(it)
        }
    }
}
