/*
 * States of the SDK flow: single-instance objects for plain stages, and data classes that carry an
 * action's result or a failure's cause and message. Data classes compare by value, so the common
 * repository's setSDKState skips a failure equal to the current one.
 */
package com.ixrevan.sns.core.data.model

/**
 * State of the SDK, reported to the host's onStateChanged handler as (new state, previous state).
 */
sealed class SNSSDKState(open val message: String? = null) {

    /**
     * The simple class name, e.g. Approved or, for Failed.NetworkError, just NetworkError.
     */
    val name: String get() = javaClass.simpleName

    object Initial : SNSSDKState()
    object Ready : SNSSDKState()
    object Incomplete : SNSSDKState()
    object Pending : SNSSDKState()
    object TemporarilyDeclined : SNSSDKState()
    object FinallyRejected : SNSSDKState()
    object Approved : SNSSDKState()

    data class ActionCompleted(
        val actionId: String?,
        val type: FlowActionType,
        val faceImageUrl: String?,
        val payload: Map<String, Any?>,
    ) : SNSSDKState()

    /**
     * Each failure overrides message, so the base's message returns it.
     */
    sealed class Failed(override val message: String?) : SNSSDKState(message) {
        data class Unknown(val exception: Throwable?, override val message: String?) : Failed(message)
        data class InvalidParameters(override val message: String?) : Failed(message)
        data class Unauthorized(val exception: Throwable?, override val message: String?) : Failed(message)
        data class InitialLoadingFailed(val exception: Throwable?, override val message: String?) : Failed(message)
        data class ApplicantNotFound(override val message: String?) : Failed(message)
        data class ApplicantMisconfigured(override val message: String?) : Failed(message)
        data class NetworkError(val exception: Throwable?, override val message: String?) : Failed(message)
    }
}
