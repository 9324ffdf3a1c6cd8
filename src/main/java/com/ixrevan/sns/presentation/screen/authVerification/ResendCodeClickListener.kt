/*
 * Handles a resend tap. It starts resendTimer, clears the OTP error and asks for a new code using
 * the identifier stored by CodeResponseObserver, sending missing fields as empty strings.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.view.View

internal class ResendCodeClickListener(private val fragment: SNSCheckVerificationCodeFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        //Start timer
        fragment.resendTimer.start()
        fragment.otpView?.error = null
        fragment.viewModel.sendVerification(
            fragment.viewModel.codeResponse.identifierType ?: "",
            fragment.viewModel.codeResponse.identifier ?: ""
        )
    }
}
