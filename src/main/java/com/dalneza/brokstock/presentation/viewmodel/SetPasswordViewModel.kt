/*
 * Handles the set-password form. It checks that both entries match, sends the password through the
 * profile interactor, and on success navigates to pin setup with the stored phone number. Loading
 * state and errors reach the screen through LiveData fields and one-shot events.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.interactor.ProfileInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.SetPasswordFragmentDirections
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class SetPasswordViewModel(
    private val profileInteractor: ProfileInteractor
) : BaseViewModel() {

    val _phoneNumber by lazy { MutableLiveData<String>() }
    val _passwordErrorEvent by lazy { SingleLiveEvent<Unit>() }
    val _passwordConfirmErrorEvent by lazy { SingleLiveEvent<Unit>() }

    val _isLoading by lazy { MutableLiveData(false) }
    val _isPasswordVisible by lazy { MutableLiveData(false) }
    val _isPasswordConfirmVisible by lazy { MutableLiveData(false) }

    fun setPassword(password: String, passwordRepeat: String) {
        Timber.d("setPassword")
        // A mismatch only raises the confirm error event: no request is made and loading stays
        // false.
        if (password != passwordRepeat) {
            _passwordConfirmErrorEvent.value = Unit
            return
        }

        _isLoading.value = true
        viewModelScope.launch {
            profileInteractor.setPassword(password).handleResponse(
                onError = {
                    Timber.d("handleSetPasswordError - %s", it)
                    when (it.code) {
                        // Error code 1 is shown as a password error and returns true; every other
                        // code returns false.
                        1 -> {
                            _passwordErrorEvent.value = Unit
                            true
                        }
                        else -> false
                    }
                },
                onResult = {
                    Timber.d("setPasswordSuccess")
                    _phoneNumber.value?.let {
                        // Navigation happens only when a phone number has been set; if it is null,
                        // success leaves the screen where it is.
                        navigate(SetPasswordFragmentDirections.ActionSetPasswordFragmentToSetPinFragment(it, null))
                    }
                }
            )
            // Loading is cleared once handleResponse returns, after either the success or the
            // error branch.
            _isLoading.value = false
        }
    }
}
