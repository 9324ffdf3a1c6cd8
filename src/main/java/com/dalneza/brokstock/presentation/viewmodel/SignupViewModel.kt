/*
 * Drives a phone-number signup screen: it checks the entered number, exposes loading, error and
 * button state as LiveData, and asks for an SMS code before moving to code entry. sendCodeClicked
 * reads the current _phoneNumber and _rawNumber values, revalidates them through validate, and
 * picks the number to send. A request for the same number made within SEND_SMS_REQUEST_DELAY is
 * reused instead of being sent again. Otherwise AuthInteractor is called on viewModelScope, and
 * either navigateToCheckSmsCode or handleSendSmsCodeError follows. Whether South Africa is the
 * default country sets the prefix, the default region and the error text.
 */
package com.dalneza.brokstock.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.CountryProvider
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.SendSmsCodeError
import com.dalneza.brokstock.domain.interactor.AuthInteractor
import com.dalneza.brokstock.domain.interactor.DebugInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.SignupFragmentDirections
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber
import kotlinx.coroutines.launch
import timber.log.Timber

class SignupViewModel(
    private val authInteractor: AuthInteractor,
    mockManager: MockManager,
    private val analyticsManager: AnalyticsManager,
    context: Context,
    val debugInteractor: DebugInteractor,
    private val countryProvider: CountryProvider,
) : BaseViewModel() {

    val isDefaultCountrySouthAfrica: Boolean by lazy { countryProvider.isDefaultCountrySouthAfrica() }
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)
    val _isLoading by lazy { MutableLiveData(false) }
    val defaultPhonePrefix: LiveData<String> = MutableLiveData<String>().apply {
        // A South African default starts input at "+27"; any other default leaves only the plus
        // sign, so the user types the country code.
        value = if (isDefaultCountrySouthAfrica) {
            "+27"
        } else {
            "+"
        }
    }
    val defaultPhoneCountry: LiveData<String?> = MutableLiveData<String?>().apply {
        // The region is "ZA" only for the South African default; otherwise no default country is
        // offered.
        value = if (isDefaultCountrySouthAfrica) {
            "za".uppercase()
        } else {
            null
        }
    }
    val _phoneNumber by lazy { MutableLiveData<PhoneNumber>() }
    val _rawNumber by lazy { MutableLiveData<String>() }
    val _inputError by lazy { MutableLiveData<Int?>() }
    val _sendCodeEnabled by lazy { MutableLiveData(false) }
    val _backButtonHidden: MutableLiveData<Boolean> = MutableLiveData()
    val _overrideTitleResId: MutableLiveData<Int?> = MutableLiveData(null)
    val _overrideDescriptionResId: MutableLiveData<Int?> = MutableLiveData(null)
    val _overrideBaseUrl: MutableLiveData<String?> by lazy { MutableLiveData(null) }

    fun navigateToCheckSmsCode(phoneNumber: String, timestamp: Long) {
        Timber.d("navigateToCheckSmsCode")
        navigate(
            SignupFragmentDirections.actionSignupFragmentToCheckSmsCodeFragment(
                phoneNumber,
                timestamp,
            )
        )
    }

    /**
     * E.164 formatting followed by a digit filter drops the leading plus, so +27 82 123 4567
     * becomes "27821234567"; validate measures this digit string.
     */
    fun normalizePhoneNumber(phoneNumber: PhoneNumber) = phoneNumberUtil.run {
        format(
            phoneNumber,
            PhoneNumberUtil.PhoneNumberFormat.E164
        ).filter { it.isDigit() }
    }

    fun sendCodeClicked() {
        Timber.d("sendCodeClicked")
        if (!validate(_phoneNumber.value, _rawNumber.value)) {
            return
        }
        // A parsed number is sent in normalized form; without one, the raw text is sent exactly as
        // typed.
        val number = _phoneNumber.value?.run { normalizePhoneNumber(this) } ?: _rawNumber.value

        if (number == null) {
            return
        }

        analyticsManager.logEvent(
            AnalyticsManager.EventName.SEND_SMS_BTN_CLICKED,
            AnalyticsManager.ParamName.PHONE_NUMBER to number,
        )

        _inputError.value = null

        // A still-fresh request for the same number skips the resend and passes on the original
        // timestamp, so the code screen sees when the SMS was actually sent.
        authInteractor.getLastSendSmsRequestData()?.let {
            if (it.phoneNumber == number) {
                val timeSpent = System.currentTimeMillis() - it.timestamp
                if (timeSpent < AuthInteractor.SEND_SMS_REQUEST_DELAY) {
                    navigateToCheckSmsCode(it.phoneNumber, it.timestamp)
                    return
                }
            }
        }

        // Loading stays true until the response has been handled, and it is cleared after the
        // success or error handler has run.
        _isLoading.value = true
        Timber.d("sendCodeClicked number = $number")

        viewModelScope.launch {
            authInteractor.sendSmsCode(number).apply {
                handleResponse(
                    onError = ::handleSendSmsCodeError,
                    onSuccess = { handleSendSmsCodeSuccess(number, System.currentTimeMillis()) },
                )
            }
            _isLoading.value = false
        }
    }

    /**
     * A parse failure yields null instead of throwing, and the region is uppercased, so "za" is
     * accepted.
     */
    fun tryParsePhoneNumber(rawPhoneNumber: String?, regionCode: String?) = try {
        phoneNumberUtil.parse(rawPhoneNumber, regionCode?.uppercase())
    } catch (ex: NumberParseException) {
        null
    }

    /**
     * Sets _sendCodeEnabled and _inputError as side effects and returns the same validity it
     * publishes.
     */
    fun validate(phoneNumber: PhoneNumber?, rawPhoneNumber: String?): Boolean {
        // first: whether the number is accepted, second: whether to show an input error
        val validateResult = phoneNumber?.run {
            val normalized = normalizePhoneNumber(this)
            // A parsed number under 8 digits is rejected with no error, so partial input shows
            // nothing; longer numbers get an error only if libphonenumber finds them invalid.
            if (normalized.length < 8) {
                false to false
            } else {
                val isValid = phoneNumberUtil.isValidNumber(this)
                isValid to !isValid
            }
        }.let {
            // The raw text is checked only when there is no parsed number: under 5 characters is
            // rejected silently, over 15 shows an error, and 5 to 15 is accepted as is.
            it ?: rawPhoneNumber?.run {
                if (length < 5) {
                    false to false
                } else if (length > 15) {
                    false to true
                } else {
                    return@let true to false
                }
            }
        } ?: (false to true)
        val validity = validateResult.first
        _sendCodeEnabled.value = validity
        // The error text depends on the default country, not on the region of the entered number.
        _inputError.value = when {
            validateResult.second -> {
                when {
                    isDefaultCountrySouthAfrica -> {
                        R.string.signup_phone_number_validate_error_region_sa
                    }
                    else -> {
                        R.string.signup_phone_number_validate_error_unknown_region
                    }
                }
            }
            else -> {
                null
            }
        }
        return validity
    }

    private fun handleSendSmsCodeSuccess(phoneNumber: String, timestamp: Long) {
        Timber.d("sendSmsCodeSuccess")
        navigateToCheckSmsCode(
            phoneNumber,
            timestamp,
        )
    }

    private fun handleSendSmsCodeError(response: SendSmsCodeError): Boolean {
        Timber.d("handleSensSmsCodeError - $response")
        // Only code 1 sets state here: it shows the server error, disables sending and returns
        // true. Any other code returns false and changes nothing.
        return when (response.code) {
            1 -> {
                _inputError.value = R.string.signup_phone_number_server_error
                _sendCodeEnabled.value = false
                true
            }
            else -> false
        }
    }
}
