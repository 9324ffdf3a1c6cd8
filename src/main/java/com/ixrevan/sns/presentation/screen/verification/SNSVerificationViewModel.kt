package com.ixrevan.sns.presentation.screen.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.domain.GetApplicantDataAndUpdateStatusIfNeededUseCase
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import kotlinx.coroutines.launch

/**
 * Loads the applicant and their documents (handing them in for review once all are in) and picks
 * the screen that shows them; [reload]: they changed, and are loaded again rather than taken from
 * the last load.
 */
internal class SNSVerificationViewModel(private val serviceLocator: ServiceLocator, private val reload: Boolean = false) : SNSBaseViewModel() {

    class Params(val status: VerificationStatus, val applicant: Applicant, val documents: List<Document>)

    private val _showDocumentsStatusScreen = MutableLiveData<Event<Params>>()
    val showDocumentsStatusScreen: LiveData<Event<Params>> = _showDocumentsStatusScreen

    init {
        viewModelScope.launch {
            _showProgressLiveData.value = true
            when (val result = GetApplicantDataAndUpdateStatusIfNeededUseCase(serviceLocator)(GetApplicantDataAndUpdateStatusIfNeededUseCase.Params(force = reload))) {
                is Either.Right -> {
                    val (applicant, documents) = result.b
                    _showDocumentsStatusScreen.value = Event(Params(VerificationStatus.of(applicant, documents), applicant, documents))
                }
                is Either.Left -> onHandleError(Error.Common(result.a))
            }
            _showProgressLiveData.value = false
        }
    }
}
