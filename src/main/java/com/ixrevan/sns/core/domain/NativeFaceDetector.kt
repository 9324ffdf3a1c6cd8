/*
 * Detects faces with android.media.FaceDetector and runs synchronously on the calling thread. Each
 * frame is encoded to JPEG, decoded downsampled and copied to RGB_565, and a detector sized to
 * that bitmap looks for at most one face. processFace builds a box around the eye midpoint,
 * mirrors and normalizes it, and checks it against the capture box. Any exception is logged and
 * reported as NoFace.
 */
package com.ixrevan.sns.core.domain

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import android.media.FaceDetector
import androidx.annotation.WorkerThread
import com.ixrevan.sns.core.common.ImageEncoder
import com.ixrevan.sns.core.domain.SNBFaceDetector.FaceDetectorResult
import com.ixrevan.sns.core.domain.SNBFaceDetector.RawImage
import com.ixrevan.sns.core.domain.SNBFaceDetector.Size
import kotlin.math.max
import timber.log.Timber

internal class NativeFaceDetector : SNBFaceDetector {

    /**
     * Created on the first frame from that bitmap's size and reused until stop() clears it.
     */
    private var detector: FaceDetector? = null

    /**
     * Nothing to prepare, since the detector is built on demand.
     */
    override fun start() {}

    override fun stop() {
        detector = null
    }

    override fun processImage(
        captureBox: RectF,
        format: Int,
        orientation: Int,
        width: Int,
        height: Int,
        byteArray: ByteArray,
        callback: (FaceDetectorResult) -> Unit
    ) {
        val rawImage = RawImage(byteArray, width, height, format, orientation)
        var result: FaceDetectorResult
        try {
            // Encoding to JPEG at quality 100 gives BitmapFactory something it can decode.
            val image = ImageEncoder.encodeImage(rawImage, 100)
            val options = BitmapFactory.Options()
            val maxBitmapSize = 512
            // A 1920x1080 frame gives max(3, 2) = 3; values below 1 act as 1, so frames under 512
            // px are decoded at full size.
            options.inSampleSize = max(image.width / maxBitmapSize, image.height / maxBitmapSize)
            val imageBitmap = BitmapFactory.decodeByteArray(image.jpeg, 0, image.jpeg.size, options)
            // android.media.FaceDetector only accepts RGB_565 bitmaps.
            val bitmap = imageBitmap.copy(Bitmap.Config.RGB_565, false)
            val faceSize = 1
            val faces: Array<FaceDetector.Face?> = arrayOfNulls(faceSize)
            val detector = detector ?: FaceDetector(bitmap.width, bitmap.height, faceSize).also { detector = it }
            detector.findFaces(bitmap, faces)

            val count = faces.filterNotNull().count()
            result = when {
                count == 0 -> FaceDetectorResult.NoFace(rawImage)
                count == 1 -> {
                    val firstFace = faces.first { it != null }
                    // The decoded bitmap's size is used, so the face coordinates and the
                    // normalization share the same downsampled pixel space.
                    processFace(captureBox, firstFace!!, rawImage, Size(imageBitmap.width, imageBitmap.height))
                }
                else -> FaceDetectorResult.TooManyFaces(rawImage)
            }
        } catch (ex: Exception) {
            // Decoding or detection errors are logged and end as NoFace, so the callback is still
            // called.
            Timber.e(ex)
            result = FaceDetectorResult.NoFace(rawImage)
        }

        callback(result)
    }

    @WorkerThread
    private fun processFace(captureBox: RectF, face: FaceDetector.Face, image: RawImage, size: Size): FaceDetectorResult {
        // Faces with confidence below 0.3 count as no face.
        if (face.confidence() < 0.3f) {
            return FaceDetectorResult.NoFace(image)
        }

        val midPoint = PointF()
        face.getMidPoint(midPoint)
        // The box spans one eye distance left and right of the midpoint and 1.5 times it up and
        // down: midpoint (200, 150) with distance 40 gives x 160..240 and y 90..210.
        val box = RectF(
            midPoint.x - face.eyesDistance(),
            midPoint.y.toInt() - face.eyesDistance() * 1.5f,
            midPoint.x.toInt() + face.eyesDistance(),
            midPoint.y.toInt() + face.eyesDistance() * 1.5f
        )

        val width = size.width.toFloat()
        val height = size.height.toFloat()

        // Mirrors and scales as in the ML Kit detector: with width 320, box x 160..240 becomes
        // 0.25..0.5.
        val faceBox = RectF(
            (size.width - box.right) / width, // accountForMirroringInPercents
            box.top / height,
            (size.width - box.left) / width, // accountForMirroringInPercents
            box.bottom / height
        )

        return when {
            !captureBox.contains(faceBox) -> FaceDetectorResult.NotInCaptureBox(image, faceBox)
            else -> FaceDetectorResult.FaceSegment(image, size, faceBox)
        }
    }
}
