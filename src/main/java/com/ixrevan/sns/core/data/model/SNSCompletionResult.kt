package com.ixrevan.sns.core.data.model

/**
 * How the SDK's flow ended.
 */
sealed class SNSCompletionResult {
    object SuccessTermination : SNSCompletionResult()
    class AbnormalTermination(val exception: Exception? = null) : SNSCompletionResult()

    /** The user left the flow at a final step of the review. */
    class Cancelled(val sessionId: String, val snsVersion: String, val reason: ResultHandlerCancelled) : SNSCompletionResult()

    class ResultHandlerCancelled(val finalStep: FinalStep)

    enum class FinalStep { Approved, Rejected }

    companion object {
        fun fromCancelled(sessionId: String, snsVersion: String, reason: ResultHandlerCancelled): SNSCompletionResult =
            Cancelled(sessionId, snsVersion, reason)
    }
}
