/*
 * Draws a ring split into arcs whose lengths are proportional to each ArcPoint's count. Each arc
 * is stroked with a top-to-bottom gradient between the point's two colors. drawCircle copies the
 * points, sums their counts and invalidates. onDraw then lays the arcs end to end from angle 0,
 * which is the 3 o'clock position on an Android canvas, going clockwise.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.dalneza.brokstock.R

class DonutView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * This default applies when the layout sets no strokeWidth attribute.
     */
    private var strokeWidth = 80f
    /**
     * Sum of all counts, recomputed on every drawCircle; each arc's sweep is its count's share of
     * 360 degrees.
     */
    private var total = 0
    private val points = mutableListOf<ArcPoint>()

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DonutView,
            0, 0
        ).apply {
            try {
                strokeWidth = getDimension(R.styleable.DonutView_strokeWidth, strokeWidth)
            } finally {
                recycle()
            }
        }
    }

    fun drawCircle(points: List<ArcPoint>) {
        this.points.clear()
        this.points.addAll(points)
        // Counts 1, 2 and 1 sum to 4.
        this.total = points.fold(0) { sum, point ->
            sum + point.count
        }
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        var startAngle = 0f

        if (canvas == null) return

        points.forEach {
            // With counts 1, 2 and 1, the sweeps are 90, 180 and 90, so the arcs start at 0, 90
            // and 270 degrees.
            val sweepAngle = 360f / total * it.count
            drawArc(canvas, startAngle, sweepAngle, it.color, it.color2)
            startAngle += sweepAngle
        }
    }

    private fun drawArc(
        canvas: Canvas,
        startAngle: Float,
        sweepAngle: Float,
        color: Int,
        color2: Int
    ) {
        // The radius comes from the width alone, inset by half the stroke: width 400 and stroke 80
        // give radius 160, so the stroke spans 120 to 200 from the center.
        val radius = width / 2f - strokeWidth / 2
        val paint = Paint().apply {
            isAntiAlias = true
            // The gradient spans the whole view height, so an arc's color depends on its vertical
            // position, not its angle.
            shader = LinearGradient(
                0f,
                0f,
                0f,
                this@DonutView.height.toFloat(),
                color,
                color2,
                Shader.TileMode.MIRROR
            )
            strokeWidth = this@DonutView.strokeWidth
            style = Paint.Style.STROKE
        }
        val path = Path()
        val rectF = RectF().apply {
            val centerFW = this@DonutView.width / 2f
            val centerFH = this@DonutView.height / 2f
            set(
                centerFW - radius,
                centerFH - radius,
                centerFW + radius,
                centerFH + radius
            )
        }
        path.apply {
            addArc(rectF, startAngle, sweepAngle)
        }
        canvas.drawPath(path, paint)
    }

    /**
     * count sets the arc's share of the ring; color and color2 are the top and bottom gradient
     * colors.
     */
    class ArcPoint(val count: Int, val color: Int, val color2: Int)
}
