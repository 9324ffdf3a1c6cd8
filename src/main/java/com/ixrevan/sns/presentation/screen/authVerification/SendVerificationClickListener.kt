/*
 * Submits the entered phone number or email address to request a verification code. A phone number
 * is sent as typed, without checks. An email must first match a regex, and the field's error is
 * set or cleared to fit the result. The send button is disabled before each send, so further taps
 * do nothing until the error observer re-enables it.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.view.View

import com.dalneza.bcstrade.R
import com.google.android.material.textfield.TextInputEditText

import java.util.regex.Pattern

internal class SendVerificationClickListener(
    private val type: ValidationIdentifierType,
    private val fragment: SNSSendVerificationFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            ValidationIdentifierType.PHONE -> {
                fragment.btSendVerificationCode?.isEnabled = false
                fragment.viewModel.sendVerification(
                    type.type,
                    fragment.view?.findViewById<TextInputEditText>(R.id.sns_phone_id)?.text.toString()
                )
            }
            ValidationIdentifierType.EMAIL -> {
                // A missing field or missing text counts as empty, and an empty string fails the
                // pattern.
                val email = fragment.etEmailId?.editableText?.toString() ?: ""
                val isEmailValid =
                    Pattern.compile(
                        "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}$",
                        Pattern.CASE_INSENSITIVE
                    ).matcher(
                        email
                    )
                        .matches()
                if (isEmailValid) {
                    fragment.tlEmail?.error = null
                } else {
                    fragment.tlEmail?.error =
                        fragment.getTextResource(R.string.sns_confirmation_contact_email_isNotValid)
                }
                // An invalid email leaves the button enabled and sends nothing. Any type other
                // than PHONE or EMAIL also does nothing.
                if (isEmailValid) {
                    fragment.btSendVerificationCode?.isEnabled = false
                    fragment.viewModel.sendVerification(
                        type.type, fragment.etEmailId?.text.toString()
                    )
                }
            }
            else -> {}
        }
    }
}
