/*
 * Requests a fresh SMS code for CheckSmsCodeViewModel as a suspending extension, launched by
 * resendClicked.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.SendSmsCodeError
import com.dalneza.brokstock.domain.interactor.AuthInteractor
import timber.log.Timber

internal suspend fun CheckSmsCodeViewModel.resendSmsCodeLambda(phoneNumber: String) {
    val response = authInteractor.sendSmsCode(phoneNumber)
    val sendSmsCodeError = fun(error: SendSmsCodeError): Boolean {
        Timber.d("handleSensSmsCodeError - %s", error)
        // Error code 1 shows the server-error string and counts as handled; every other code
        // returns false.
        return if (error.code == 1) {
            showError(R.string.signup_phone_number_server_error)
            true
        } else {
            false
        }
    }
    // On success the resend deadline moves to now plus SEND_SMS_REQUEST_DELAY, restarting the
    // countdown.
    val onSuccess: (Unit) -> Unit = {
        _resendTime.value = System.currentTimeMillis() + AuthInteractor.SEND_SMS_REQUEST_DELAY
    }
    handleResponse(
        response,
        onError = sendSmsCodeError,
        onSuccess = onSuccess
    )
    // Clears the loading flag that resendClicked set.
    _isLoading.value = false
}
