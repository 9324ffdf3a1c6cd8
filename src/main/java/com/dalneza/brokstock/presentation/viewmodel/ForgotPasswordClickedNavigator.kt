/*
 * Wraps the forgot-password navigation as a five-argument function held by the view model. Calling
 * it passes phoneNumber, smsCode, customerId, documentLength and documentMaxAttempts, in that
 * order, to the identity-verification action through the view model's navigate.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.fragment.CheckPasswordFragmentDirections

class ForgotPasswordClickedNavigator(private val model: CheckPasswordViewModel) :
    Function5<String, String, String, Int, Int, Unit> {
    override fun invoke(
        phoneNumber: String,
        smsCode: String,
        customerId: String,
        documentLength: Int,
        documentMaxAttempts: Int
    ) {
        model.navigate(
            CheckPasswordFragmentDirections.actionCheckPasswordFragmentToIdentityVerificationFragment(
                phoneNumber, smsCode, customerId, documentLength, documentMaxAttempts
            )
        )
    }
}
