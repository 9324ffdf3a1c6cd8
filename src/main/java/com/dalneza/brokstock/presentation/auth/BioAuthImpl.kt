/*
 * Wraps the androidx BiometricPrompt so that callers get a single AuthResultEntity callback. init
 * has to run first, because it builds the prompt on a fragment with the main-thread executor, and
 * every dialog call uses that prompt with !!. Each dialog rebuilds its prompt info from the
 * current flags, so setForBiometricOnlyAuthorization only affects dialogs shown after it.
 */
package com.dalneza.brokstock.presentation.auth

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AuthResultEntity
import com.dalneza.brokstock.presentation.res.ResourceHelper

import java.util.concurrent.Executor

class BioAuthImpl(private val resourceHelper: ResourceHelper) : BioAuth {

    private var executor: Executor? = null
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    /**
     * Both init and runAuthPrompt replace this, and the prompt's callback reads it when each
     * result arrives, so results go to whichever receiver was set most recently.
     */
    private var onResult: onAuth? = null
    private var biometricOnly = false
    /**
     * By default the allowed authenticators are left to the library and confirmation is requested,
     * until setForBiometricOnlyAuthorization changes these values.
     */
    private var confirmationRequired = true

    override fun init(fragment: Fragment, function: onAuth) {
        onResult = function
        executor = ContextCompat.getMainExecutor(fragment.context!!)
        biometricPrompt = BiometricPrompt(fragment, executor!!, object : BiometricPrompt.AuthenticationCallback() {
                // Pressing the negative (cancel) button also ends up here, while a biometric that
                // is not recognised goes to onAuthenticationFailed and the dialog stays open.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    onResult?.invoke(AuthResultEntity.Error)
                }

                override fun onAuthenticationFailed() {
                    onResult?.invoke(AuthResultEntity.Fail)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onResult?.invoke(AuthResultEntity.Success)
                }
            })
    }

    override fun authFingerprintDialog() {
        fingerprintDialog(R.string.auth_biometric_title)
    }

    override fun createFingerprintDialog() {
        fingerprintDialog(R.string.create_biometric_title)
    }

    override fun createAndSave(fragment: Fragment, function: onAuth) {
        init(fragment, function)
        authFingerprintDialog()
    }

    override fun setForBiometricOnlyAuthorization(biometricOnly: Boolean, confirmationRequired: Boolean) {
        this.biometricOnly = biometricOnly
        this.confirmationRequired = confirmationRequired
    }

    override fun runAuthPrompt(cryptoObject: BiometricPrompt.CryptoObject?, function: onAuth) {
        onResult = function
        fingerprintDialog(R.string.create_biometric_title, cryptoObject)
    }

    private fun fingerprintDialog(title: Int, cryptoObject: BiometricPrompt.CryptoObject? = null) {
        val titleString = resourceHelper.getString(title)
        val cancelString = resourceHelper.getString(R.string.auth_biometric_negative_text)
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(titleString)
            .setNegativeButtonText(cancelString)
            .setConfirmationRequired(confirmationRequired)
            .apply { if (biometricOnly) setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG) }
            .build()
        // The crypto overload is used only when a cryptoObject is given, and only runAuthPrompt
        // passes one.
        if (cryptoObject != null) biometricPrompt!!.authenticate(promptInfo!!, cryptoObject)
        else biometricPrompt!!.authenticate(promptInfo!!)
    }
}
