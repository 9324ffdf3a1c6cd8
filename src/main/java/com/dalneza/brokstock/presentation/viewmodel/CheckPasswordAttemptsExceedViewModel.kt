/*
 * Holds five values for the identity verification screen in LiveData fields that callers fill in,
 * and turns them into a navigation action from the attempts-exceeded dialog. Callers must set
 * every field before calling navigateToIdentityVerification, because if any field is still null
 * the call does nothing, with no error and no retry.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.CheckPasswordAttemptsExceedDialogFragmentDirections
import timber.log.Timber

class CheckPasswordAttemptsExceedViewModel : BaseViewModel() {
    /**
     * Each field is created lazily on first access and starts with no value, so reading value
     * before a caller sets it gives null.
     */
    val _phoneNumber: MutableLiveData<String> by lazy { MutableLiveData() }
    val _smsCode: MutableLiveData<String> by lazy { MutableLiveData() }
    val _customerId: MutableLiveData<String> by lazy { MutableLiveData() }
    val _documentLength: MutableLiveData<Int> by lazy { MutableLiveData() }
    val _documentMaxAttempts: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * Each value is read once into a local so that the null checks below smart-cast the locals to
     * non-null types for the action call.
     */
    fun navigateToIdentityVerification() {
        Timber.d("navigateToSupportChat")

        val smsCode = _smsCode.value
        val customerId = _customerId.value
        val phoneNumber = _phoneNumber.value
        val documentLength = _documentLength.value
        val documentMaxAttempts = _documentMaxAttempts.value

        // Navigate only once every value needed by the verification screen is set
        if (smsCode != null && customerId != null && phoneNumber != null && documentLength != null && documentMaxAttempts != null) {
            // The values are passed by position, so their order must match the parameter order of
            // the generated action.
            val action = CheckPasswordAttemptsExceedDialogFragmentDirections
                .actionCheckPasswordAttemptsExceedDialogToIdentityVerificationFragment(
                    smsCode,
                    customerId,
                    phoneNumber,
                    documentLength,
                    documentMaxAttempts
                )
            navigate(action)
        }
    }
}
