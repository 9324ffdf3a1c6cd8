/*
 * Shows a failed send-verification request. The message is chosen by exception kind as in
 * CodeErrorObserver, placed on both the email and phone layouts, and the send button is
 * re-enabled.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import androidx.lifecycle.Observer

import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.data.model.SNSException

internal class SendVerificationErrorObserver(private val fragment: SNSSendVerificationFragment) :
    Observer<Exception> {
    override fun onChanged(exception: Exception?) {
        // Unlike CodeErrorObserver, a null exception is not skipped; it falls through to the
        // fallback text.
        when (exception) {
            is SNSException.Api -> exception.description
            is SNSException.Network -> fragment.getTextResource(R.string.sns_oops_network_html)
            is SNSException.Unknown -> exception.localizedMessage
            else -> "Unknown exception"
        }.also {
            fragment.tlEmail?.error = it
            fragment.tlPhone?.error = it
            fragment.btSendVerificationCode?.isEnabled = true
        }
    }
}
