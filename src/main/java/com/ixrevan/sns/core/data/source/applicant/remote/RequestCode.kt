package com.ixrevan.sns.core.data.source.applicant.remote

import com.google.gson.annotations.SerializedName

/** A request for a confirmation code: who asks (e.g. "applicant"), by what ("email", "phone") and where to. */
data class RequestCode(
    @SerializedName("type") val type: String,
    @SerializedName("identifierType") val identifierType: String,
    @SerializedName("identifier") val identifier: String,
)
