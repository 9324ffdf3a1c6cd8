/*
 * Draws a series of points as connected line segments spread evenly across the view's width. Each
 * point is scaled vertically between the series minimum and maximum and stroked with a
 * left-to-right gradient. Setting points, the paint or the colours recomputes the cached segment
 * array and shader and requests a redraw. onMeasure rebuilds the same data, because segment
 * spacing and the gradient depend on the measured width.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dalneza.bcstrade.R

class SimpleChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var barWidth = 0f
    private var lines = floatArrayOf()
    private var minPoint = 0f
    private var maxPoint = 0f
    /**
     * Replacing the paint reapplies the gradient shader; the stroke width set in init belongs only
     * to the default paint, so an assigned paint keeps its own.
     */
    var linePaint: Paint = Paint()
        set(value) {
            field = value
            setGradientColorsInner()
            postInvalidate()
        }

    var gradientColors: Pair<Int, Int> = Pair(Color.BLACK, Color.BLACK)
        set(value) {
            field = value
            setGradientColorsInner()
            postInvalidate()
        }
    var points: Array<Float> = arrayOf()
        set(value) {
            // Computed from the new array before the field is set; for example, width 300 and 3
            // points give 150 per segment.
            barWidth = measuredWidth.toFloat() / (value.size - 1)
            minPoint = value.minOrNull() ?: 0f
            // Empty input gives a min and max of 0.
            maxPoint = value.maxOrNull() ?: minPoint
            // Must be assigned before refreshLinesInner, which reads points.
            field = value
            refreshLinesInner()
            setGradientColorsInner()
            postInvalidate()
        }

    init {
        linePaint.strokeWidth = resources.getDimension(R.dimen.ixvevio_tooltip_line_thickness)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawLines(lines, linePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is known only after measuring, so the spacing, lines and gradient are rebuilt
        // here.
        barWidth = measuredWidth.toFloat() / (points.size - 1)
        refreshLinesInner()
        setGradientColorsInner()
        invalidate()
    }

    fun refreshLinesInner() {
        val height = measuredHeight

        if (points.isEmpty()) {
            lines = floatArrayOf()
            return
        }

        // Canvas.drawLines takes four floats per segment (x0, y0, x1, y1), and n points make n - 1
        // segments.
        val arr = arrayOfNulls<Float>((points.size - 1) * 4);
        // Y is inverted. With height 200 and range 10..20, a point of 15 maps to y 100. A flat
        // series has no range, so it is drawn along the vertical middle.
        val range = maxPoint - minPoint
        fun y(point: Float) = if (range == 0f) height / 2f else
            height.toFloat() - (point - minPoint) / range * height.toFloat()
        for (i in 0 until points.size - 1) {
            arr[i * 4 + 0] = i * barWidth
            arr[i * 4 + 1] = y(points[i])
            arr[i * 4 + 2] = (i + 1) * barWidth
            arr[i * 4 + 3] = y(points[i + 1])
        }

        lines = arr.filterNotNull().toFloatArray()
    }

    fun setGradientColorsInner() {
        // Horizontal gradient from x 0 to the measured width, clamped beyond it; before measuring,
        // that width is 0.
        linePaint.shader = LinearGradient(
            0f,
            0f,
            measuredWidth.toFloat(),
            0f,
            gradientColors.first,
            gradientColors.second,
            Shader.TileMode.CLAMP
        )
    }
}
