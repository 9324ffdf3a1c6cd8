/*
 * Builds the info and tooltip pair for OHLC series. getSeriesInfoInternal wraps the attached
 * series in an OhlcSeriesInfo. getSeriesTooltipInternal inflates the OHLC tooltip layout and hands
 * it that info and the digits given at construction.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.view.LayoutInflater

import com.dalneza.bcstrade.R
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase
import com.ixvevio.charting.visuals.renderableSeries.hitTest.OhlcSeriesInfo
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfoProviderBase
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip

class CustomOhlcSeriesInfoProvider(private val digits: Int) :
    SeriesInfoProviderBase<OhlcRenderableSeriesBase, OhlcSeriesInfo>(OhlcRenderableSeriesBase::class.java) {

    override fun getSeriesInfoInternal(): OhlcSeriesInfo {
        return OhlcSeriesInfo(renderableSeries as OhlcRenderableSeriesBase)
    }

    override fun getSeriesTooltipInternal(
        context: Context,
        seriesInfo: OhlcSeriesInfo,
        seriesType: Class<*>
    ): ISeriesTooltip {

        val ohlcSeriesInfo = seriesInfo
        // The layout's root must be a CustomOhlcSeriesTooltip or this cast throws. The view is
        // inflated without a parent, and placeInto later adds it to the chart's container.
        val tooltip = LayoutInflater.from(context).inflate(R.layout.layout_chart_ohlc_tooltip, null, false) as CustomOhlcSeriesTooltip

        tooltip.seriesInfo = ohlcSeriesInfo
        // Overrides the digits value read from XML in the tooltip's init, so the constructor
        // argument wins.
        tooltip.digits = digits

        return tooltip
    }
}
