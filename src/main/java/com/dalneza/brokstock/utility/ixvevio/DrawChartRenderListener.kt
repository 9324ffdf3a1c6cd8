/*
 * Builds a one-time overlay on the chart surface once it has rendered. The overlay shows the last
 * data value joined to up to three forecast points, with value labels at the top, middle and
 * bottom. Values are turned into pixel Y positions through the Y axis. They are drawn as MarksView
 * entries inside a CustomAnnotation that covers the whole surface. The surface's
 * isAnnotationDrawed flag ties this listener to PlainIxveVioSurface: the flag is set before any
 * work, so later renders skip straight past.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.utility.view.MarksView
import com.ixvevio.charting.model.dataSeries.IXyDataSeries
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode
import com.ixvevio.charting.visuals.annotations.CustomAnnotation
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint
import com.ixvevio.charting.visuals.axes.IAxis
import java.math.BigDecimal

class DrawChartRenderListener(
    private val surface: PlainIxveVioSurface,
    private val dataSeries: IXyDataSeries<*, *>,
    private val yAxis: IAxis,
    private val minForecastValue: Double,
    private val avgForecastValue: Double,
    private val maxForecastValue: Double,
    private val minGraphValue: Double,
    private val maxGraphValue: Double
) : PlainIxveVioSurface.PlainIxveVioRenderListener {

    override fun onRendered() {
        // The surface calls onRendered after every render; this flag means the overlay is added
        // only once per surface.
        if (!surface.isAnnotationDrawed) {
            surface.isAnnotationDrawed = true

            // dataSeries must be non-empty with Double Y values, or last() or the cast throws.
            val last = dataSeries.getYValues().last() as Double
            val lastCoord = yAxis.getCoordinate(last)

            val maxFcstCoord = yAxis.getCoordinate(maxForecastValue)
            val avgFcstCoord = yAxis.getCoordinate(avgForecastValue)
            val minFcstCoord = yAxis.getCoordinate(minForecastValue)

            val view = LayoutInflater.from(surface.context).inflate(
                R.layout.layout_forecast_mark,
                null
            ) as MarksView

            val list = mutableListOf<MarksView.Masks>()

            // Exact float comparison: when the max forecast maps to the same pixel as the average,
            // its dot is dropped so the hold dot is not drawn twice; the min dot below follows the
            // same rule.
            if (maxFcstCoord != avgFcstCoord) {
                // Each dot runs from the horizontal middle at the last value's Y to the right edge
                // at the forecast's Y.
                list.add(
                    MarksView.Masks.Dot(
                        surface.context.getColor(R.color.color_buy),
                        surface.width.toFloat() / 2,
                        lastCoord,
                        surface.width.toFloat(),
                        maxFcstCoord
                    )
                )
            }

            list.add(
                MarksView.Masks.Dot(
                    surface.context.getColor(R.color.color_hold),
                    surface.width.toFloat() / 2,
                    lastCoord,
                    surface.width.toFloat(),
                    avgFcstCoord
                )
            )

            if (minFcstCoord != avgFcstCoord) {
                list.add(
                    MarksView.Masks.Dot(
                        surface.context.getColor(R.color.color_sell),
                        surface.width.toFloat() / 2,
                        lastCoord,
                        surface.width.toFloat(),
                        minFcstCoord
                    )
                )
            }

            // The top label is the raw max value as Double text, placed at linePadding; the bottom
            // label mirrors it at height minus linePadding.
            list.add(
                MarksView.Masks.Line(
                    maxGraphValue.toString(),
                    surface.linePadding,
                    surface.dotPadding
                )
            )

            // Middle label: halfway between the graph's min and max values
            val dif = maxGraphValue.toDouble() - minGraphValue.toDouble()
            // For example, min 10.0 and max 20.0 give dif 10.0 and difPoint 15.0, which scales to
            // two places with half-up rounding and reads 15.00.
            val difPoint = if (dif == 0.0) minGraphValue.toDouble() else dif / 2 + minGraphValue.toDouble()

            list.add(
                MarksView.Masks.Line(
                    BigDecimal("${difPoint}")
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toString(),
                    surface.height.toFloat() / 2,
                    surface.dotPadding
                )
            )

            list.add(
                MarksView.Masks.Line(
                    minGraphValue.toString(),
                    surface.height.toFloat() - surface.linePadding,
                    surface.dotPadding
                )
            )

            view.dots.addAll(list)

            // The view was inflated without a parent, so it has no layout params of its own; they
            // are set to the surface size.
            view.layoutParams = ViewGroup.LayoutParams(surface.width, surface.height)

            // Relative mode with x and y running from 0 to 1 stretches the annotation over the
            // whole surface, anchored at its top.
            val annotation = CustomAnnotation(surface.ixveVioBuilder.context)
                .apply {
                    x1 = 0.0
                    y1 = 0
                    x2 = 1
                    y2 = 1
                    contentView = view
                    coordinateMode = AnnotationCoordinateMode.Relative
                    verticalAnchorPoint = VerticalAnchorPoint.Top
                }

            surface.annotations.add(annotation)
        }
    }
}
