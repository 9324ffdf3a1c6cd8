/*
 * Supplies series info and tooltips for XY renderable series. getSeriesInfoInternal wraps the
 * current series in an XySeriesInfo, and getSeriesTooltipInternal inflates a CustomXySeriesTooltip
 * from a layout, gives it that info and the digits count, and returns it.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.content.Context
import android.view.LayoutInflater
import com.dalneza.bcstrade.R
import com.ixvevio.charting.modifiers.CursorModifier
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfoProviderBase
import com.ixvevio.charting.visuals.renderableSeries.hitTest.XySeriesInfo
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip

class CustomXySeriesInfoProvider(val digits: Int) : SeriesInfoProviderBase<XyRenderableSeriesBase, XySeriesInfo<XyRenderableSeriesBase>>(XyRenderableSeriesBase::class.java) {

    override fun getSeriesInfoInternal(): XySeriesInfo<XyRenderableSeriesBase> {
        return XySeriesInfo(renderableSeries as XyRenderableSeriesBase)
    }

    override fun getSeriesTooltipInternal(
        context: Context,
        seriesInfo: XySeriesInfo<XyRenderableSeriesBase>,
        modifierType: Class<*>
    ): ISeriesTooltip? {
        // the custom xy series tooltip is inflated from layout
        val tooltip = LayoutInflater.from(context)
            .inflate(R.layout.layout_chart_linear_tooltip, null, false)
                as CustomXySeriesTooltip

        tooltip.run {
            this.seriesInfo = seriesInfo
            // digits sets the number of decimal places the tooltip uses when it formats the Y
            // value.
            this.digits = this@CustomXySeriesInfoProvider.digits
        }

        // A cursor modifier gets the tooltip wrapped in CursorTooltipWrapper; any other modifier
        // type gets it unwrapped.
        return if (modifierType == CursorModifier::class.java) CursorTooltipWrapper(tooltip) else tooltip
    }
}
