package com.ixrevan.sns.core.common

import android.graphics.Bitmap

object FastBlur {

    /**
     * Blurs with a box blur of the given radius, run twice (rows, then columns) for a near-gaussian
     * look. With [canReuseInBitmap] the source is blurred in place, else a copy.
     */
    fun doBlur(source: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
        val bitmap = if (canReuseInBitmap && source.isMutable) source else source.copy(Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(maxOf(w, h))
        for (y in 0 until h) blurLine(pixels, y * w, 1, w, radius, buffer)
        for (x in 0 until w) blurLine(pixels, x, w, h, radius, buffer)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    private fun blurLine(pixels: IntArray, start: Int, step: Int, length: Int, radius: Int, out: IntArray) {
        for (i in 0 until length) {
            var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
            for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                val p = pixels[start + k * step]
                a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF; n++
            }
            out[i] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
        }
        for (i in 0 until length) pixels[start + i * step] = out[i]
    }
}
