/*
 * Converts each incoming camera frame into an encrypted, Base64-encoded liveness fragment and
 * passes it as a LivenessEvent to the wrapped emitter. For each frame, emit does these steps in
 * order: it derives a fresh key and JPEG-encodes the image, shrinking it to 720 pixels wide in
 * save mode. It then builds a JSON capture record, scrambles both byte arrays and packs them into
 * a length-prefixed buffer. It encrypts that buffer under AES/GCM with the session secret key and
 * wraps the result with the public key and the key bytes. Shared state lives in the
 * LivenessViewModel: requiredFragments gates the work, capturedFragments decides when a preview
 * image is kept, and pendingData is consumed once sent.
 */
package app.internal.face.liveness.facedetection

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.Surface
import app.calibration.CaptureInfo
import app.facedetection.LivenessViewModel
import app.calibration.FaceFilter
import app.calibration.LivenessEvent
import app.calibration.LivenessFragment
import app.internal.face.liveness.token.ByteScrambler
import com.ixrevan.sns.core.common.FastBlur
import com.ixrevan.sns.core.common.ImageEncoder
import com.ixrevan.sns.core.common.deviceName
import com.ixrevan.sns.core.common.rotate
import com.ixrevan.sns.core.domain.SNBFaceDetector
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.InvalidParameterException
import java.security.SecureRandom
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Turns each frame (image, preview size, orientation) into one encrypted, Base64 liveness
 * fragment, and only while requiredFragments is nonzero.
 */
internal class CalibrationCollector(
        private val emitter: FlowCollector<LivenessEvent>,
        private val viewModel: LivenessViewModel,
) : FlowCollector<Triple<SNBFaceDetector.RawImage, SNBFaceDetector.Size, String>> {

    override suspend fun emit(value: Triple<SNBFaceDetector.RawImage, SNBFaceDetector.Size, String>) {
        // When requiredFragments is zero the frame does nothing: nothing is encoded, stored or
        // emitted.
        if (viewModel.requiredFragments != 0) {
            val (image, scaledSize, orientation) = value

            val key = try {
                // The seed is the first 8 bytes of the decoded savedSessionId mixed with a fresh
                // random long per frame; bad Base64 or fewer than 8 bytes throws and falls to a
                // nanoTime seed.
                val bb = ByteBuffer.wrap(Base64.decode(viewModel.savedSessionId, Base64.NO_WRAP))
                val seed = bb.getLong(0) xor SecureRandom().nextLong()
                ByteScrambler.generateKey(seed)
            } catch (t: Exception) {
                Timber.e(t)
                ByteScrambler.generateKey(System.nanoTime())
            }
            // The same key bytes serve three roles: the first byte is the scramble modifier, the
            // first 8 bytes are the scramble long, and the whole array is the GCM IV; getLong(0)
            // throws if the key is shorter than 8 bytes.
            val scrambleMod = key[0]

            val keyAsLong = ByteBuffer.wrap(key).getLong(0)

            // Encoded at JPEG quality 92; the rescaled copy below is re-compressed at the same
            // quality.
            var imageSegment = ImageEncoder.encodeImage(image, 92)

            try {
                // Only frames wider than 720 in save mode are shrunk, keeping the aspect ratio: a
                // 1280x960 frame gets a scaleFactor of 1.777..., which gives 720x540. Any decode
                // or scale failure is logged, and the unscaled JPEG is sent instead.
                if (viewModel.livenessSaveMode && imageSegment.width > 720.0f) {
                    val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(imageSegment.jpeg))
                    val scaleFactor = bitmap.width / 720.0f
                    val scaledBitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            (bitmap.width / scaleFactor).toInt(),
                            (bitmap.height / scaleFactor).toInt(),
                            true
                    )
                    val baos = ByteArrayOutputStream()
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 92, baos)
                    imageSegment = SNBFaceDetector.Image(
                            scaledBitmap.width,
                            scaledBitmap.height,
                            baos.toByteArray()
                    )

                    // Both bitmaps are recycled only after their bytes have been copied into the
                    // new Image.
                    bitmap.recycle()
                    scaledBitmap.recycle()
                }
            } catch (t: Exception) {
                Timber.e("segment scaling error: $t")
                viewModel.logError(t)
            }


            // Only on the frame where capturedFragments reaches requiredFragments, stores a rotated, 1/8-size
            // blurred copy in lastImage; 720x540 gives 90x67. Failures are only logged.
            if (viewModel.capturedFragments == viewModel.requiredFragments) {
                try {
                    val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(imageSegment.jpeg))
                    val rotatedBitmap = bitmap.rotate(Surface.ROTATION_180)
                    
                    val scaleFactor = 8.0f
                    val scaledBitmap = Bitmap.createScaledBitmap(
                            rotatedBitmap,
                            (rotatedBitmap.width / scaleFactor).toInt(),
                            (rotatedBitmap.height / scaleFactor).toInt(),
                            true
                    )
                    viewModel.lastImage = FastBlur.doBlur(scaledBitmap, 20, true)
                    rotatedBitmap.recycle()
                } catch (t: Throwable) {
                    viewModel.logError(t)
                }
            }

            // The capture record holds the preview size (scaledSize), the raw image size, the
            // orientation string inside a FaceFilter, and the current time formatted by
            // LivenessViewModel.dateFormat; pendingData is included only when it has a status.
            val captureInfo = viewModel.gson.toJson(
                    CaptureInfo(
                            viewModel.userAgent,
                            viewModel.sessionId,
                            deviceName,
                            scaledSize.width,
                            scaledSize.height,
                            "user",
                            null,
                            LivenessViewModel.dateFormat.format(Calendar.getInstance().time),
                            image.width,
                            image.height,
                            FaceFilter(orientation, 0),
                            viewModel.pendingData.takeIf { it?.hasStatus() == true },
                            0,
                    )
            ).toByteArray(Charsets.UTF_8)


            // This must run after the JSON above has read pendingData: a pending item with a
            // status goes out in this one fragment and is then cleared, while one without a status
            // stays for a later frame.
            viewModel.pendingData?.let { pd ->
                if (pd.hasStatus()) viewModel.pendingData = null
            }

            // Nothing is returned or kept from these calls, so the buffer below packs whatever the
            // two arrays hold after them.
            ByteScrambler.scramble(captureInfo, 0, captureInfo.size, scrambleMod, keyAsLong)
            ByteScrambler.scramble(imageSegment.jpeg, 0, imageSegment.jpeg.size, scrambleMod, keyAsLong)

            // capture info len (4), capture info bytes, image len (4), image bytes.
            val dataBuffer = ByteBuffer.allocate(4 + captureInfo.size + 4 + imageSegment.jpeg.size)
            dataBuffer.putInt(captureInfo.size)
            dataBuffer.put(captureInfo)
            dataBuffer.putInt(imageSegment.jpeg.size)
            dataBuffer.put(imageSegment.jpeg)

            // A missing session key throws out of emit after all the image work is done, so no
            // fragment is emitted for this frame.
            val secret = viewModel.storage.secretKey ?: throw InvalidParameterException("Session key is not set")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding", "SC")
            // GCM appends its authentication tag, so encrypted is longer than plainData; the IV is
            // the per-frame key, which the envelope below also carries unencrypted.
            cipher.init(Cipher.ENCRYPT_MODE, secret, IvParameterSpec(key))

            val plainData = dataBuffer.array()
            val encrypted = cipher.doFinal(plainData)

            val pubKeyEncoded = viewModel.storage.keyPair.public.encoded

            // header byte (1), pubKey len (2), pubKey bytes, key bytes, encrypted len (4), encrypted bytes.
            val encryptedBuffer = ByteBuffer.allocate(1 + 2 + pubKeyEncoded.size + key.size + 4 + encrypted.size)
            encryptedBuffer.put(2.toByte())
            // The public key length is written as a 16-bit short, so the encoded key must fit in
            // that range to be read back correctly.
            encryptedBuffer.putShort(pubKeyEncoded.size.toShort())
            encryptedBuffer.put(pubKeyEncoded)
            encryptedBuffer.put(key)
            encryptedBuffer.putInt(encrypted.size)
            encryptedBuffer.put(encrypted)

            val res = encryptedBuffer.array()

            // NO_WRAP keeps the fragment string free of line breaks.
            val base64 = Base64.encodeToString(res, Base64.NO_WRAP)

            val fragment = LivenessEvent("livenessFragment", null, LivenessFragment(base64), null, null, 0)
            // requiredFragments is checked again here; if it is zero now, the built fragment is dropped.
            if (viewModel.requiredFragments != 0) {
                emitter.emit(fragment)
            }
        }
    }
}
