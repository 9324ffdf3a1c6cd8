/*
 * Drives a PIN-setup screen by merging three LiveData sources (typed digits, a PIN saved from the
 * first entry, and a loading flag) into one UIState through a MediatorLiveData. Each source has
 * its own observer, which reads the other two from the view model at that moment, so any change
 * rebuilds the whole state. setPin sends the chosen PIN to the interactor. It then resets input
 * and loading, and on success routes to fingerprint setup or straight home depending on biometric
 * availability.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue
import android.content.Context
import androidx.biometric.BiometricManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.interactor.ProfileInteractor
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.SetPinFragmentDirections
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class SetPinViewModel(
    private val context: Context,
    private val interactor: ProfileInteractor,
    private val clientManager: ClientManager
) : BaseViewModel() {

    /**
     * Loading takes priority over both PIN stages; enteredKeyCount is the length of the current
     * input string.
     */
    sealed class UIState {
        object Loading : UIState()
        data class CreatePin(val enteredKeyCount: Int) : UIState()
        data class RepeatPin(val enteredKeyCount: Int) : UIState()
    }

    val _phoneNumber: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val _pinInput: MutableLiveData<String> by lazy { MutableLiveData("") }

    val _pinSaved: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val _isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    val _errorEvent: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }

    /**
     * Each call builds a new mediator with its own three observers, so a screen should observe one
     * returned instance rather than calling this repeatedly.
     */
    fun getUIState(): LiveData<UIState> = MediatorLiveData<UIState>().apply {
        addSource(_isLoading, IsLoadingObserver(this, this@SetPinViewModel))
        addSource(_pinInput, PinInputObserver(this, this@SetPinViewModel))
        addSource(_pinSaved, PinSavedObserver(this, this@SetPinViewModel))
    }

    /**
     * Example: isLoading false, _pinSaved "1234", input "12" gives RepeatPin(2); with _pinSaved
     * null or empty the same input gives CreatePin(2).
     */
    private fun compileUIState(enteredKeyCount: Int, pinHasBeenSaved: Boolean, isLoading: Boolean): UIState =
        when {
            isLoading -> UIState.Loading
            pinHasBeenSaved -> UIState.RepeatPin(enteredKeyCount)
            else -> UIState.CreatePin(enteredKeyCount)
        }

    fun setPin(value: String) {
        viewModelScope.launch {
            val response = interactor.setPin(value)
            // doAfter clears the typed digits and the loading flag, so the keypad returns to an
            // empty state after the request.
            response.handleResponse(doAfter = {
                _pinInput.postValue("")
                _isLoading.postValue(false)
            }, onSuccess = {
                Timber.d("onSetPinSuccess")
                _phoneNumber.value?.let {
                    // The phone number is only forwarded when one was set beforehand; a null value
                    // skips it.
                    clientManager.setPhoneNumber(it)
                }
                val isFingerprintEnabled: Boolean
                with(BiometricManager.from(context)) {
                    val status = canAuthenticate()
                    // Only BIOMETRIC_SUCCESS counts; any other status from canAuthenticate() sends
                    // the user home instead of to fingerprint setup.
                    isFingerprintEnabled = status == BiometricManager.BIOMETRIC_SUCCESS
                }
                if (isFingerprintEnabled) {
                    // The plain PIN is handed to the fingerprint screen as a navigation argument.
                    navigate(SetPinFragmentDirections.actionSetPinFragmentToSetFingerprintFragment(value))
                } else {
                    // Clear the back stack up to the main graph
                    _navigationCommands.postValue(
                        BaseViewModel.NavigationCommand.To(
                            SetPinFragmentDirections.actionSetPinFragmentToHomeFragment(),
                            true,
                            R.id.nav_graph_main
                        )
                    )
                }
            })
        }
    }

    private class PinInputObserver(
        private val data: MediatorLiveData<UIState>,
        private val model: SetPinViewModel
    ) : Observer<String> {
        override fun onChanged(pinInput: String) {
            val enteredKeyCount = pinInput.length
            // A null or empty saved PIN means the user is still in the first entry stage.
            val pinHasBeenSaved = !model._pinSaved.value.isNullOrEmpty()
            val isLoading = model._isLoading.value == true
            data.updateValue(model.compileUIState(enteredKeyCount, pinHasBeenSaved, isLoading))
        }
    }

    private class PinSavedObserver(
        private val data: MediatorLiveData<UIState>,
        private val model: SetPinViewModel
    ) : Observer<String> {
        override fun onChanged(pinSaved: String?) {
            // The input may be null here, so a missing value counts as zero keys entered.
            val enteredKeyCount = model._pinInput.value?.length ?: 0
            val pinHasBeenSaved = !pinSaved.isNullOrEmpty()
            val isLoading = model._isLoading.value == true
            data.updateValue(model.compileUIState(enteredKeyCount, pinHasBeenSaved, isLoading))
        }
    }

    private class IsLoadingObserver(
        private val data: MediatorLiveData<UIState>,
        private val model: SetPinViewModel
    ) : Observer<Boolean> {
        override fun onChanged(isLoading: Boolean) {
            val enteredKeyCount = model._pinInput.value?.length ?: 0
            val pinHasBeenSaved = !model._pinSaved.value.isNullOrEmpty()
            data.updateValue(model.compileUIState(enteredKeyCount, pinHasBeenSaved, isLoading))
        }
    }

}
