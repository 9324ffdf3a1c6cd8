/*
 * Draws the rollover crosshair as one vertical and one horizontal line through lastUpdatePoint.
 * Both lines span the whole canvas and are drawn only while that point is valid.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader

import androidx.core.content.ContextCompat

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.utility.getColorFromAttr
import com.ixvevio.charting.modifiers.behaviors.DrawableBehavior
import com.ixvevio.charting.visuals.IIxveVioSurface

import kotlin.math.min

class CustomRolloverDrawableBehavior(context: Context) :
    DrawableBehavior<CustomRolloverModifier>(CustomRolloverModifier::class.java) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineWidth: Float = context.resources.getDimension(R.dimen.ixvevio_tooltip_line_thickness)
    private val lineGradientStart: Int =
        context.getColorFromAttr(R.attr.colorOnSurface)
    private val lineGradientEnd: Int = ContextCompat.getColor(context, android.R.color.transparent)

    init {
        // Once a shader is set, the paint takes its colours from the shader, so white here only
        // supplies full opacity.
        linePaint.let {
            it.color = Color.WHITE
            it.strokeWidth = lineWidth
            it.style = Paint.Style.STROKE
        }
    }

    override fun onDrawOverlay(canvas: Canvas) {
        if (isLastPointValid) {
            val height = canvas.height.toFloat()
            val width = canvas.width.toFloat()
            val radius = min(width, height)

            // A new gradient is built on each draw because its centre follows the touch point. The
            // colour fades from colorOnSurface at the point to transparent at the radius. On a
            // 1080 by 600 canvas the radius is 600, and CLAMP keeps anything farther than 600
            // pixels fully transparent.
            linePaint.shader = RadialGradient(
                lastUpdatePoint.x, lastUpdatePoint.y, radius,
                lineGradientStart,
                lineGradientEnd,
                Shader.TileMode.CLAMP
            )

            canvas.drawLine(lastUpdatePoint.x, 0f, lastUpdatePoint.x, height, linePaint)
            canvas.drawLine(0f, lastUpdatePoint.y, width, lastUpdatePoint.y, linePaint)
        }
    }

}
