package com.ixrevan.sns.presentation.screen.verification

import com.ixrevan.sns.core.data.model.Applicant
import com.ixrevan.sns.core.data.model.Document

/**
 * Which screen shows the applicant's documents.
 */
internal enum class VerificationStatus {
    /** Nothing given yet. */
    Required,
    /** Some documents given, some still to give. */
    Submitting,
    /** All given, under review. */
    Reviewing,
    /** The review is completed. */
    Reviewed,
    /** Nothing is asked for: the flow ends. */
    Closed;

    companion object {
        fun of(applicant: Applicant, documents: List<Document>): VerificationStatus = when {
            applicant.reviewStatus == "completed" -> Reviewed
            applicant.reviewStatus == "pending" -> Reviewing
            documents.isEmpty() -> Closed
            documents.all { it.isSubmitted && !it.isRejected } -> Reviewing
            documents.any { it.isSubmitted } -> Submitting
            else -> Required
        }
    }
}
