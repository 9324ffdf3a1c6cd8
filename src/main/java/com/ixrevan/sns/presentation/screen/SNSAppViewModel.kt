package com.ixrevan.sns.presentation.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.domain.GetApplicantStateUseCase
import kotlinx.coroutines.launch

/**
 * Loads the applicant the access token belongs to; the SDK is then ready, or failed.
 */
internal class SNSAppViewModel(private val serviceLocator: ServiceLocator) : ViewModel() {

    private val _showProgressLiveData = MutableLiveData(true)
    val showProgressLiveData: LiveData<Boolean> = _showProgressLiveData

    /** The loading failed: the error screen is shown. */
    private val _showErrorLiveData = MutableLiveData<Event<SNSSDKState.Failed>>()
    val showErrorLiveData: LiveData<Event<SNSSDKState.Failed>> = _showErrorLiveData

    /** The applicant is loaded: the verification screens are shown. */
    private val _showVerificationLiveData = MutableLiveData<Event<Unit>>()
    val showVerificationLiveData: LiveData<Event<Unit>> = _showVerificationLiveData

    /** The flow ended with this result: the activity closes. */
    private val _finishLiveData = MutableLiveData<Event<SNSCompletionResult>>()
    val finishLiveData: LiveData<Event<SNSCompletionResult>> = _finishLiveData

    /** The document the user picked, to be shown. */
    private val _documentLiveData = MutableLiveData<Event<Document>>()
    val documentLiveData: LiveData<Event<Document>> = _documentLiveData

    init {
        viewModelScope.launch {
            val state = when (val result = GetApplicantStateUseCase(serviceLocator)(GetApplicantStateUseCase.Params())) {
                is Either.Right -> {
                    serviceLocator.settingsRepository.setApplicantId(result.b.id)
                    SNSSDKState.Ready
                }
                is Either.Left -> failedStateOf(result.a)
            }
            serviceLocator.commonRepository.setSDKState(state)
            _showProgressLiveData.value = false
            if (state is SNSSDKState.Failed) _showErrorLiveData.value = Event(state) else _showVerificationLiveData.value = Event(Unit)
        }
    }

    fun onCancel(result: SNSCompletionResult) {
        _finishLiveData.value = Event(result)
    }

    fun onDocumentClicked(document: Document) {
        _documentLiveData.value = Event(document)
    }

    class Factory(private val serviceLocator: ServiceLocator) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SNSAppViewModel(serviceLocator) as T
    }

    companion object {
        fun failedStateOf(e: Exception): SNSSDKState.Failed = when {
            e is SNSException.Network -> SNSSDKState.Failed.NetworkError(e.cause, e.message)
            e is SNSException.Api && e.code == 401 -> SNSSDKState.Failed.Unauthorized(e, e.message)
            e is SNSException.Api && e.code == 404 -> SNSSDKState.Failed.ApplicantNotFound(e.message)
            else -> SNSSDKState.Failed.InitialLoadingFailed(e, e.message)
        }
    }
}
