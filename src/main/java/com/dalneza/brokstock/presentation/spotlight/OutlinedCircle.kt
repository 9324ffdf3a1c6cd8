/*
 * Spotlight shape that draws the same circle twice at the touch point. The first pass uses the
 * paint supplied by the caller, and the second uses its own stroke-only paint to add a coloured
 * ring. Both passes use radius multiplied by value, so the fill and the outline scale together as
 * value changes.
 */
package com.dalneza.brokstock.presentation.spotlight

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.AccelerateDecelerateInterpolator

import com.takusemba.spotlight.shape.Shape

import java.util.concurrent.TimeUnit

class OutlinedCircle(
    private val radius: Float,
    color: Int,
    strokeWidth: Float,
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR
) : Shape {

    /**
     * Built once per shape. STROKE style paints only a ring of width strokeWidth, centred on the
     * circle's edge.
     */
    private val outlinePaint = Paint().apply {
        setColor(color)
        setStrokeWidth(strokeWidth)
        setStyle(Paint.Style.STROKE)
        setAntiAlias(true)
    }

    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        canvas.drawCircle(point.x, point.y, radius * value, paint)
        canvas.drawCircle(point.x, point.y, radius * value, outlinePaint)
    }

    companion object {
        /**
         * Converting milliseconds to milliseconds leaves the value at 300.
         */
        private val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(300)
        private val DEFAULT_INTERPOLATOR = AccelerateDecelerateInterpolator()
    }
}
