/*
 * Runs the password step of sign-in and picks the next screen from the result. Callers must first
 * set _smsCode and _customerId, because checkPassword returns without sending a request while
 * either is unset. The interactor result goes to one of two handlers. The error handler either
 * sends the remaining attempt count as a one-shot event or opens the attempts-exceeded dialog. The
 * success handler records the customer id with the analytics and Adjust managers, logs a
 * registration or authentication event, then navigates to PIN setup.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.CheckPasswordEntity
import com.dalneza.brokstock.domain.entity.CheckPasswordError
import com.dalneza.brokstock.domain.interactor.AuthInteractor
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.CheckPasswordFragmentDirections
import com.dalneza.brokstock.presentation.model.CheckPasswordModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class CheckPasswordViewModel(
    private val authInteractor: AuthInteractor,
    private val mapper: Mapper<CheckPasswordEntity, CheckPasswordModel>,
    private val analyticsManager: AnalyticsManager,
    private val adjustManager: AdjustManager
) : BaseViewModel() {

    val _phoneNumber: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val _smsCode: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val _customerId: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val _documentLength: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val _documentMaxAttempts: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Carries the attemptsLeft value of an incorrect-password error, which can be null when the
     * error gives no count.
     */
    val _passwordErrorEvent: SingleLiveEvent<Int?> by lazy { SingleLiveEvent<Int?>() }
    /**
     * True only while a request started by checkPassword is running.
     */
    val _isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val _isPasswordVisible: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /** Forgot password: on to identity verification with (smsCode, customerId, phoneNumber, documentLength, documentMaxAttempts). */
    val forgotPasswordClicked: (String, String, String, Int, Int) -> Unit = ForgotPasswordClickedNavigator(this)

    fun checkPassword(password: String) {
        Timber.d("checkPassword")
        // These early returns happen before _isLoading is set, so an unset code or id leaves the
        // loading flag false and sends nothing.
        val smsCode = _smsCode.value ?: return
        val customerId = _customerId.value ?: return
        _isLoading.value = true
        viewModelScope.launch {
            authInteractor.checkPassword(password, smsCode, customerId).handleResponse(
                handleResponseError = ::handleCheckPasswordError,
                handleResponseSuccess = ::checkPasswordSuccess
            )
            // Cleared after handleResponse returns, so it resets after both the success and the
            // error handler.
            _isLoading.value = false
        }
    }

    /**
     * Returns true only for CODE_INCORRECT_PASSWORD and false for any other code.
     */
    private fun handleCheckPasswordError(checkPasswordError: CheckPasswordError): Boolean {
        Timber.d("handleCheckPasswordError - %s", checkPasswordError)
        var isHandled = false
        when (checkPasswordError.code) {
            CheckPasswordError.CODE_INCORRECT_PASSWORD -> {
                isHandled = true
                // Only a non-null count of zero or less opens the dialog: 0 or -1 navigates, while
                // 2 or null is sent as the event value.
                val attemptsLeft = checkPasswordError.attemptsLeft
                // No attempts left: open the attempts-exceeded dialog
                if (attemptsLeft != null && attemptsLeft <= 0) {

                    val smsCode = _smsCode.value
                    val customerId = _customerId.value
                    val phoneNumber = _phoneNumber.value
                    val documentLength = _documentLength.value
                    val documentMaxAttempts = _documentMaxAttempts.value

                    if (smsCode == null || customerId == null || phoneNumber == null || documentLength == null ||
                        documentMaxAttempts == null
                    )
                        // If any of the five values is unset, nothing is shown and no event is
                        // sent, yet the error is still reported as handled.
                        return isHandled

                    navigate(
                        CheckPasswordFragmentDirections.actionCheckPasswordFragmentToCheckPasswordAttemptsExceedDialog(
                            smsCode, customerId, phoneNumber, documentLength, documentMaxAttempts
                        )
                    )
                } else
                    _passwordErrorEvent.value = checkPasswordError.attemptsLeft
            }
        }
        return isHandled
    }

    private fun checkPasswordSuccess(checkPasswordEntity: CheckPasswordEntity) {
        val checkPasswordModel = mapper.map(checkPasswordEntity)
        Timber.d("checkPasswordSuccess - %s", checkPasswordModel)
        val customerId = checkPasswordModel.customerId
        // The customer id is set on both managers before either success event below is logged.
        analyticsManager.setCustomerId(customerId)
        adjustManager.setUserId(customerId)
        // The same user-id parameter goes with the Adjust event on both the registration and the
        // authentication path.
        val eventParam = Pair(AdjustManager.ParamName.USER_ID, customerId)
        if (checkPasswordModel.isNewCustomer) {
            analyticsManager.logEvent(AnalyticsManager.EventName.REG_SUCCESS)
            adjustManager.trackEvent(
                AdjustManager.EventName.ADJUST_REG_SUCCESS,
                eventParam
            )
        } else {
            analyticsManager.logEvent(AnalyticsManager.EventName.AUTH_SUCCESS)
            adjustManager.trackEvent(
                AdjustManager.EventName.ADJUST_AUTH_SUCCESS,
                eventParam
            )
        }
        // The analytics above are recorded even when no phone number is set, but then no
        // navigation to PIN setup happens.
        val phoneNumber = _phoneNumber.value ?: return
        navigate(CheckPasswordFragmentDirections.actionCheckPasswordFragmentToSetPinFragment(phoneNumber))
    }
}
