package com.ixrevan.sns.core.data.source.applicant.remote

/**
 * Where a confirmation stands: code sent, code wrong (try again), confirmed, refused (no more
 * tries), code expired; UNKNOWN for anything else.
 */
enum class Status(val value: String) {
    PENDING("pending"),
    INVALID("invalid"),
    APPROVED("approved"),
    REJECTED("rejected"),
    EXPIRED("expired"),
    UNKNOWN("unknown")
}
