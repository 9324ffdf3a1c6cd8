package app.facedetection

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.domain.SNBFaceDetector
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/** Função que é executada a cada frame processado e trata o resultado da detecção de face */
internal class FaceResultHandler(private val viewModel: LivenessViewModel) :
    (SNBFaceDetector.FaceDetectorResult) -> Unit {
    override fun invoke(result: SNBFaceDetector.FaceDetectorResult) {
        /**
         * Enquanto nenhuma captura foi feita, envia o frame atual como "NOT_ALIGNED" no máximo a cada 8 segundos
         */
        val imageFrame = result.image
        // Runs only before any capture is counted (capturedFragments counts captures taken toward
        // requiredFragments) and requiredFragments is nonzero.
        if (viewModel.capturedFragments <= 0 && viewModel.requiredFragments != 0) {
            // nextNotAlignedMillis holds the earliest time of the next send, so a non-negative difference
            // means that moment has passed.
            if (System.currentTimeMillis() - viewModel.nextNotAlignedMillis >= 0) {
                val size = SNBFaceDetector.Size(imageFrame.width, imageFrame.height)
                // emit suspends, so it runs in viewModelScope while invoke returns at once for the
                // next frame.
                viewModel.viewModelScope.launch {
                    viewModel.sessionFlow.emit(Triple(imageFrame, size, "NOT_ALIGNED"))
                }
                // Sent at t=1000 means no further NOT_ALIGNED frame before t=9000.
                viewModel.nextNotAlignedMillis = System.currentTimeMillis() + 8000
            }
        }
        when (result) {
            /**
             * Se não houver nenhuma face, envia a ação correspondente
             */
            is SNBFaceDetector.FaceDetectorResult.NoFace -> {
                viewModel.actionLiveData.postValue(LivenessViewModel.Action.NoFace)
            }
            is SNBFaceDetector.FaceDetectorResult.TooManyFaces -> {
                viewModel.actionLiveData.postValue(LivenessViewModel.Action.Proceed)
            }
            is SNBFaceDetector.FaceDetectorResult.NotInCaptureBox -> {
                viewModel.actionLiveData.postValue(LivenessViewModel.Action.Failure(result.faceBox))
            }
            is SNBFaceDetector.FaceDetectorResult.Error -> {
            }
            is SNBFaceDetector.FaceDetectorResult.FaceSegment -> {
                viewModel.actionLiveData.postValue(LivenessViewModel.Action.FaceBounds(result.faceBox))
                if (!viewModel.faceDetected) {
                    /**
                     * Enquanto a face não foi detectada, adia a próxima captura em 200 ms
                     */
                    viewModel.nextCaptureMillis = System.currentTimeMillis() + 200
                } else {
                    // Quando todas as capturas foram feitas, agenda a tarefa final para daqui a 2 segundos
                    if (viewModel.capturedFragments == viewModel.requiredFragments && viewModel.capturedFragments > 0 && viewModel.pollTimer == null) {
                        // The pollTimer null check stops a second timer while one is set; it runs
                        // JsonPayload once, 2000 ms after the last capture.
                        val newTimer = Timer()
                        newTimer.schedule(
                            JsonPayload(
                                viewModel,
                            ),
                            TimeUnit.SECONDS.toMillis(2L),
                        )
                        viewModel.pollTimer = newTimer
                    }
                    // Enquanto faltam capturas, envia o frame como "OK" a cada 200 ms e atualiza o progresso
                    if (viewModel.capturedFragments < viewModel.requiredFragments) {
                        // nextCaptureMillis is the earliest next capture time, keeping OK frames at
                        // least 200 ms apart.
                        if (System.currentTimeMillis() - viewModel.nextCaptureMillis >= 0) {
                            viewModel.capturedFragments += 1
                            val segmentImage = result.image
                            val trackSize = result.trackSize
                            viewModel.viewModelScope.launch {
                                viewModel.sessionFlow.emit(Triple(segmentImage, trackSize, "OK"))
                            }
                            viewModel.nextCaptureMillis = System.currentTimeMillis() + 200
                            // toFloat avoids integer division: with requiredFragments 5, the third
                            // capture reports 3/5 = 0.6.
                            viewModel.progress.postValue(LivenessViewModel.ProgressState.Progress(viewModel.capturedFragments.toFloat() / viewModel.requiredFragments))
                        }
                    }
                }
            }
            else -> {

            }
        }
    }
}
