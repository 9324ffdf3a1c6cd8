/*
 * Copies each code-request response emitted on LiveData into the view model's codeResponse, where
 * the resend listener later reads the identifier and identifier type.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import androidx.lifecycle.Observer

import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse

internal class CodeResponseObserver(private val fragment: SNSCheckVerificationCodeFragment) :
    Observer<RequestCodeResponse> {
    override fun onChanged(response: RequestCodeResponse) {
        fragment.viewModel.codeResponse = response
    }
}
