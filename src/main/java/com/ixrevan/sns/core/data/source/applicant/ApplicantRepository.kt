package com.ixrevan.sns.core.data.source.applicant

import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCode
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.domain.ApplicantState

internal interface ApplicantRepository {

    /** The applicant the access token belongs to; throws SNSException.Api on an error answer. */
    fun applicantState(accessToken: String): ApplicantState

    /** The documents the applicant is asked for; [force] reloads them instead of the last ones. */
    fun getRequiredDocuments(applicantId: String, force: Boolean): List<Document>

    /** Sends a confirmation code to the applicant's email or phone. */
    fun requestCode(applicantId: String, request: RequestCode): RequestCodeResponse

    /** Checks the code the applicant typed for the confirmation [verificationId]. */
    fun verifyCode(applicantId: String, verificationId: String, code: String): RequestCodeResponse
}
