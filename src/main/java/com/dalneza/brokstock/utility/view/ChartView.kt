/*
 * Turns one forecast list item into a small mountain chart of its dots, with the item's max and
 * min forecast prices shown as text. setData converts the forecast bounds to Double and clears the
 * surface's axes, series and modifiers if it was built before. It then marks the surface built and
 * runs the local buildChart extension. That extension adds a hidden x and y axis, a
 * gradient-filled mountain over the dots and a disabled rollover modifier in one suspended update.
 * The y range is not set directly: the surface's render listener is given a range that covers both
 * the dots and the forecast bounds.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.universalitems.GraphAdapterItem
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.ixvevio.CustomRolloverModifier
import com.dalneza.brokstock.utility.ixvevio.PlainIxveVioSurface
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import com.ixvevio.charting.modifiers.SourceMode
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.StackedMountainRenderableSeries
import com.ixvevio.charting.visuals.renderableSeries.VerticallyStackedMountainsCollection
import com.ixvevio.core.framework.UpdateSuspender
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.drawing.common.LinearGradientBrushStyle
import com.ixvevio.drawing.common.SolidPenStyle
import kotlinx.android.synthetic.main.item_symbol_forecast_chart.view.*

class ChartView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), UniversalListAdapter.Universal<GraphAdapterItem> {

    init {
        // Inflates the layout into this view itself, so the synthetic properties such as
        // chartSurface and the two price text views are looked up on it.
        inflate(context, R.layout.item_symbol_forecast_chart, this)
    }

    // Each call builds the chart from this item, replacing any earlier chart, and updates the two
    // price labels.
    override fun setData(item: GraphAdapterItem) {
        val minYAxis = NumericAxis(context).apply {
            drawMajorBands = false
        }
        // The cast throws if the layout's chartSurface view is not a PlainIxveVioSurface.
        val chartSurface = chartSurface as PlainIxveVioSurface

        // The forecast bounds become Double because the y range is a DoubleRange; min and max feed
        // rangeMin and rangeMax below.
        val max = item.maxPriceForecast.toDouble()
        val avg = item.avgPriceForecast.toDouble()
        val min = item.minPriceForecast.toDouble()

        val dots = item.dots

        // Captures min, max and dots from the item passed on this call.
        fun PlainIxveVioSurface.buildChart() {

            // The modifier is added to the surface but disabled, with axis tooltips off; the
            // tooltip behavior's own flag is only touched while the surface's services are
            // attached.
            val rolloverModifier = CustomRolloverModifier(context).apply {
                setIsEnabled(false)
                sourceMode = SourceMode.AllSeries
                receiveHandledEvents = false
                if (axisTooltipsEnabled) {
                    axisTooltipsEnabled = false
                    if (services.attached) {
                        axisTooltipsBehavior.setIsEnabled(false)
                    }
                }
            }

            val xAxis = NumericAxis(context).apply {
                drawMajorGridLines = false
                drawMinorGridLines = false
                drawMajorBands = false
                drawMajorTicks = false
                drawMinorTicks = false
                drawLabelsProperty.setStrongValue(false)
                val range = DoubleRange(0.0, 1.0)
                // The identity check can never match a range created on the line above, so growBy
                // is always set and the axis invalidated.
                if (growBy !== range) {
                    growBy = range
                    invalidateElement(true)
                }
            }

            // Hidden like the x axis but without growBy; its visible range comes from the render
            // listener set at the end of buildChart.
            val yAxis = NumericAxis(context).apply {
                drawMajorGridLines = false
                drawMinorGridLines = false
                drawMajorBands = false
                drawMajorTicks = false
                drawMinorTicks = false
                drawLabelsProperty.setStrongValue(false)
            }

            // x is the index of the dot, y is its value
            val xyDataSeries = XyDataSeries(Double::class.javaObjectType, Double::class.javaObjectType)
            // Dots [5, 7, 6] give points (0, 5), (1, 7) and (2, 6); an empty list leaves the
            // series with no points.
            dots.forEachIndexed { i, it ->
                xyDataSeries.append(i.toDouble(), it.toDouble())
            }

            VerticallyStackedMountainsCollection().add(
                StackedMountainRenderableSeries().apply {
                    dataSeries = xyDataSeries
                }
            )

            // Names the receiver, which is the same surface as the outer chartSurface.
            val chartSurface = this

            val startGradientColor = ContextCompat.getColor(
                context,
                R.color.ixvevio_mountain_gradient_start
            )
            val endGradientColor = ContextCompat.getColor(
                context,
                R.color.ixvevio_mountain_gradient_end
            )
            val gradientBrush =
                LinearGradientBrushStyle(0f, 0f, 0f, 1f, startGradientColor, endGradientColor)

            val mountainSeries = FastMountainRenderableSeries().apply {
                areaStyle = gradientBrush
                dataSeries = xyDataSeries
            }

            // A transparent border and background leave only the gradient mountain visible over
            // the row.
            chartSurface.renderableSeriesAreaBorderStyle =
                SolidPenStyle(Color.TRANSPARENT, true, 1f, null)

            chartSurface.setBackgroundColor(Color.TRANSPARENT)

            // All four additions go through UpdateSuspender.using, so they reach the surface as
            // one batch.
            UpdateSuspender.using(this) {
                xAxes.add(xAxis)
                yAxes.add(yAxis)
                renderableSeries.add(mountainSeries)
                chartModifiers.add(rolloverModifier)
            }

            val chartMin = min
            val chartMax = max

            // rangeMin is the lower of the smallest dot and the forecast min; with no dots it
            // falls back to the forecast min.
            val rangeMin = dots.minOrNull()?.let {
                val min = it.toDouble()

                if (min < chartMin) min else chartMin
            } ?: chartMin
            // rangeMax is the higher of the largest dot and the forecast max. With dots [5, 7, 6],
            // min 4 and max 9 give 4..9, while min 6 and max 6.5 give 5..7.
            val rangeMax = dots.maxOrNull()?.let {
                val max = it.toDouble()
                if (max > chartMax) max else chartMax
            } ?: chartMax

            // The listener holds this call's yAxis, rangeMin and rangeMax; the next setData
            // assigns a new listener with the new item's values.
            plainIxveVioRenderListener = PlainIxveVioSurface.PlainIxveVioRenderListener {
                yAxis.visibleRange = DoubleRange(rangeMin, rangeMax)
            }
        }

        // a surface that was already built drops its old chart before it is built again
        if (chartSurface.isInit) {
            chartSurface.xAxes.clear()
            chartSurface.yAxes.clear()
            chartSurface.renderableSeries.clear()
            chartSurface.chartModifiers.clear()
        }
        // Set before building, so the next setData clears everything this call adds.
        chartSurface.isInit = true
        chartSurface.buildChart()

        // The labels come from the current item, as does the chart.
        forecastChartMaxPriceTextView.text =
            item.maxPriceForecast.formatAmount(item.currency)
        forecastChartMinPriceTextView.text =
            item.minPriceForecast.formatAmount(item.currency)
    }
}
