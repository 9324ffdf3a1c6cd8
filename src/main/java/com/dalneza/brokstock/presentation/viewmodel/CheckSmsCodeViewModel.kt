/*
 * Verifies the SMS code typed for the phone number in _phoneNumber and routes the user on the
 * result. checkCode calls AuthInteractor.checkSmsCode in viewModelScope, then passes the response
 * to handleResponse with an error handler, a reset callback and a success handler, and clears
 * _isLoading afterwards. resendClicked hands the work to resendSmsCodeLambda, an extension
 * function in the same package. Both methods return without doing anything while _phoneNumber
 * holds no value, so the phone number must be posted before either is called.
 */
package com.dalneza.brokstock.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.CheckSmsCodeAuthEntity
import com.dalneza.brokstock.domain.entity.CheckSmsCodeError
import com.dalneza.brokstock.domain.interactor.AuthInteractor
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.CheckSmsCodeFragmentDirections
import com.dalneza.brokstock.presentation.model.CheckSmsCodeAuthModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The dependencies and LiveData fields are public so that resendSmsCodeLambda, an extension
 * outside the class body, can reach authInteractor, _resendTime and _isLoading.
 */
class CheckSmsCodeViewModel(
    context: Context,
    val authInteractor: AuthInteractor,
    val authModelMapper: Mapper<CheckSmsCodeAuthEntity, CheckSmsCodeAuthModel>,
    val analyticsManager: AnalyticsManager,
    val adjustManager: AdjustManager,
    val clientManager: ClientManager
) : BaseViewModel() {

    init {
        PhoneNumberUtil.createInstance(context)
    }

    val _phoneNumber by lazy { MutableLiveData<String>() }
    val _codeErrorEvent by lazy { SingleLiveEvent<Unit>() }
    val _resetCodeEvent by lazy { SingleLiveEvent<Unit>() }
    val _isLoading by lazy { MutableLiveData(false) }
    /**
     * Holds the epoch-millis moment from which resending is allowed; it starts at construction
     * time plus SEND_SMS_REQUEST_DELAY, so with a delay of 60,000 a view model created at
     * 1,000,000 allows a resend from 1,060,000.
     */
    val _resendTime: MutableLiveData<Long> =
        MutableLiveData(System.currentTimeMillis() + AuthInteractor.SEND_SMS_REQUEST_DELAY)

    /** Asks for a new code for the phone number; the countdown restarts when it is sent. */
    fun resendClicked() {
        // With no phone number, nothing is requested and the loading flag is left unchanged.
        val phoneNumber = _phoneNumber.value ?: return
        _isLoading.value = true
        // The loading flag set here is cleared inside resendSmsCodeLambda once its response has
        // been handled.
        viewModelScope.launch { resendSmsCodeLambda(phoneNumber) }
    }

    fun checkCode(code: String) {
        Timber.d("checkCode")
        val phoneNumber = _phoneNumber.value ?: return
        _isLoading.value = true
        viewModelScope.launch {
            val response = authInteractor.checkSmsCode(phoneNumber, code)
            // Shared by the error handler and the reset callback; it starts false, so the code
            // field is reset unless onError has returned true first.
            var isErrorHandled = false
            // Returns true only for the incorrect-code, suspended and deleted codes; any other
            // code returns false.
            val smsCodeCheckError = fun(error: CheckSmsCodeError): Boolean {
                Timber.d("handleCheckSmsCodeError - %s", error)
                return when (error.code) {
                    CheckSmsCodeError.CODE_INCORRECT_SMS_CODE -> {
                        // An incorrect code fires the one-shot error event and logs the phone
                        // number to analytics.
                        _codeErrorEvent.value = Unit
                        analyticsManager.logEvent(
                            AnalyticsManager.EventName.SMS_CODE_ERROR,
                            AnalyticsManager.ParamName.PHONE_NUMBER to phoneNumber
                        )
                        true
                    }
                    CheckSmsCodeError.CODE_USER_SUSPENDED -> {
                        Timber.d("navigateToUserSuspendedDialog")
                        navigate(
                            CheckSmsCodeFragmentDirections.actionCheckSmsCodeFragmentToUserSuspendedDialog()
                        )
                        true
                    }
                    CheckSmsCodeError.CODE_USER_DELETED -> {
                        Timber.d("navigateToUserDeletedFragment")
                        navigate(
                            CheckSmsCodeFragmentDirections.actionCheckSmsCodeFragmentToUserDeletedFragment()
                        )
                        true
                    }
                    else -> false
                }.also {
                    // Records the handler's result so the reset callback leaves the entered code
                    // alone when the error was handled here.
                    isErrorHandled = it
                }
            }

            // Maps the entity, stores the open-account flow, then takes the first matching route.
            // A token leads to PIN setup, passwordSet leads to the password check, and otherwise
            // identity verification follows. A token therefore wins even when passwordSet is also
            // true.
            val onSuccess: (CheckSmsCodeAuthEntity) -> Unit = {
                val authModel = authModelMapper.map(it)
                Timber.d("checkSmsCodeSuccess - %s", authModel)
                clientManager.setOpenAccountFlow(authModel.isNewCustomer, authModel.flow)
                when {
                    authModel.token != null -> {
                        Timber.d("proceedToSetPin")

                        val paramName = AdjustManager.ParamName.USER_ID
                        val authType: AdjustManager.EventName

                        // The customer id is set on both trackers before any success event is
                        // sent.
                        analyticsManager.setCustomerId(authModel.customerId)
                        adjustManager.setUserId(authModel.customerId)

                        // New customers produce registration events and everyone else produces
                        // authorisation events; the Adjust event carries the customer id as
                        // USER_ID in both cases.
                        if (authModel.isNewCustomer) {
                            authType = AdjustManager.EventName.ADJUST_REG_SUCCESS
                            analyticsManager.logEvent(AnalyticsManager.EventName.REG_SUCCESS)
                        } else {
                            authType = AdjustManager.EventName.ADJUST_AUTH_SUCCESS
                            analyticsManager.logEvent(AnalyticsManager.EventName.AUTH_SUCCESS)
                        }

                        adjustManager.trackEvent(authType, paramName to authModel.customerId)
                        // Re-reads _phoneNumber rather than using the captured phoneNumber, so if
                        // it has been cleared meanwhile, no navigation happens.
                        _phoneNumber.value?.let { phone ->
                            val destination = CheckSmsCodeFragmentDirections
                                .actionCheckSmsCodeFragmentToSetPinFragment(phone)
                            navigate(destination)
                        }
                    }
                    // This branch and the identity branch both pass on the typed code, customer
                    // id, phone, documentLength and documentMaxAttempts for the next screen.
                    authModel.passwordSet -> {
                        val customerId = authModel.customerId
                        val verificationCode = code
                        val kycCode = authModel.documentLength
                        val kycMaxAttempts = authModel.documentMaxAttempts

                        Timber.d("proceedToCheckPassword")
                        _phoneNumber.value?.let { phone ->
                            val destination = CheckSmsCodeFragmentDirections
                                .actionCheckSmsCodeFragmentToCheckPasswordFragment(
                                    verificationCode,
                                    customerId,
                                    phone,
                                    kycCode,
                                    kycMaxAttempts
                                )
                            navigate(destination)
                        }
                    }
                    else -> {
                        val customerId = authModel.customerId
                        val verificationCode = code
                        val kycCode = authModel.documentLength
                        val kycMaxAttempts = authModel.documentMaxAttempts

                        Timber.d("proceedToIdentityVerification")
                        _phoneNumber.value?.let { phone ->
                            val destination =
                                CheckSmsCodeFragmentDirections
                                    .actionCheckSmsCodeFragmentToIdentityVerificationFragment(
                                        verificationCode,
                                        customerId,
                                        phone,
                                        kycCode,
                                        kycMaxAttempts
                                    )
                            navigate(destination)
                        }
                    }
                }
            }

            // The reset reads isErrorHandled when it runs, so it is suppressed only if onError
            // has already recognised the code.
            handleResponse(
                response,
                onError = smsCodeCheckError,
                doOnStateChanged = { if (!isErrorHandled) _resetCodeEvent.value = Unit },
                onSuccess = onSuccess
            )
            // Runs after handleResponse returns, whichever outcome was handled.
            _isLoading.value = false
        }
    }
}
