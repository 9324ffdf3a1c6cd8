/*
 * Draws a semicircular gauge made of two gradient-stroked arcs, with a percentage label under each
 * end. drawChart stores the model, precomputes both labels and their pixel bounds, and invalidates
 * the view. onDraw then uses the stored value to size the two arcs, and drawArc builds each one
 * from the view's current width and height. Nothing is drawn until drawChart has been called once.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.dalneza.brokstock.R
import com.dalneza.brokstock.presentation.model.HalfDonutModel
import com.dalneza.brokstock.utility.formatPercent
import com.dalneza.brokstock.utility.toPx

class HalfDonutView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private var lineWidth = 80f
    /**
     * This is computed while width is still 0. drawArc recalculates it on every draw, along with
     * the center, oval and paint.
     */
    private var chartRadius = width / 2f - lineWidth / 2
    private var chartCenterX: Float = 0f
    private var chartCenterY: Float = 0f
    private var linePaint = Paint()
    private var path = Path()
    private var oval = RectF()
    private var firstTextPaint = Paint()
    private var secondTextPaint = Paint()
    private var firstText = ""
    private val firstTextBound = Rect()
    private var secondText = ""
    private val secondTextBound = Rect()

    private var data: HalfDonutModel? = null

    init {
        // The TypedArray is recycled in finally even if reading fails. A missing line-width
        // attribute yields 0, which replaces the 80f initializer.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.HalfDonutView, 0, 0)
        try {
            // Index 1: arc thickness, index 0: text size
            lineWidth = attributes.getDimension(R.styleable.HalfDonutView_donutLineWidth, 0f)
            // Both label paints read the same size attribute, defaulting to 12.toPx().
            firstTextPaint.textSize =
                attributes.getDimensionPixelSize(R.styleable.HalfDonutView_donutLabelSize, 12.toPx()).toFloat()
            secondTextPaint.textSize =
                attributes.getDimensionPixelSize(R.styleable.HalfDonutView_donutLabelSize, 12.toPx()).toFloat()
        } finally {
            attributes.recycle()
        }
    }

    private fun drawArc(
        canvas: Canvas,
        startAngle: Float,
        sweepAngle: Float,
        startColor: Int,
        endColor: Int
    ) {
        // The radius is half the width less half the stroke and 4.toPx(), so the stroke stays
        // inside the view. For example, width 400, stroke 40 and 4.toPx() of 8 give 200 − 20 − 8 =
        // 172.
        chartRadius = (width / 2f - lineWidth / 2) - 4.toPx()
        linePaint = Paint().apply {
            isAntiAlias = true
            // The gradient runs from y = 0 to the view's height, going from the start color to the
            // end color.
            setShader(
                LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.MIRROR
                )
            )
            strokeWidth = lineWidth
            style = Paint.Style.STROKE
        }
        path = Path()
        chartCenterX = width / 2f
        chartCenterY = height / 2f
        oval = RectF()
        oval.set(
            chartCenterX - chartRadius,
            chartCenterY - chartRadius,
            chartCenterX + chartRadius,
            chartCenterY + chartRadius
        )
        // Angles follow the Canvas convention, clockwise from 3 o'clock, so 180 is the left end
        // and a positive sweep climbs over the top toward the right.
        path.addArc(oval, startAngle, sweepAngle)
        canvas.drawPath(path, linePaint)
    }

    fun drawChart(model: HalfDonutModel) {
        data = model
        // value is treated as a percentage, and the second label shows its complement: 63 gives
        // 37.
        firstText = model.value.formatPercent(context).filterNot { it.isWhitespace() }
        firstTextPaint.color = model.firstStartColor
        // Bounds are measured once here, so onDraw can position the text without measuring it
        // again.
        firstTextPaint.getTextBounds(firstText, 0, firstText.length, firstTextBound)
        secondText = (100 - model.value).formatPercent(context).filterNot { it.isWhitespace() }
        secondTextPaint.color = model.secondStartColor
        secondTextPaint.getTextBounds(secondText, 0, secondText.length, secondTextBound)
        invalidate()
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        data?.let { model ->
            val arcAngle = model.value * 180 / 100f
            drawArc(canvas, startAngle = 180f, sweepAngle = arcAngle, model.firstStartColor, model.firstEndColor)
            drawArc(
                canvas,
                startAngle = 180f + arcAngle,
                sweepAngle = 180f - arcAngle,
                model.secondStartColor,
                model.secondEndColor
            )
            // Labels sit one text height plus 8.toPx() below y = width / 2. The first starts at
            // the left edge, and the second ends 2.toPx() short of the right edge.
            canvas.drawText(firstText, 0f, width / 2f + firstTextBound.height() + 8.toPx(), firstTextPaint)
            canvas.drawText(
                secondText,
                width.toFloat() - secondTextBound.width() - 2.toPx(),
                width / 2f + secondTextBound.height() + 8.toPx(),
                secondTextPaint
            )
        }
    }
}
