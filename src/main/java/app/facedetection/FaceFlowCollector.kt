/*
 * Passes each collected value to the view model's tokenRepository as a LivenessEvent.
 */
package app.facedetection

import app.calibration.LivenessEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FaceFlowCollector(private val viewModel: LivenessViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null or non-LivenessEvent value makes this cast throw.
        viewModel.tokenRepository.handleEvent(value as LivenessEvent)
    }
}
