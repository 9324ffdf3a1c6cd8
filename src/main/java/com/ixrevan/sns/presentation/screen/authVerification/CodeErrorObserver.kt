/*
 * Turns an exception emitted through LiveData into message text and shows it as the error on the
 * fragment's OTP view.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import androidx.lifecycle.Observer

import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.data.model.SNSException

internal class CodeErrorObserver(private val fragment: SNSCheckVerificationCodeFragment) :
    Observer<Exception> {
    override fun onChanged(exception: Exception?) {
        // A null emission is ignored, so any earlier error stays. API errors show their
        // description, network errors a string resource, unknown ones their localized message, and
        // any other exception a fixed fallback.
        exception?.let { exc ->
            val errorMessage = when (exc) {
                is SNSException.Api -> exc.description
                is SNSException.Network -> fragment.getTextResource(R.string.sns_oops_network_html)
                is SNSException.Unknown -> exc.localizedMessage
                else -> "Unknown exception"
            }
            with(fragment) {
                otpView?.error = errorMessage
            }
        }
    }
}
