/*
 * Drives a PIN sign-in screen by holding the typed keys, a checking flag and an attempts-left
 * counter, and folding them into one UIState stream for the view. A PIN goes through checkPin,
 * whether it was typed or read from storage after a successful biometric prompt. checkPin sets the
 * checking flag, sends the PIN to the interactor and routes the outcome. Success navigates home
 * with the optional target screen. A wrong PIN spends an attempt, and the last one clears the
 * phone number and goes to sign-up, while a deleted user goes to its own screen.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.AuthError
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.AuthEntity
import com.dalneza.brokstock.domain.entity.AuthResultEntity
import com.dalneza.brokstock.domain.interactor.AuthInteractor
import com.dalneza.brokstock.domain.interactor.DebugInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.auth.BioAuth
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.AuthPinFragmentDirections
import com.dalneza.brokstock.presentation.model.AuthModel
import com.dalneza.brokstock.presentation.model.TargetScreenModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Both authInteractor and interactor are AuthInteractor instances: the first serves UI-state and
 * stored-PIN queries, the second only sends the PIN for checking.
 */
class AuthPinViewModel(
    private val authInteractor: AuthInteractor,
    val bioAuth: BioAuth,
    private val interactor: AuthInteractor,
    manager: MockManager,
    private val clientManager: ClientManager,
    private val authModelMapper: Mapper<AuthEntity, AuthModel>,
    private val analyticsManager: AnalyticsManager,
    val debugInteractor: DebugInteractor
) : BaseViewModel() {

    /**
     * Only the length of this string reaches the UI state, so resetting it to an empty string
     * brings the key count back to zero.
     */
    val _pinKeysEntered: MutableLiveData<String>
            by lazy { MutableLiveData("") }
    val _isPinChecking: MutableLiveData<Boolean>
            by lazy { MutableLiveData(false) }
    /**
     * Starts at 3, and the UI switches from the fingerprint variant to the attempts-left variant
     * as soon as it drops below 3. checkPin only ever decrements it.
     */
    val _attemptsLeft: MutableLiveData<Int>
            by lazy { MutableLiveData(3) }
    /**
     * Posted once for each wrong PIN that still leaves attempts; the final failed attempt
     * navigates away instead of posting it.
     */
    val _errorEvent: SingleLiveEvent<Unit>
            by lazy { SingleLiveEvent() }
    val _overrideBaseUrl: MutableLiveData<String?>
            by lazy { MutableLiveData(null) }

    /**
     * Forwarded to the home destination after a successful sign-in, with null passed on as is.
     */
    var targetScreen: TargetScreenModel? = null


    /**
     * Each call builds a new mediator with its own three observers, so the view should observe a
     * single returned instance. When any source changes, its observer reads the other two current
     * values and recompiles the whole state, using 0 keys, false and 3 attempts for null values.
     */
    fun getUIState() = MediatorLiveData<UIState>().apply {
        addSource(_pinKeysEntered, PinKeysObserver(this))
        addSource(_isPinChecking, IsPinCheckingObserver(this))
        addSource(_attemptsLeft, AttemptsLeftObserver(this))
    }

    /**
     * Checking overrides everything, then a lowered attempt count, and the fingerprint option is
     * looked up only while all 3 attempts remain. For example, 4 keys, not checking and 2 left
     * gives Default(4, 2, null), while 3 left gives Default(4, null, fingerprintAvailable).
     */
    private fun compileUIState(
        enteredKeyCount: Int,
        isPinChecking: Boolean,
        attemptsLeft: Int
    ): UIState {

        if (isPinChecking) return UIState.Loading

        if (attemptsLeft < 3) return UIState.Default(enteredKeyCount, attemptsLeft)

        // This is queried on every recompile rather than cached, so a changed answer shows up on
        // the next key press.
        val fingerprintAvailable = authInteractor.useFingerprintButton()

        return UIState.Default(enteredKeyCount, fingerprintAvailable = fingerprintAvailable)
    }

    private inner class PinKeysObserver(
        private val data: MediatorLiveData<UIState>
    ) : Observer<String> {

        override fun onChanged(pinKeys: String) {
            val count = pinKeys.length
            val checking = _isPinChecking.value == true
            val attemptsLeft = _attemptsLeft.value ?: 3
            val compiledState = compileUIState(count, checking, attemptsLeft)
            // Default is a data class and Loading a single object, so this equality check drops
            // repeats, such as a second Loading while one is already shown.
            if (data.value != compiledState) data.value = compiledState
        }
    }

    private inner class IsPinCheckingObserver(
        private val data: MediatorLiveData<UIState>
    ) : Observer<Boolean> {

        override fun onChanged(checking: Boolean) {
            val count = _pinKeysEntered.value?.length ?: 0
            val attemptsLeft = _attemptsLeft.value ?: 3
            val compiledState = compileUIState(count, checking, attemptsLeft)
            if (data.value != compiledState) data.value = compiledState
        }
    }

    private inner class AttemptsLeftObserver(
        private val data: MediatorLiveData<UIState>
    ) : Observer<Int> {

        override fun onChanged(attemptsLeft: Int) {
            val count = _pinKeysEntered.value?.length ?: 0
            val checking = _isPinChecking.value == true
            val compiledState = compileUIState(count, checking, attemptsLeft)
            if (data.value != compiledState) data.value = compiledState
        }
    }

    /**
     * Only a Success result acts; it replays the stored PIN through the same checkPin path as a
     * typed one.
     */
    private inner class FingerprintAuthHandler : (AuthResultEntity) -> Unit {

        override fun invoke(result: AuthResultEntity) {
            if (result == AuthResultEntity.Success) {
                viewModelScope.launch {
                    val pin = authInteractor.getPin()
                    // Without a stored PIN, a successful fingerprint does nothing and no loading
                    // state appears.
                    if (pin == null) return@launch
                    checkPin(pin)
                }
            }
        }
    }

    /**
     * Default leaves numberAttemptsLeft null while all attempts remain and fingerprintAvailable
     * null once any attempt is spent, so only one of the two is ever set.
     */
    sealed class UIState {
        object Loading : UIState()
        data class Default(
            val enteredKeyCount: Int,
            val numberAttemptsLeft: Int? = null,
            val fingerprintAvailable: Boolean? = null
        ) : UIState()
    }


    /**
     * The handler later launches in viewModelScope, so a result that arrives after the view model
     * is cleared starts no check.
     */
    fun fingerprintAuth(fragment: Fragment) {
        bioAuth.createAndSave(fragment, FingerprintAuthHandler())
    }

    /**
     * The flag is written with value directly, so this must be called on the main thread; the
     * callbacks below use postValue, which applies changes later.
     */
    fun checkPin(pin: String) {

        Timber.d("checkPin")
        // Set synchronously so Loading is emitted before the request starts; it is reset to false
        // once the request has ended, whatever its result.
        _isPinChecking.value = true

        viewModelScope.launch {
            // handleResponse picks the callback. On auth success, the customer id and a success
            // event go to analytics, accounts load in a separate coroutine that is not awaited,
            // and navigation to home is posted with targetScreen.
            val result = interactor.authByPin(pin)
            handleResponse(
                result,
                onSuccess = {
                    _pinKeysEntered.postValue("")
                    _isPinChecking.postValue(false)
                },
                onAuthError = { authError ->
                    Timber.d("onAuthError - $authError")
                    when (authError.code) {
                        // Wrong PIN: spend an attempt, or restart sign-up when none are left
                        AuthError.CODE_AUTH_ATTEMPT_FAILED -> {
                            // Example: from 3, wrong PINs post 2, then 1, and a wrong PIN at 1
                            // takes the else branch, so three failures in a row end on sign-up. A
                            // null count counts as 3.
                            val attemptsLeft = _attemptsLeft.value ?: 3
                            if (attemptsLeft > 1) {
                                _attemptsLeft.postValue(attemptsLeft - 1)
                                _errorEvent.postValue(Unit)
                            } else {
                                // The phone number is cleared before navigating to sign-up, and
                                // the attempt counter stays at 1.
                                clientManager.setPhoneNumber("")
                                navigate(AuthPinFragmentDirections.actionAuthPinFragmentToSignupFragment())
                            }
                            // Both handled codes answer true, and any other code answers false and
                            // is left to handleResponse.
                            true
                        }
                        // User deleted
                        AuthError.CODE_USER_DELETED -> {
                            navigate(AuthPinFragmentDirections.actionAuthPinFragmentToUserDeletedFragment())
                            true
                        }
                        else -> false
                    }
                },
                onAuthSuccess = { entity ->
                    val model = authModelMapper.map(entity)
                    Timber.d("onAuthSuccess")
                    analyticsManager.setCustomerId(model.customerId)
                    analyticsManager.logEvent(AnalyticsManager.EventName.AUTH_SUCCESS)
                    viewModelScope.launch { clientManager.loadAccounts(false) }
                    _navigationCommands.postValue(
                        BaseViewModel.NavigationCommand.To(
                            AuthPinFragmentDirections.actionAuthPinFragmentToHomeFragment()
                                .setTargetScreen(targetScreen),
                            true,
                            R.id.nav_graph_main
                        )
                    )
                }
            )
        }
    }
}
