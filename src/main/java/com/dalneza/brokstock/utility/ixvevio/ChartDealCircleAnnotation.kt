/*
 * Draws a tappable marker on a chart at the bar index where one or more deals happened, and can
 * scroll the chart to bring that marker into view. The constructor reads the marker's price from
 * the series according to the chart type, picks a color from the deals, and sets a
 * ChartDealCircleView as the annotation content. A tap and showSingleDeal both report to the same
 * onClickedListener, passing the annotation, its deals, its x index and its y value. The inner
 * view owns two animators that grow or shrink both circles together and keep isExpanded in step
 * with them.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.ixvevio.charting.model.dataSeries.IDataSeries
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.ixvevio.core.utility.Dispatcher
import com.ixvevio.data.model.DoubleRange

import java.util.Date

@SuppressLint("ViewConstructor")
class ChartDealCircleAnnotation(
    context: Context,
    type: ChartType?,
    series: IDataSeries<Date, Double>,
    val deals: List<ChartDealModel>,
    private val xPosition: Int,
    private val onClickedListener: (ChartDealCircleAnnotation, List<ChartDealModel>, Int, Double) -> Unit
) : CustomAnnotation(context) {

    val circleView: ChartDealCircleView

    val color: Int

    /**
     * Price level where the marker sits; stays 0.0 when type is null or the series has no value at
     * xPosition.
     */
    var yPosition: Double = 0.0

    init {
        // Each branch casts series to the kind its chart type needs, so a series of the other kind
        // throws ClassCastException here.
        when (type) {
            ChartType.MOUNTAIN -> {
                verticalAnchorPoint = VerticalAnchorPoint.Center
                yPosition = (series as XyDataSeries<Date, Double>).yValues.getOrNull(xPosition) ?: 0.0
            }
            ChartType.OHLC -> {
                verticalAnchorPoint = VerticalAnchorPoint.Bottom
                yPosition = (series as OhlcDataSeries<Date, Double>).highValues.getOrNull(xPosition) ?: 0.0
            }
            ChartType.CANDLE -> {
                verticalAnchorPoint = VerticalAnchorPoint.Center
                series as OhlcDataSeries<Date, Double>
                // The marker goes to the top of the candle body, the larger of open and close; for
                // example, open 101.5 and close 100.2 give 101.5.
                val closeValue = series.closeValues.getOrNull(xPosition) ?: 0.0
                yPosition = series.openValues.getOrNull(xPosition) ?: 0.0
                if (closeValue > yPosition) {
                    yPosition = closeValue
                }
            }
            null -> {}
        }
        // Exactly one deal gets its buy or sell color, while several deals or none get the neutral
        // layer color, so first() runs only when a deal exists. The value is a color resource id,
        // which the view resolves.
        color = if (deals.size == 1) {
            if (deals.first().isBuy()) R.color.color_buy else R.color.color_sell
        } else {
            R.color.layer_3
        }
        circleView = ChartDealCircleView(context, color)
        contentView = circleView
        horizontalAnchorPoint = HorizontalAnchorPoint.Center
        x1 = xPosition
        y1 = yPosition

        // A tap reports all of this marker's deals, unlike showSingleDeal, which reports one.
        setOnClickListener {
            onClickedListener.invoke(this, deals, xPosition, yPosition)
        }
    }

    /**
     * Reports a single deal as if it were tapped, scrolling the first x axis first when xPosition
     * is off screen. Does nothing when the surface has no x axis.
     */
    fun showSingleDeal(model: ChartDealModel) {
        parentSurface.xAxes.firstOrNull()?.let {
            val currentVisibleRange = it.visibleRange as DoubleRange

            // Need center the xPosition if point isn't shown on screen
            if (!(currentVisibleRange.min <= xPosition && currentVisibleRange.max >= xPosition)) {

                // Keeps the current window width and centers it on xPosition; for example, width
                // 40 at x 10 gives -10..30, which the lower limit 0 turns into 0..40.
                val diff = (it.visibleRange as DoubleRange).diff
                val min = xPosition - diff / 2
                val max = xPosition + diff / 2
                val limitRange = it.visibleRangeLimit as DoubleRange
                // The branches are tested in order, so a window wider than the whole limit range
                // is pinned to the lower limit.
                val newRange = when {
                    min < limitRange.min -> {
                        DoubleRange(limitRange.min, limitRange.min + diff)
                    }
                    max > limitRange.max -> {
                        DoubleRange(limitRange.max - diff, limitRange.max)
                    }
                    else -> {
                        DoubleRange(min, max)
                    }
                }

                it.animateVisibleRangeTo(newRange, 500)

                // The first delay equals the 500 passed to the animation, so the y axis is refit
                // after the scroll. The listener fires 500 ms after that, once the marker is in
                // view at its new scale.
                Dispatcher.mainHandler.postDelayed({
                    parentSurface.zoomExtentsY()
                    Dispatcher.mainHandler.postDelayed({
                        onClickedListener.invoke(this, listOf(model), xPosition, yPosition)
                    }, 500)
                }, 500)
            } else {
                onClickedListener.invoke(this, listOf(model), xPosition, yPosition)
            }
        }
    }

    /**
     * Two concentric filled circles: an outer one in the mountain line color and an inner one in
     * the deal color, both enlarged by plusRadius while animating.
     */
    class ChartDealCircleView(context: Context, private val colorResId: Int) : View(context) {
        private val paintInner = Paint().apply {
            color = ContextCompat.getColor(context, colorResId)
        }
        private val paintOuter = Paint().apply {
            color = ContextCompat.getColor(context, R.color.ixvevio_mountain_line_color)
        }
        /**
         * Each radius is half of its configured diameter.
         */
        private val outerRadius =
            resources.getDimension(R.dimen.ixvevio_chart_deal_point_outer_diameter) / 2
        private val innerRadius =
            resources.getDimension(R.dimen.ixvevio_chart_deal_point_inner_diameter) / 2
        private val expandedRadius =
            resources.getDimension(R.dimen.ixvevio_chart_deal_point_expanded_diameter) / 2

        /**
         * Extra radius added to both circles: 0 when collapsed and expandedRadius - outerRadius
         * when fully expanded, so the outer circle then reaches exactly expandedRadius.
         */
        @Volatile
        private var plusRadius = 0f

        @Volatile
        var isExpanded = false

        /**
         * isExpanded becomes true only when the expand finishes, and false if it is cancelled, so
         * an interrupted expand reads as collapsed.
         */
        val expandAnimator = ValueAnimator.ofFloat(0f, expandedRadius - outerRadius).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener {
                plusRadius = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isExpanded = true
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                    isExpanded = false
                }

                override fun onAnimationStart(animation: Animator) {}
            })
        }
        /**
         * Mirrors the expand animator: isExpanded becomes false when the collapse finishes and
         * true if it is cancelled.
         */
        val collapseAnimator = ValueAnimator.ofFloat(expandedRadius - outerRadius, 0f).apply {
            duration = 200
            interpolator = LinearInterpolator()
            addUpdateListener {
                plusRadius = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isExpanded = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    isExpanded = true
                }

                override fun onAnimationStart(animation: Animator) {}

            })
        }

        init {
            // The view is made square because onDraw uses width / 2 as the center on both axes.
            val diameter = resources.getDimensionPixelOffset(R.dimen.ixvevio_chart_deal_point_dimensions)
            layoutParams = ViewGroup.LayoutParams(diameter, diameter)
        }

        override fun onDraw(canvas: Canvas) {
            val middle = width / 2f
            // The outer circle is drawn first, so the inner fill paints over its middle and leaves
            // a ring.
            canvas.drawCircle(middle, middle, outerRadius + plusRadius, paintOuter)
            canvas.drawCircle(middle, middle, innerRadius + plusRadius, paintInner)
            super.onDraw(canvas)
        }

    }
}
