package com.ixrevan.sns.core.data.source.common

import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.SNSSDKState

interface CommonRepository {

    fun getSDKState(): SNSSDKState

    /** Stores the state and reports the change (new, previous) to the host; an equal state is not reported again. */
    fun setSDKState(state: SNSSDKState)

    /** The configuration of the verification flow (null: the access token's own). */
    suspend fun getConfig(flowName: String?, force: Boolean = false): AppConfig

    /** How the host set up its verification (e.g. "geoIpCountry"), as nested maps. */
    suspend fun getClientIntegrationSettings(): Map<*, *>?

    /** The applicant; [force] reloads it instead of the last one. */
    suspend fun getApplicantById(applicantId: String, force: Boolean = false): Applicant

    /** The text of the agreement the applicant accepts. */
    suspend fun getAgreement(): String

    /** Records that the applicant accepted the agreement. */
    suspend fun acceptAgreement(applicantId: String)

    /** The SDK's texts in a language, by resource name. */
    suspend fun getStringResources(language: String): Map<String, Any?>
}
