/*
 * Attaches the series, both axes and the rollover modifier to the surface. It then sets the Y
 * visible range so that the data extremes and all three forecast values fall inside it.
 */
package com.dalneza.brokstock.utility.ixvevio

import com.ixvevio.charting.visuals.axes.IAxis
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries
import com.ixvevio.data.model.DoubleRange

class DrawChartRunnable(
    private val surface: PlainIxveVioSurface,
    private val renderable: FastMountainRenderableSeries,
    private val xAxis: IAxis,
    private val yAxis: IAxis,
    private val rolloverModifier: CustomRolloverModifier,
    private val dots: List<Double>,
    private val maxForecastValue: Double,
    private val avgForecastValue: Double,
    private val minForecastValue: Double
) : Runnable {

    override fun run() {
        surface.renderableSeries.add(renderable)
        surface.xAxes.add(xAxis)
        surface.yAxes.add(yAxis)
        surface.chartModifiers.add(rolloverModifier)

        val list = mutableListOf<Double>()

        // For example, dots 10..20 with forecasts 25, 18 and 12 give a range of 10..25; with empty
        // dots only the forecasts count, so min and max are never null.
        dots.maxOrNull()?.let {
            list.add(it)
        }

        dots.minOrNull()?.let {
            list.add(it)
        }

        list.add(maxForecastValue)
        list.add(avgForecastValue)
        list.add(minForecastValue)

        val min = list.minOrNull()
        val max = list.maxOrNull()
        yAxis.visibleRange = DoubleRange(min, max)
        // Applied after visibleRange is set, so the 0.15 zoom at both ends acts on the fitted
        // range.
        yAxis.zoomBy(0.15, 0.15)
    }
}
