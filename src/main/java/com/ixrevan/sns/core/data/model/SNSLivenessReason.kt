package com.ixrevan.sns.core.data.model

import java.io.Serializable

/**
 * Why a liveness check ended without a result of its own.
 */
sealed class SNSLivenessReason : Serializable {
    object CancelledByHostApplication : SNSLivenessReason()
    class NetworkError(val exception: Exception) : SNSLivenessReason()
}
