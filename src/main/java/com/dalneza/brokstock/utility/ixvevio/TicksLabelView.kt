/*
 * Draws a list of right-aligned text labels stacked from bottom to top in equal slots. Each label
 * is outlined in the background colour so it stays readable over the chart. The list starts with
 * labelsSize empty strings, which callers replace by index before the view is drawn.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.dalneza.bcstrade.R

/**
 * The lint constructor warning is silenced because the extra labelsSize parameter means the view
 * is built only in code.
 */
@SuppressLint("ViewConstructor")
class TicksLabelView(context: Context, private val labelsSize: Int) : View(context) {

    val textPaint: Paint
    val strokePaint: Paint
    val labels: MutableList<String>
    /**
     * Computed from the current height and label count on each access.
     */
    private val itemHeight: Float get() = height / (labels.size.toFloat() + 1)
    /**
     * Read once, on first use while drawing.
     */
    private val margin by lazy { context.resources.getDimension(R.dimen.ixvevio_y_ticks_label_margin) }

    init {
        textPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.ixvevio_tick_text_color)
            textSize = resources.getDimension(R.dimen.ixvevio_text_size)
            textAlign = Paint.Align.RIGHT
        }

        strokePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorBackground)
            textSize = resources.getDimension(R.dimen.ixvevio_text_size)
            textAlign = Paint.Align.RIGHT
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.ixvevio_text_stroke)
        }

        labels = MutableList(labelsSize) { "" }
    }

    override fun onDraw(canvas: Canvas) {
        labels.forEachIndexed { index, s ->
            val x: Float = width - margin
            // For example, height 500 and four labels give slots of 100; index 0 sits at 400 -
            // margin and index 3 at 100 - margin, so the first label is lowest.
            val y: Float = (labels.size - index) * itemHeight - margin

            // The stroke is drawn first and the fill on top, so the fill sits inside a
            // background-coloured outline.
            canvas.drawText(s, x, y, strokePaint)
            canvas.drawText(s, x, y, textPaint)
        }

        super.onDraw(canvas)
    }
}
