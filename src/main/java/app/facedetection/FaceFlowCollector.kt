package app.facedetection

import app.calibration.LivenessEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FaceFlowCollector(private val frameSession: LivenessViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for any value that is not a LivenessEvent.
        frameSession.tokenRepository.handleEvent(value as LivenessEvent)
    }
}
