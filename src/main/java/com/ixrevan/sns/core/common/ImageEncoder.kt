package com.ixrevan.sns.core.common

import android.graphics.Rect
import android.graphics.YuvImage
import com.ixrevan.sns.core.domain.SNBFaceDetector
import java.io.ByteArrayOutputStream

object ImageEncoder {

    /** Encodes a camera frame (NV21 or YUY2) as a JPEG of the given quality (0..100). */
    fun encodeImage(image: SNBFaceDetector.RawImage, quality: Int): SNBFaceDetector.Image {
        val out = ByteArrayOutputStream()
        YuvImage(image.data, image.format, image.width, image.height, null)
            .compressToJpeg(Rect(0, 0, image.width, image.height), quality, out)
        return SNBFaceDetector.Image(image.width, image.height, out.toByteArray())
    }
}
