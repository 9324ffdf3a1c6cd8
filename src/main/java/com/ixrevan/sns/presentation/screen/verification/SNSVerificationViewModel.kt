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
import com.ixrevan.sns.domain.GetRequiredDocumentsUseCase
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel
import kotlinx.coroutines.launch

/**
 * Loads the applicant's documents and picks the screen that shows them.
 */
internal class SNSVerificationViewModel(private val serviceLocator: ServiceLocator) : SNSBaseViewModel() {

    class Params(val status: VerificationStatus, val applicant: Applicant, val documents: List<Document>)

    private val _showDocumentsStatusScreen = MutableLiveData<Event<Params>>()
    val showDocumentsStatusScreen: LiveData<Event<Params>> = _showDocumentsStatusScreen

    init {
        viewModelScope.launch {
            _showProgressLiveData.value = true
            when (val result = GetRequiredDocumentsUseCase(serviceLocator)(GetRequiredDocumentsUseCase.Params())) {
                is Either.Right -> {
                    val applicant = serviceLocator.commonRepository.getApplicantById(serviceLocator.settingsRepository.getApplicantId())
                    val status = VerificationStatus.of(applicant, result.b)
                    _showDocumentsStatusScreen.value = Event(Params(status, applicant, result.b))
                }
                is Either.Left -> onHandleError(Error.Common(result.a))
            }
            _showProgressLiveData.value = false
        }
    }
}
