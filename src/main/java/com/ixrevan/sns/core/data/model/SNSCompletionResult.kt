package com.ixrevan.sns.core.data.model

/**
 * How the SDK's flow ended.
 */
sealed class SNSCompletionResult {
    object SuccessTermination : SNSCompletionResult()
    class AbnormalTermination(val exception: Exception? = null) : SNSCompletionResult()
}
