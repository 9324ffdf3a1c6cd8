/*
 * Draws marks on a canvas from a list given to setData: each Masks.Line becomes a dashed
 * horizontal line across the full width with a right-aligned label above it, and each Masks.Dot
 * becomes a dashed segment from its start point to its end point in the dot's own color. Sizes and
 * colors come from the MarksView styled attributes, which are read once in the constructor. Each
 * onDraw reads them together with the shared dots list. setData replaces that list and
 * invalidates, so the next draw shows only the new marks, in list order.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.dalneza.brokstock.R

class MarksView(
            context: Context,
            attrs: AttributeSet?
            ) :
        View(context, attrs) {
    /**
     * Параметры отрисовки
     */
    private var dashStrikeWidth = 2f
    private var circleStrokeWidth = 10f
    private var dashEffectPaint = floatArrayOf(15f, 20f)
    private var circleRadius = 10f
    private var strokeWidth = 3f
    private var textSize = 25f
    private var color1 = Color.WHITE
    private var color2 = Color.GRAY
    private var textColor = Color.GRAY


    /**
     * Marks are drawn in this order on every onDraw, so later entries paint over earlier ones.
     * Position matters: only the entry at index 0 gets the start circle.
     */
    internal val dots: MutableList<Masks> = mutableListOf()

    init {
        // The attributes are resolved against the theme with no default style. The array is
        // recycled in the finally block even if a read throws.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MarksView, 0, 0
                                                                )

        // Indices into R.styleable.MarksView
        try {
            // A dimension missing from the XML reads as 0 and replaces the field's initial value.
            dashStrikeWidth = typedArray.getDimension(
                    R.styleable.MarksView_marksDashStrikeWidth, 0.0f
                                            )
            circleStrokeWidth = typedArray.getDimension(
                    R.styleable.MarksView_marksCircleStrokeWidth, 0.0f
                                              )
            // This is the two-entry interval array for DashPathEffect: the on length, then the off
            // length. For example, a length of 15 and a gap of 20 repeat every 35 px along the
            // path.
            dashEffectPaint = floatArrayOf(
                    typedArray.getDimension(
                            R.styleable.MarksView_marksDashLength, 0.0f
                                  ),
                    typedArray.getDimension(
                            R.styleable.MarksView_marksDashGap, 0.0f
                                  )
                                          )
            circleRadius = typedArray.getDimension(
                    R.styleable.MarksView_marksCircleRadius, 0.0f
                                         )
            strokeWidth = typedArray.getDimension(
                    R.styleable.MarksView_marksLineWidth, 0.0f
                                        )
            strokeWidth = typedArray.getDimension(
                    R.styleable.MarksView_marksStrokeWidth, 0.0f
                                        )
            textSize = typedArray.getDimension(
                    R.styleable.MarksView_marksTextSize, 0.0f
                                     )
            // Unlike the dimensions, the colors keep their white or gray default when the
            // attribute is absent.
            color1 = typedArray.getColor(R.styleable.MarksView_marksColor1, Color.WHITE)
            color2 = typedArray.getColor(R.styleable.MarksView_marksColor2, Color.GRAY)
            textColor = typedArray.getColor(R.styleable.MarksView_marksTextColor, Color.GRAY)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(
            canvas: Canvas?
                       ) {
        super.onDraw(canvas)
        // The index is used only by Dot entries, to decide whether to draw the start circle.
        dots.forEachIndexed { index, masks ->
            when (masks) {
                is Masks.Line -> canvas?.let {
                    val (title, y, dotPadding) = masks
                    val width = measuredWidth.toFloat()
                    val height = measuredHeight.toFloat()

                    val path = Path()
                    path.moveTo(
                            START,
                            height / 2
                               )
                    path.quadTo(
                            width / 2,
                            height / 2,
                            width,
                            height
                               )
                    Paint().apply {
                        isAntiAlias = true
                        isAntiAlias = true
                        color = color2
                        strokeWidth = dashStrikeWidth
                        style = Paint.Style.STROKE
                        pathEffect = DashPathEffect(
                                dashEffectPaint, 0f
                                                   )
                    }.apply {
                        // The dashed line runs from START to the measured width at the mark's y,
                        // in color2.
                        it.drawLine(
                                START, y, width, y, this
                                   )
                    }

                    Paint().apply {
                        isAntiAlias = true
                        textSize = this@MarksView.textSize
                        // With right alignment, the x passed to drawText is where the text ends.
                        // For a width of 1000 and a dotPadding of 8, the label ends at x 992 and
                        // its baseline sits 8 px above the line.
                        textAlign = Paint.Align.RIGHT
                        color = textColor
                    }.apply {
                        it.drawText(
                                title, width - dotPadding, y - dotPadding, this
                                   )
                    }
                }
                is Masks.Dot -> canvas?.let {
                    val (color, xStart, yStart, xEnd, yEnd) = masks
                    val width = measuredWidth.toFloat()
                    val height = measuredHeight.toFloat()

                    val path = Path()
                    path.moveTo(
                            START,
                            height / 2
                               )
                    path.quadTo(
                            width / 2,
                            height / 2,
                            xEnd,
                            yEnd
                               )


                    // The outline circle in color1 is drawn around the start point only when this
                    // Dot is first in the list. A Dot at any other index gets no circle, and a
                    // list that starts with a Line gets none at all.
                    if (index == 0) {
                        Paint().apply {
                            isAntiAlias = true
                            style = Paint.Style.STROKE
                            this.color = color1
                            strokeWidth = this@MarksView.strokeWidth
                            isDither = true
                        }.apply {
                            it.drawCircle(
                                    xStart, yStart, circleRadius, this
                                         )
                        }
                    }

                    // This is a straight segment from the start point to the end point. It is
                    // dashed with the same interval array as the Line marks, but drawn in the
                    // dot's own color.
                    val path2 = Path().apply {
                        moveTo(
                                xStart,
                                yStart
                                   )
                        lineTo(
                                xEnd,
                                yEnd
                                   )
                    }

                    Paint().apply {
                        isAntiAlias = true
                        isAntiAlias = true
                        this.color = color
                        strokeWidth = dashStrikeWidth
                        style = Paint.Style.STROKE
                        pathEffect = DashPathEffect(
                                dashEffectPaint, 0f
                                                   )
                    }.apply {
                        it.drawPath(
                                path2, this
                                   )
                    }

                    Paint().apply {
                        isAntiAlias = true
                        style = Paint.Style.FILL
                        this.color = color
                        strokeWidth = circleStrokeWidth
                        isAntiAlias = true
                        isDither = true

                    }
                }
            }
        }
    }

    /**
     * Copies the given entries into dots, dropping the previous ones, and requests a redraw. An
     * empty list leaves the view blank on the next draw.
     */
    fun setData(
            data: List<Masks>
               ) {
        dots.clear()
        dots.addAll(data)
        invalidate()
    }

    /**
     * A Line is placed by its y alone and spans the view's width. A Dot carries canvas coordinates
     * for both of its ends.
     */
    sealed class Masks {
        data class Dot(
                @ColorInt val color: Int,
                val xStart: Float,
                val yStart: Float,
                val xEnd: Float,
                val yEnd: Float
                      ) : Masks()

        data class Line(val title: String, val y: Float, val dotPadding: Float) : Masks()
    }

    private companion object {
        /**
         * The left x where every Line starts.
         */
        const val START = 0f
    }
}
