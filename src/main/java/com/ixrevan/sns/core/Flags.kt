/*
 * Maps a two-letter country code onto its regional-indicator emoji pair and wraps it in a Drawable
 * that paints that text centred in its bounds at 24 dp; any other code gives null.
 */
package com.ixrevan.sns.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.ixrevan.sns.core.common.Country

/** The country's flag, drawn as its flag emoji (the regional-indicator pair of its code). */
fun Country.getFlagDrawable(context: Context): Drawable? {
    val code = countryCodeName.uppercase()
    if (code.length != 2 || !code.all { it in 'A'..'Z' }) return null
    // Each letter becomes U+1F1E6 plus its offset from 'A', so "DE" gives U+1F1E9 U+1F1EA.
    val emoji = code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    // This is 24 dp in pixels: at density 2 it is 48 px, with the text at 38.4 px.
    val size = 24 * context.resources.displayMetrics.density
    return object : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = size * 0.8f; textAlign = Paint.Align.CENTER }

        override fun draw(canvas: Canvas) {
            // ascent is negative and descent positive; subtracting their mean shifts the baseline
            // so the glyph box is centred vertically.
            canvas.drawText(emoji, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint)
        }

        override fun getIntrinsicWidth() = size.toInt()
        override fun getIntrinsicHeight() = size.toInt()
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
