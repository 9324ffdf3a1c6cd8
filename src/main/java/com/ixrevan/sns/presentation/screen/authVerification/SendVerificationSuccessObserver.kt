/*
 * On a successful code request, replaces the sns_container content with a new
 * SNSCheckVerificationCodeFragment carrying the response under "RESULT". It commits without adding
 * a back-stack entry.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import androidx.lifecycle.Observer

import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse

internal class SendVerificationSuccessObserver(private val fragment: SNSSendVerificationFragment) :
    Observer<RequestCodeResponse> {
    override fun onChanged(response: RequestCodeResponse) {
        with(fragment.parentFragmentManager) {
            with(beginTransaction()) {
                replace(
                    R.id.sns_container,
                    SNSCheckVerificationCodeFragment().also { fragment ->
                        fragment.arguments = Bundle().apply {
                            putParcelable("RESULT", response)
                        }
                    },
                    "CheckVerificationCodeFragment"
                )
            }
        }.commit()
    }
}
