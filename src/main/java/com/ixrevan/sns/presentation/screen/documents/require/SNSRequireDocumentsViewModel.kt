package com.ixrevan.sns.presentation.screen.documents.require

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixrevan.sns.core.data.model.LogType
import com.ixrevan.sns.core.domain.SendAgreementUseCase
import com.ixrevan.sns.core.domain.SendLogUseCase
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.presentation.screen.documents.SNSBaseListDocumentsViewModel

/**
 * The documents the applicant has to give: accepting the agreement (by going on) comes first.
 */
internal class SNSRequireDocumentsViewModel(
    private val sendLogUseCase: SendLogUseCase,
    private val sendAgreementUseCase: SendAgreementUseCase,
) : SNSBaseListDocumentsViewModel() {

    val showProgressLiveData: LiveData<Boolean> = _showProgressLiveData

    val _showDocumentScreenActionLiveData = MutableLiveData<Event<Any>>()
    val showDocumentScreenActionLiveData: LiveData<Event<Any>> = _showDocumentScreenActionLiveData

    /** The agreement's text, to be shown over the list. */
    val showBottomSheetWithTermsActionLiveData = MutableLiveData<Event<String>>()

    /** A link in the footer: "terms" shows the agreement, others open as usual. */
    fun onTermsLinksClicked(context: Context, url: String) {
        val agreement = _agreementLiveData.value
        if (url == "terms" && agreement != null) {
            showBottomSheetWithTermsActionLiveData.value = Event(agreement.text)
        } else {
            onLinkClicked(url)
        }
    }

    /** The applicant went on: the acceptance of the agreement is sent; a failure is logged. */
    suspend fun onContinueClickedAction() {
        val result = sendAgreementUseCase(SendAgreementUseCase.Params())
        if (result is Either.Left) {
            sendLogUseCase(SendLogUseCase.Params(LogType.Error, result.a, "agreement not sent"))
        }
        _showProgressLiveData.postValue(false)
    }
}
