package app.facedetection

import app.internal.face.liveness.facedetection.CalibrationCollector
import com.ixrevan.sns.core.domain.SNBFaceDetector
import kotlinx.coroutines.flow.Flow

/** Cria um fluxo que, ao ser coletado, coleta [flow] através de um [CalibrationCollector] */
internal fun LivenessViewModel.collectFaceFlow(flow: Flow<Triple<SNBFaceDetector.RawImage, SNBFaceDetector.Size, String>>): Flow<Any?> = kotlinx.coroutines.flow.flow {
    // This collects the upstream flow again each time the result is collected.
    flow.collect(CalibrationCollector(this, this@collectFaceFlow))
}
