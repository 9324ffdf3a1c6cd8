/*
 * Runs ML Kit face detection on camera frames: start() builds a fast detector client,
 * processImage() hands it one frame, and its listeners classify the result as no face, too many
 * faces, or one face. A single face is turned by processFace into a mirrored box in 0..1 fractions
 * of the frame and checked against the capture box.
 */
package com.ixrevan.sns.core.domain

import android.annotation.SuppressLint
import android.graphics.RectF
import androidx.annotation.WorkerThread
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.ixrevan.sns.core.domain.SNBFaceDetector.FaceDetectorResult
import com.ixrevan.sns.core.domain.SNBFaceDetector.RawImage
import com.ixrevan.sns.core.domain.SNBFaceDetector.Size

class MLKitFaceDetector : SNBFaceDetector {

    /**
     * Null until start() and after stop(); while null, processImage does nothing and the callback
     * is never called.
     */
    private var detector: FaceDetector? = null

    override fun start() {
        // Closes any earlier client so repeated start() calls do not leave one open.
        stop()

        detector = FaceDetection.getClient(
            FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                .setMinFaceSize(0.4f)
                .build()
        )
    }

    override fun stop() {
        detector?.close()
        detector = null
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun processImage(
        captureBox: RectF,
        format: Int,
        orientation: Int,
        width: Int,
        height: Int,
        byteArray: ByteArray,
        callback: (FaceDetectorResult) -> Unit
    ) {
        val image = InputImage.fromByteArray(byteArray, width, height, orientation, format)
        val rawImage = RawImage(byteArray, width, height, format, orientation)
        // Detection runs asynchronously, so the callback fires later from a task listener, not
        // before processImage returns.
        detector?.process(image)
            ?.addOnSuccessListener {
                val result: FaceDetectorResult = when {
                    it.isEmpty() -> FaceDetectorResult.NoFace(rawImage)
                    it.count() > 1 -> FaceDetectorResult.TooManyFaces(rawImage)
                    else -> {
                        val size = Size(height, width)
                        processFace(captureBox, it.first(), rawImage, size)
                    }
                }

                callback(result)
            }
            ?.addOnFailureListener {
                // A failed detection is reported to the caller as NoFace, not as an error.
                callback(FaceDetectorResult.NoFace(rawImage))
            }
    }

    @WorkerThread
    private fun processFace(captureBox: RectF, face: Face, image: RawImage, size: Size): FaceDetectorResult {
        val box = face.boundingBox

        val width = size.width.toFloat()
        val height = size.height.toFloat()

        // Flips horizontally and scales to 0..1: with size.width 480 and box left 100, right 200,
        // the new left is (480-200)/480 ≈ 0.583 and the new right is (480-100)/480 ≈ 0.792.
        val faceBox = RectF(
            (size.width - box.right) / width, // accountForMirroringInPercents
            box.top / height,
            (size.width - box.left) / width, // accountForMirroringInPercents
            box.bottom / height
        )

        return when {
            // The whole face box must lie inside captureBox, in the same 0..1 coordinates.
            !captureBox.contains(faceBox) -> FaceDetectorResult.NotInCaptureBox(image, faceBox)
            else -> FaceDetectorResult.FaceSegment(image, size, faceBox)
        }
    }
}
