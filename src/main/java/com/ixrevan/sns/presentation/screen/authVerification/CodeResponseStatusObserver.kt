/*
 * Reacts to the result of checking a verification code. Depending on the resolved Status, it
 * either clears the entered code and shows an error on the OTP view, or swaps the container to the
 * status screen with the response as arguments. In that second case the change is recorded on the
 * back stack.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import androidx.lifecycle.Observer

import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.core.data.source.applicant.remote.Status

import java.util.Locale

/**
 * Routes a code-check response by the ordinal of its Status, so reordering the Status entries
 * changes which branch runs. A transaction is opened only for ordinals 1 to 4.
 */
internal class CodeResponseStatusObserver(private val fragment: SNSCheckVerificationCodeFragment) :
    Observer<RequestCodeResponse> {
    override fun onChanged(response: RequestCodeResponse) {
        // Any ordinal outside 1 to 4 does nothing, and no transaction is created.
        when (statusOf(response.status).ordinal) {
            1, 2, 3, 4 -> {
                // The transaction committed at the end is the one returned by addToBackStack,
                // which is the value of both with blocks.
                with(fragment.parentFragmentManager) {
                    with(beginTransaction()) {
                        when (statusOf(response.status).ordinal) {
                            0 -> return
                            // return leaves onChanged entirely, so this transaction is dropped
                            // without a commit and the screen stays. The entered code is cleared,
                            // and the not-valid message is shown when the OTP view exists.
                            1 -> {
                                fragment.pinCode?.setText("")
                                if (fragment.otpView != null) {
                                    fragment.otpView?.error =
                                        fragment.getTextResource(R.string.sns_confirmation_code_isNotValid)
                                }
                                return
                            }
                            2, 3 -> {
                                // Only ordinals 2 and 3 reach addToBackStack and commit. The
                                // status screen replaces this one in sns_container, tagged with
                                // its class name.
                                replace(
                                    R.id.sns_container,
                                    SNSCheckStatusFragment().also { fragment ->
                                        with(Bundle()) {
                                            // The whole response is passed as a Parcelable under
                                            // "status" for the status fragment to read.
                                            putParcelable(
                                                "status",
                                                response
                                            )
                                            // Here fragment is the new status fragment from the
                                            // lambda, shadowing the observer's field, so the
                                            // bundle becomes its arguments.
                                            fragment.arguments = this
                                        }
                                    },
                                    "SNSCheckStatusFragment"
                                )
                            }
                            // Same early return as ordinal 1, but the message follows the
                            // fragment's type ordinal: 0 gives the email failure title, 1 the
                            // phone failure title, and any other value an empty string.
                            4 -> {
                                fragment.pinCode?.setText("")
                                if (fragment.otpView != null) {
                                    fragment.otpView?.error =
                                        when (fragment.type.ordinal) {
                                            0 -> fragment.getTextResource(R.string.sns_confirmation_result_email_failure_title)
                                            1 -> fragment.getTextResource(R.string.sns_confirmation_result_phone_failure_title)
                                            else -> ""
                                        }
                                }
                                return
                            }
                        }
                        // A back press after this commit returns to the code entry screen.
                        addToBackStack(null)
                    }
                }.commit()
            }
        }
    }

    // Maps the raw status string to a Status entry, falling back to UNKNOWN
    private fun statusOf(value: String?): Status =
        Status.values().firstOrNull { it.value == value?.lowercase(Locale.ROOT) } ?: Status.UNKNOWN
}
