/*
 * Draws a six-year line chart: year labels along the bottom edge, an axis line yShift above the
 * bottom, and two series drawn as paths. Callers set the public fields (points,
 * oldestChartPointDate, minY, maxY, yShift, newestYear, calendar, yearTextBound) before the view
 * draws. onDraw recomputes the x scale from the current width and rebuilds both paths from scratch
 * each time. A point's x is its whole days since oldestChartPointDate times one day's width, and
 * its y is scaled between minY and maxY.
 */
package com.dalneza.brokstock.utility.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.SmartScoreChartPointModel
import com.dalneza.brokstock.utility.toPx

import java.util.Calendar
import java.util.Comparator
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min

@SuppressLint("ViewConstructor")
class SmartScoreChartView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Millisecond date that day offsets of points are measured from.
     */
    var oldestChartPointDate: Long = 0L
    var newestChartPointDate = 0L
    /**
     * Its DAY_OF_YEAR sets where the current year's label starts.
     */
    var calendar: Calendar = Calendar.getInstance()
    var spChartPoints: List<SmartScoreChartPointModel> = listOf()

    var smartScoreChartPoints: List<SmartScoreChartPointModel> = listOf()

    var oneDayWidth: Float = 0f
    var shiftFromStartOfYear: Float = 0f
    /**
     * minY and maxY are shared by both series, so both are plotted on one vertical scale.
     */
    var minY = 0f
    var maxY = 0f
    /**
     * Pixels kept below the axis line; the year labels have their baseline at the bottom edge,
     * inside this band.
     */
    var yShift = 0f

    internal val xAxisLabelPaint = Paint().apply {
        textSize = 8.toPx().toFloat()
        color = context.getColor(R.color.colorOnSurface50)
    }
    private val xAxisLinePaint = Paint().apply {
        color = context.getColor(R.color.list_item_divider)
        strokeWidth = 1.toPx().toFloat()
    }
    private val smartScoreChartPaint = Paint().apply {
        color = context.getColor(R.color.banner_blue)
        strokeWidth = 1.toPx().toFloat()
        style = Paint.Style.STROKE
    }
    private val spChartPaint = Paint().apply {
        color = context.getColor(R.color.colorOnSurface50)
        strokeWidth = 1.toPx().toFloat()
        style = Paint.Style.STROKE
    }
    /**
     * Only its width is read, to keep the first and last year labels inside the view; nothing in
     * this class measures it.
     */
    internal val yearTextBound = Rect()
    var newestYear = 0

    companion object {
        /**
         * Both comparators order points by ascending dateInMillis; they cast to
         * SmartScoreChartPointModel, so using them on any other type throws ClassCastException.
         */
        class DrawChartSortedBy1<T> : Comparator<T> {
            override fun compare(item1: T, item2: T): Int {
                return compareValues(
                    (item1 as SmartScoreChartPointModel).dateInMillis,
                    (item2 as SmartScoreChartPointModel).dateInMillis
                )
            }
        }

        class DrawChartSortedBy2<T> : Comparator<T> {
            override fun compare(item1: T, item2: T): Int {
                return compareValues(
                    (item1 as SmartScoreChartPointModel).dateInMillis,
                    (item2 as SmartScoreChartPointModel).dateInMillis
                )
            }
        }
    }


    private val smartChartPath: Path = Path()
    private val spChartPath: Path = Path()


    /**
     * An empty list leaves the path empty. Otherwise points should be in
     * ascending date order. minY maps to the axis at height - yShift and maxY maps to the top. For
     * example, with height 100, yShift 20, range 0..10 and value 5, y is 40. A flat range has no
     * scale, so its points are drawn along the vertical middle.
     */
    private fun calculatePath(path: Path, yShift: Float, points: List<SmartScoreChartPointModel>) {
        if (points.isEmpty()) return
        fun y(value: Float) =
            height - yShift - (height - yShift) * (if (maxY == minY) 0.5f else (value - minY) / (maxY - minY))
        // The first point always starts at x 0, whatever its own date.
        path.moveTo(0F, y(points.first().value))

        for (i in 1 until points.size) {
            // toDays truncates, so a point 36 hours after the origin lands at day 1.
            path.lineTo(
                TimeUnit.MILLISECONDS.toDays(points[i].dateInMillis - oldestChartPointDate) * oneDayWidth,
                y(points[i].value)
            )
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Six 365-day years span the width; e.g. a width of 2190 px gives 1 px per day.
        oneDayWidth = width.toFloat() / (365 * 6)
        // The right edge is the calendar's current day, so the year starts DAY_OF_YEAR days to its
        // left; width 2190 on day 100 gives 2090.
        shiftFromStartOfYear = width - calendar.get(Calendar.DAY_OF_YEAR) * oneDayWidth

        // Clamped so the newest year's label never runs past the right edge.
        canvas?.drawText(
            newestYear.toString(),
            min(shiftFromStartOfYear, width.toFloat() - yearTextBound.width()),
            height.toFloat(),
            xAxisLabelPaint
        )
        // The four previous years' labels step 365 days left each and are not clamped.
        for (i in 1..4) {
            canvas?.drawText(
                (newestYear - i).toString(),
                shiftFromStartOfYear - oneDayWidth * 365L * i,
                height.toFloat(),
                xAxisLabelPaint
            )
        }
        // The oldest label's x is kept at least one label width from the left edge.
        canvas?.drawText(
            (newestYear - 5).toString(),
            max(shiftFromStartOfYear - oneDayWidth * 365L * 5, yearTextBound.width().toFloat()),
            height.toFloat(),
            xAxisLabelPaint
        )

        canvas?.drawLine(0f, height - yShift, width.toFloat(), height - yShift, xAxisLinePaint)

        // Each path is reset before rebuilding; otherwise segments from earlier draws would pile
        // up.
        smartChartPath.reset()
        calculatePath(smartChartPath, yShift, smartScoreChartPoints)
        canvas?.drawPath(smartChartPath, smartScoreChartPaint)

        spChartPath.reset()
        calculatePath(spChartPath, yShift, spChartPoints)
        canvas?.drawPath(spChartPath, spChartPaint)

    }
}
