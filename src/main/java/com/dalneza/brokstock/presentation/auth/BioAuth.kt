package com.dalneza.brokstock.presentation.auth

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

import com.dalneza.brokstock.domain.entity.AuthResultEntity

typealias onAuth = (result: AuthResultEntity) -> Unit

/**
 * Call init before either dialog method, which need its prompt.
 */
interface BioAuth {
    fun init(fragment: Fragment, function: onAuth)
    fun authFingerprintDialog()
    fun createFingerprintDialog()

    /** [init] with [fragment] and [function], then the authentication dialog. */
    fun createAndSave(fragment: Fragment, function: onAuth)

    /**
     * For the prompts that follow: [biometricOnly] accepts biometrics only (no device credential),
     * [confirmationRequired] asks for a tap after a passive biometric (face) is recognised.
     */
    fun setForBiometricOnlyAuthorization(biometricOnly: Boolean, confirmationRequired: Boolean)

    /** The creation dialog on the fragment given to [init], with [cryptoObject] if any; the result goes to [function]. */
    fun runAuthPrompt(cryptoObject: BiometricPrompt.CryptoObject?, function: onAuth)
}
