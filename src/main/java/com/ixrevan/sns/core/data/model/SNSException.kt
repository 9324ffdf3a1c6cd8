package com.ixrevan.sns.core.data.model

/**
 * Failures of the SDK: the network could not be reached, the server answered with an error
 * code, or anything else.
 */
sealed class SNSException(message: String?, cause: Throwable?) : Exception(message, cause) {
    class Network(cause: Exception) : SNSException(cause.message, cause)
    class Api(val code: Int, message: String?) : SNSException(message, null) {
        /** The server's description of the error. */
        val description: String? get() = message
    }
    class Unknown(cause: Exception) : SNSException(cause.message, cause)
}
