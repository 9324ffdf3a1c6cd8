/*
 * Drives the fingerprint setup step. It runs a biometric-only prompt, and on success the callback
 * stores the fingerprint flag and the pin, then posts navigation home. _pin must be set before the
 * prompt succeeds, or the save coroutine throws on the uninitialized lateinit property.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.repository.PincodeRepo
import com.dalneza.brokstock.presentation.auth.BioAuth
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.SetFingerprintFragmentDirections
import kotlinx.coroutines.launch
import timber.log.Timber

class SetFingerprintViewModel(
    private val pincodeRepo: PincodeRepo,
    private val bioAuth: BioAuth
) : BaseViewModel() {

    /**
     * Holds the pin set by the screen from its arguments until the prompt succeeds.
     */
    lateinit var _pin: String

    fun showFingerprintConfirmDialog(fragment: Fragment) {
        // init and runAuthPrompt each get their own callback instance, and both instances are
        // bound to this view model.
        bioAuth.init(fragment, FingerprintConfirmCallback(this))
        bioAuth.setForBiometricOnlyAuthorization(true, true)
        bioAuth.runAuthPrompt(null, FingerprintConfirmCallback(this))
    }

    fun useFingerprintButton(use: Boolean) {
        viewModelScope.launch {
            pincodeRepo.useFingerprintButton(use)
            // The pin is saved after the flag, in the same coroutine, so the two writes happen in
            // that order.
            pincodeRepo.savePin(_pin)
            Timber.d("save _pin")
        }
    }

    fun openHomeScreen() {
        // postValue lets the command be sent from any thread; LiveData delivers it on the main
        // thread.
        _navigationCommands.postValue(
            NavigationCommand.To(
                SetFingerprintFragmentDirections.ActionSetFingerprintFragmentToHomeFragment(null),
                true,
                R.id.nav_graph_main
            )
        )
    }
}
