package app.facedetection

import kotlinx.coroutines.flow.Flow

/** Cria um fluxo que, ao ser coletado, coleta [flow] através de um [FaceForwardingCollector] */
internal fun FrameSession.collectFaceFlow(flow: Flow<Any?>): Flow<Any?> = kotlinx.coroutines.flow.flow {
    // This collects the upstream flow again each time the result is collected.
    flow.collect(FaceForwardingCollector(this, this@collectFaceFlow))
}
