package com.ixrevan.sns.presentation.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.domain.model.Either
import com.ixrevan.sns.domain.ApplicantState
import com.ixrevan.sns.domain.GetApplicantStateUseCase
import kotlinx.coroutines.launch

/**
 * Loads the applicant the access token belongs to and reports its verification state to the host.
 */
internal class SNSAppViewModel(private val serviceLocator: ServiceLocator) : ViewModel() {

    private val _showProgressLiveData = MutableLiveData(true)
    val showProgressLiveData: LiveData<Boolean> = _showProgressLiveData

    init {
        viewModelScope.launch {
            val state = when (val result = GetApplicantStateUseCase(serviceLocator)(GetApplicantStateUseCase.Params())) {
                is Either.Right -> {
                    serviceLocator.settingsRepository.setApplicantId(result.value.applicantId)
                    sdkStateOf(result.value)
                }
                is Either.Left -> failedStateOf(result.value)
            }
            serviceLocator.commonRepository.setSDKState(state)
            _showProgressLiveData.value = false
        }
    }

    class Factory(private val serviceLocator: ServiceLocator) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SNSAppViewModel(serviceLocator) as T
    }

    companion object {
        /** The SDK state of a review: not started is Ready, a completed review gives its answer. */
        fun sdkStateOf(state: ApplicantState): SNSSDKState = when (state.reviewStatus) {
            "init" -> SNSSDKState.Ready
            "incomplete" -> SNSSDKState.Incomplete
            "pending" -> SNSSDKState.Pending
            "completed" -> when {
                state.reviewAnswer == "GREEN" -> SNSSDKState.Approved
                state.reviewRejectType == "FINAL" -> SNSSDKState.FinallyRejected
                else -> SNSSDKState.TemporarilyDeclined
            }
            else -> SNSSDKState.Failed.ApplicantMisconfigured("Unknown review status ${state.reviewStatus}")
        }

        fun failedStateOf(e: Exception): SNSSDKState.Failed = when {
            e is SNSException.Network -> SNSSDKState.Failed.NetworkError(e.cause, e.message)
            e is SNSException.Api && e.code == 401 -> SNSSDKState.Failed.Unauthorized(e, e.message)
            e is SNSException.Api && e.code == 404 -> SNSSDKState.Failed.ApplicantNotFound(e.message)
            else -> SNSSDKState.Failed.InitialLoadingFailed(e, e.message)
        }
    }
}
