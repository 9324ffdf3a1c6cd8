package com.ixrevan.sns.core.data.source.applicant

import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCode
import com.ixrevan.sns.core.data.source.applicant.remote.RequestCodeResponse
import com.ixrevan.sns.domain.ApplicantState
import java.io.File

internal interface ApplicantRepository {

    /** The applicant the access token belongs to; throws SNSException.Api on an error answer. */
    fun applicantState(accessToken: String): ApplicantState

    /** The documents the applicant is asked for; [force] reloads them instead of the last ones. */
    fun getRequiredDocuments(applicantId: String, force: Boolean): List<Document>

    /** Hands the applicant's documents in for review; returns the applicant's review after it. */
    fun setPending(applicantId: String): Applicant.Review

    /**
     * Sends a picture or video of a document (of type [docSetType]); a video selfie names the [phrase] said in it, an identity
     * document's picture the [country] and type ([idDocType]) of the document chosen.
     */
    fun uploadDocumentFile(applicantId: String, docSetType: String, file: File, phrase: String?, country: String? = null, idDocType: String? = null)

    /** Sends a confirmation code to the applicant's email or phone. */
    fun requestCode(applicantId: String, request: RequestCode): RequestCodeResponse

    /** Checks the code the applicant typed for the confirmation [verificationId]. */
    fun verifyCode(applicantId: String, verificationId: String, code: String): RequestCodeResponse
}
