package com.ixrevan.sns.core.domain

import android.graphics.RectF

/**
 * Finds the face in camera frames. Boxes are fractions (0..1) of the frame, mirrored as the
 * front camera's preview shows them.
 */
interface SNBFaceDetector {

    fun start()

    fun stop()

    /** Looks for a face in one frame and reports the result to [callback] once. */
    fun processImage(
        captureBox: RectF,
        format: Int,
        orientation: Int,
        width: Int,
        height: Int,
        byteArray: ByteArray,
        callback: (FaceDetectorResult) -> Unit
    )

    /** A camera frame as the camera gives it (e.g. NV21). */
    class RawImage(val data: ByteArray, val width: Int, val height: Int, val format: Int, val orientation: Int)

    data class Size(val width: Int, val height: Int)

    /** A frame encoded as JPEG. */
    class Image(val width: Int, val height: Int, val jpeg: ByteArray)

    sealed class FaceDetectorResult(val image: RawImage) {
        class NoFace(image: RawImage) : FaceDetectorResult(image)
        class TooManyFaces(image: RawImage) : FaceDetectorResult(image)
        class NotInCaptureBox(image: RawImage, val faceBox: RectF) : FaceDetectorResult(image)
        class FaceSegment(image: RawImage, val trackSize: Size, val faceBox: RectF) : FaceDetectorResult(image)
        class Error(image: RawImage, val exception: Exception) : FaceDetectorResult(image)
    }
}
