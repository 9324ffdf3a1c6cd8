package app.internal.face.liveness.token

import app.calibration.LivenessEvent
import app.calibration.LivenessPayload

/**
 * The liveness session with the server: what it reports goes to a [SessionListener].
 */
interface TokenRepository {

    /** Sends one event of the session (a frame, a status request) to the server. */
    fun handleEvent(event: LivenessEvent)

    fun interface SessionListener {
        fun onResult(event: SessionEvent)
    }

    sealed class SessionEvent {
        /** The session started: how many frames it needs, its calibration data, whether to skip calibration. */
        class Started(val payload: Payload?) : SessionEvent() {
            class Payload(val requiredFragments: Int?, val calibrationData: String?, val skipCalibration: Boolean?)
        }
        class Status(val payload: LivenessPayload?) : SessionEvent()
        object Completed : SessionEvent()
        class Result(val payload: LivenessPayload?) : SessionEvent()
        object Pending : SessionEvent()
        class Failure(val error: Throwable) : SessionEvent()
        object Disconnected : SessionEvent()
        object Closed : SessionEvent()
    }
}
