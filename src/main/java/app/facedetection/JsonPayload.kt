package app.facedetection

import app.calibration.LivenessEvent
import java.util.TimerTask

/**
 * Runs when the server has not answered 2 s after the last frame: asks it for the session's status.
 * Any answer cancels the timer first, so this runs only while the answer is still awaited.
 */
internal class JsonPayload(private val viewModel: LivenessViewModel) : TimerTask() {

    override fun run() {
        viewModel.pollTimer = null
        viewModel.tokenRepository.handleEvent(LivenessEvent("livenessStatus", null, null, null, null, 0))
    }
}
