package com.ixrevan.sns.domain

import com.google.gson.annotations.SerializedName

/**
 * The applicant's verification as the server reports it: review status (init, incomplete,
 * pending, completed) and, once completed, the answer (GREEN or RED) and, for RED, whether the
 * applicant may retry (RETRY) or not (FINAL).
 */
internal data class ApplicantState(
    @SerializedName("id") val applicantId: String,
    @SerializedName("reviewStatus") val reviewStatus: String,
    @SerializedName("reviewAnswer") val reviewAnswer: String? = null,
    @SerializedName("reviewRejectType") val reviewRejectType: String? = null,
)
