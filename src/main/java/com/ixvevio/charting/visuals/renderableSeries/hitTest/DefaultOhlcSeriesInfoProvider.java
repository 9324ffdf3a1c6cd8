/*
 * Supplies series info and tooltips for OHLC series. It builds an OhlcSeriesInfo from the attached
 * series and an OhlcSeriesTooltip from that info, and wraps the tooltip when the cursor modifier
 * asks for it.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.OhlcSeriesTooltip;

public class DefaultOhlcSeriesInfoProvider extends SeriesInfoProviderBase {

    public DefaultOhlcSeriesInfoProvider() {
        super(OhlcRenderableSeriesBase.class);
    }

    @Override
    public SeriesInfo getSeriesInfoInternal() {
        // The constructor hands OhlcRenderableSeriesBase to the base class, and this cast assumes
        // the attached series has that type.
        return new OhlcSeriesInfo((OhlcRenderableSeriesBase) renderableSeries);
    }

    @Override
    public ISeriesTooltip getSeriesTooltipInternal(Context context, SeriesInfo seriesInfo, Class modifierType) {
        final OhlcSeriesInfo ohlcSeriesInfo = (OhlcSeriesInfo) seriesInfo;
        final ISeriesTooltip seriesTooltip = new OhlcSeriesTooltip(context, ohlcSeriesInfo);
        // Only a request whose class is exactly CursorModifier, not a subclass, gets the
        // CursorTooltipWrapper; any other modifier gets the plain tooltip.
        return modifierType == CursorModifier.class ? new CursorTooltipWrapper(seriesTooltip) : seriesTooltip;
    }
}
