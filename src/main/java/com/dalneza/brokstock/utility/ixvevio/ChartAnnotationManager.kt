/*
 * Builds a fixed set of annotations on a CustomIxveVioSurface and keeps them updated, addressing
 * each one by its position in the surface's annotation list. buildAnnotations must run first,
 * because the other methods read positions 0 to 6 and scan deal annotations from position 7
 * onward. On a non-interactive surface, positions 0 and 3 get empty placeholders so that later
 * positions keep their numbers, positions 5 and 6 are not added, and updateAnnotations returns at
 * once. updateAnnotations moves the marker, price line, price label and date label to the last
 * data point. clickChartDealAnnotation expands the clicked deal circle, collapses the others and
 * replaces any detail popup.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.ixvevio.charting.visuals.annotations.AnnotationBase
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint
import com.ixvevio.charting.visuals.annotations.LineAnnotation
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.drawing.common.SolidPenStyle

import timber.log.Timber

import java.util.Date

/**
 * Class for managing IxveVio annotations (attached to surface view)
 * All annotations are added to the surface's annotation collection
 * Annotation indexes:
 *   0    interactive point
 *   1    bottom custom view (x axis labels)
 *   2    bottom line
 *   3    bottom tick date text
 *   4    current date
 *   5    current tick line
 *   6    current tick Y text
 *   7    ... Chart deals circles and their details
 */
class ChartAnnotationManager(@JvmField val surface: CustomIxveVioSurface) {

    /**
     * Build annotations
     */
    fun buildAnnotations(axisBottomLineThickness: Float, labelView: TicksLabelView) {
        val verticalAnchorCenter = VerticalAnchorPoint.Center
        val horizontalAnchorCenter = HorizontalAnchorPoint.Center
        // The inflater builds the layouts for the current date label and the price label.
        val inflater = LayoutInflater.from(surface.context)

        /* ===================================================== 0 Interactive point ================================================================ */
        if (!surface.nonInteractive) {
            // The marker starts hidden. updateAnnotations moves it to the last point but does not
            // unhide it.
            val interactiveAnnotation = CustomAnnotation(surface.context)
            val pointView = ImageView(interactiveAnnotation.context).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(interactiveAnnotation.context, R.drawable.ic_linear_chart_mark)
                )
            }
            interactiveAnnotation.apply {
                setContentView(pointView)
                setHorizontalAnchorPoint(horizontalAnchorCenter)
                setVerticalAnchorPoint(verticalAnchorCenter)
                setIsHidden(true)
            }
            surface.annotations.add(0, interactiveAnnotation)
        } else {
            // This empty placeholder keeps the labels and lines below at positions 1 to 4.
            surface.annotations.add(0, CustomAnnotation(surface.context))
        }

        /* ========================================================= 1 Bottom ticks labels ======================================================= */
        surface.annotations.add(1, CustomAnnotation(surface.context).apply {
            setContentView(labelView)
            // With x at 1.0 and a right anchor, the right edge of the labels view sits on the
            // chart's right edge, and y spans the full height.
            x1 = 1.0; y1 = 0.0; x2 = 1.0; y2 = 1.0
            this.coordinateMode = AnnotationCoordinateMode.Relative
            this.horizontalAnchorPoint = HorizontalAnchorPoint.Right
        })

        /* ========================================================= 2 Bottom line ======================================================= */
        surface.annotations.add(2, CustomAnnotation(surface.context).apply {
            // This is a full-width strip in relative coordinates, anchored by its bottom to the
            // chart's bottom edge.
            x1 = 0.0
            y1 = 1.0
            x2 = 1.0
            y2 = 1.0
            this.coordinateMode = AnnotationCoordinateMode.Relative
            this.verticalAnchorPoint = VerticalAnchorPoint.Bottom
            this.contentView = View(this.context).apply {
                // The width is the surface width at the moment buildAnnotations runs, and the
                // height comes from a dimension resource.
                this.layoutParams = ViewGroup.LayoutParams(
                    this@ChartAnnotationManager.surface.width,
                    this@apply.resources.getDimensionPixelOffset(R.dimen.ixvevio_x_ticks_label_bottom_margin)
                )
                this.background = ContextCompat.getDrawable(this.context, R.drawable.bg_chart_bottom_line)
            }
        })

        /* ======================================================== 3 Bottom tick label =========================================================== */
        if (!surface.nonInteractive) {
            surface.annotations.add(3, CustomAnnotation(surface.context).apply {
                x1 = 0.0
                y1 = 1.0
                x2 = 1.0
                y2 = 1.0
                // RelativeY keeps y relative, pinning the label to the bottom edge, while x is in
                // data units so that updateAnnotations can set it to the bar position.
                coordinateMode = AnnotationCoordinateMode.RelativeY
                horizontalAnchorPoint = horizontalAnchorCenter
                verticalAnchorPoint = VerticalAnchorPoint.Bottom
                setBackgroundResource(R.drawable.bg_ixvevio_annotation_bottom)
                // This layout holds tickDateTextView, which updateAnnotations fills with the date
                // of the last point.
                setContentId(R.layout.item_chart_tick_date_annotation)
            })
        } else {
            surface.annotations.add(3, CustomAnnotation(surface.context))
        }
        /* ========================================================= 4 Current date label ======================================================= */
        val currentDateView = inflater.inflate(R.layout.item_chart_current_date_annotation, null, false)
        surface.annotations.add(4, CustomAnnotation(surface.context).apply {
            // A relative point of (1, 1) with right and bottom anchors pins the date label to the
            // chart's bottom-right corner.
            x1 = 1.0
            y1 = 1.0
            x2 = 0.0
            y2 = 0.0
            this.coordinateMode = AnnotationCoordinateMode.Relative
            this.horizontalAnchorPoint = HorizontalAnchorPoint.Right
            this.verticalAnchorPoint = VerticalAnchorPoint.Bottom
            this.contentView = currentDateView
        })

        /* ======================================================== 5 Current tick line =========================================================== */
        if (!surface.nonInteractive) {
            surface.annotations.add(5, LineAnnotation(surface.context).apply {
                x1 = 0.0
                y1 = 0.0
                x2 = 1.0
                y2 = 0.0
                // RelativeX stretches the line across the full width while y stays in data units.
                // The line sits at y 0 until updateAnnotations sets both ends to the current
                // price.
                this.coordinateMode = AnnotationCoordinateMode.RelativeX
                this.stroke = SolidPenStyle(
                    ContextCompat.getColor(context, R.color.ixvevio_bottom_line),
                    true,
                    axisBottomLineThickness,
                    null
                )
            })

            /* ========================================================= 6 Current tick label ======================================================= */
            val currentTickYView = inflater.inflate(R.layout.item_chart_y_annotation, null, false)

            // The price label is anchored by its right edge to the chart's right edge.
            // updateCurrentTickYPosition later changes its vertical placement and coordinate mode.
            surface.annotations.add(6, CustomAnnotation(surface.context).apply {
                x1 = 1.0
                y1 = 0.0
                x2 = 0.0
                y2 = 0.0
                this.contentView = currentTickYView
                this.coordinateMode = AnnotationCoordinateMode.RelativeX
                this.horizontalAnchorPoint = HorizontalAnchorPoint.Right
                this.verticalAnchorPoint = VerticalAnchorPoint.Center

                // A click scrolls the x range to its end without changing its width, then fits y.
                // For example, with a maximum of 500 and a visible width of 100, the range
                // animates to 400..500 over 500 ms.
                this.setOnClickListener {
                    this@ChartAnnotationManager.surface.run {
                        val max = xAxis.maximumRange.max
                        val diff = xAxis.visibleRange.diff
                        xAxis.animateVisibleRangeTo(
                            DoubleRange(max - diff, max),
                            500L
                        )
                        zoomExtentsY()
                        Timber.tag("ixvevio")
                            .d("visibleRange SET (from navigateToStart)\nrange: ${xAxis.visibleRange.toString()}")
                    }
                }
            })
        }
    }

    /**
     * The scan runs from the end of the list down to position 7. The clicked circle expands unless
     * it is already expanded, every other circle collapses if it is expanded, and every detail
     * annotation found is removed. A detail popup is added only for a single deal with a known
     * position. Otherwise the deals go to the listener with false.
     */
    fun clickChartDealAnnotation(
        annotation: ChartDealCircleAnnotation?,
        list: List<ChartDealModel>?,
        xPosition: Int?,
        yValue: Double?,
        onChartDealClickedListener: ((List<ChartDealModel>, Boolean) -> Unit)?
    ) {
        if (surface.annotations.size > 7) {
            // The loop runs backwards and its range is fixed at the start. Because of this,
            // removeAt only shifts entries that were already visited, and a popup appended during
            // the loop lies beyond the range and survives.
            for (p in surface.annotations.size - 1 downTo 7) {
                val element = surface.annotations[p]
                if (element is ChartDealCircleAnnotation) {
                    if (annotation == element) element.apply {
                        circleView.run {
                            if (!isExpanded) {
                                expandAnimator.cancel()
                                expandAnimator.start()
                            }
                        }
                        if (xPosition != null && yValue != null && list != null && list.size == 1) {
                            val range = this@ChartAnnotationManager.surface.yAxis.visibleRange
                            // The popup opens upward when the value lies above 60% of the visible
                            // y range. For example, with a range of 100..200 and a value of 170,
                            // the ratio is 0.7, so up is true.
                            val up = (yValue - range.minAsDouble) / (range.maxAsDouble - range.minAsDouble) > 0.6
                            this@ChartAnnotationManager.surface.annotations.add(
                                ChartDealDetailAnnotation(
                                    this@ChartAnnotationManager.surface.context,
                                    list.first(),
                                    xPosition,
                                    yValue,
                                    up,
                                    onChartDealClickedListener
                                )
                            )
                        } else if (list != null) {
                            // This branch also covers a single deal whose position or y value is
                            // missing.
                            onChartDealClickedListener?.invoke(list, false)
                        }
                    } else element.circleView.run {
                        if (isExpanded) {
                            collapseAnimator.cancel()
                            collapseAnimator.start()
                        }
                    }
                } else if (element is ChartDealDetailAnnotation) {
                    surface.annotations.removeAt(p)
                }
            }
        }
    }

    /**
     * Update annotations
     */
    fun updateAnnotations(
        digits: Int,
        xTick: Date?
    ) {
        if (surface.nonInteractive) return
        val xyData = surface.xyDataSeries
        // The latest point, meaning the last x and y values, drives every annotation below.
        val nearestDate = xyData.xValues.last()
        val nearestPrice = xyData.yValues.last()
        // The price is stored on the surface and read by every later step, including the deal
        // circles.
        surface.currentTickY = nearestPrice
        surface.annotations.getOrNull(5)?.apply {
            y1 = surface.currentTickY
            y2 = surface.currentTickY
            setIsHidden(false)
        }
        // Refreshed before the date is converted to a bar index; DealsLayoutListener does the
        // same before each conversion.
        surface.xAxisLabelProviderInner.update()
        // The bar position of the latest date becomes x for the marker and for the bottom date
        // label.
        val xPos = surface.transformDateToPosition(nearestDate)

        surface.annotations.getOrNull(0)?.apply {
            y1 = surface.currentTickY
            x1 = xPos
        }
        surface.annotations.getOrNull(6)?.apply {
            updateCurrentTickYPosition(this as CustomAnnotation, this@ChartAnnotationManager.surface.currentTickY)
            // The text view is found through the surface inside the price label's inflated layout.
            // The format uses the default locale, so with digits 2, the value 1.23456 shows as
            // 1.23, or 1,23 in some locales.
            this@ChartAnnotationManager.surface.findViewById<TextView>(R.id.bidValueTextView)
                .setText(String.format("%.${digits}f", this@ChartAnnotationManager.surface.currentTickY))
            setIsHidden(false)
        }

        surface.annotations.getOrNull(3)?.apply {
            surface.findViewById<TextView>(R.id.tickDateTextView)
                .setText(this@ChartAnnotationManager.surface.xAxisLabelProviderInner.dateFormatter.format(nearestDate))
            x1 = xPos
            setIsHidden(false)
        }

        // update chart deals annotations
        if (surface.chartType == ChartType.MOUNTAIN) for (p in surface.annotations.size - 1 downTo 7) {
            val element = surface.annotations[p]
            if (element is ChartDealCircleAnnotation) {
                val annotation = element
                val y = surface.currentTickY
                val x = annotation.x1
                if (x is Int && xPos == x) {
                    annotation.yPosition = y
                    annotation.y1 = y
                    break
                }
            } else if (element is ChartDealDetailAnnotation) {
                val annotation = element as AnnotationBase
                val y = surface.currentTickY
                val x = annotation.x1
                if (x is Int && xPos == x) {
                    annotation.y1 = y
                }
            }
        }

        // The current date label changes only when a tick date is given.
        xTick?.apply { updateCurrentDateAnnotation(this) }
    }

    /**
     * Update current date label annotation
     */
    fun updateCurrentDateAnnotation(tickDate: Date) {
        // The text is set inside post, so it runs after the view's pending work. requestLayout
        // then re-measures the label for the new text width.
        surface.annotations.getOrNull(4)?.apply {
            surface.findViewById<TextView>(R.id.currentDateTextView)
                .post {
                    surface.findViewById<TextView>(R.id.currentDateTextView)
                        .setText((this@ChartAnnotationManager.surface.xAxis.labelProvider as XAxisLabelProvider).bottomFormatter.format(tickDate))
                    surface.findViewById<TextView>(R.id.currentDateTextView)
                        .requestLayout()
                }
        }
    }

    /**
     * Update 6 Current tick label Y
     */
    fun updateCurrentTickYPosition(annotation: CustomAnnotation, tickYValue: Double) {
        // There are three placements. A price above the visible maximum pins the label to relative
        // y 0 with a top anchor. A price below the minimum pins it to relative y 0.95 with a
        // bottom anchor. Otherwise the label is centred on the price in data units. The anchor
        // marks the current placement, so coordinates are rewritten only on a switch, and inside
        // the range only y moves. For example, with a range of 10..20, prices of 25, 5 and 15 give
        // top, bottom and centre at 15.
        val coordinateMode = AnnotationCoordinateMode.Relative
        val yRange = surface.yAxis.visibleRange
        when {
            tickYValue > yRange.max -> {
                if (annotation.verticalAnchorPoint != VerticalAnchorPoint.Top) annotation.apply {
                    x1 = 1.0; x2 = 0.0; y1 = 0.0; y2 = 0.0
                    this.verticalAnchorPoint = VerticalAnchorPoint.Top
                    this.coordinateMode = coordinateMode
                }
            }
            tickYValue < yRange.min -> {
                if (annotation.verticalAnchorPoint != VerticalAnchorPoint.Bottom) annotation.apply {
                    x1 = 1.0; x2 = 0.0; y1 = .95; y2 = .95
                    this.verticalAnchorPoint = VerticalAnchorPoint.Bottom
                    this.coordinateMode = coordinateMode
                }
            }
            else -> {
                if (annotation.verticalAnchorPoint != VerticalAnchorPoint.Center) annotation.apply {
                    x1 = 1.0; x2 = 0.0; y1 = tickYValue; y2 = tickYValue
                    this.verticalAnchorPoint = VerticalAnchorPoint.Center
                    this.coordinateMode = AnnotationCoordinateMode.RelativeX
                } else annotation.apply { y1 = tickYValue; y2 = tickYValue }
            }
        }
    }
}
