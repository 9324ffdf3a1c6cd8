package com.ixrevan.sns.core.data.model

/**
 * One log entry: the failure and a message.
 */
class LogParams(private val throwable: Throwable?, private val message: String?) {

    fun toMap(): Map<String, String?> = mapOf(
        "message" to message,
        "exception" to throwable?.javaClass?.name,
        "stackTrace" to throwable?.stackTraceToString(),
    )
}
