/*
 * Reacts to a biometric prompt result: only on success does it record fingerprint use through the
 * view model and then navigate home.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.AuthResultEntity

class FingerprintConfirmCallback(
    private val model: SetFingerprintViewModel
) : (AuthResultEntity) -> Unit {
    override fun invoke(data: AuthResultEntity) {
        if (data == AuthResultEntity.Success) {
            model.useFingerprintButton(true)
            model.openHomeScreen()
        }
    }
}
