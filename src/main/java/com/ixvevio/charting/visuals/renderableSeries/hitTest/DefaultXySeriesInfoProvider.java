/*
 * Supplies series info and tooltips for XY series and is the provider XyRenderableSeriesBase
 * installs. getSeriesInfoInternal delegates to getXySeriesInfo, which subclasses such as the lerp
 * provider override. The tooltip is wrapped only for the cursor modifier.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.XySeriesTooltip;

public class DefaultXySeriesInfoProvider extends SeriesInfoProviderBase {

    public DefaultXySeriesInfoProvider() {
        super(XyRenderableSeriesBase.class);
    }

    @Override
    public SeriesInfo getSeriesInfoInternal() {
        return getXySeriesInfo();
    }

    /**
     * Builds a new XySeriesInfo from the attached series on every call.
     */
    public XySeriesInfo<? extends XyRenderableSeriesBase> getXySeriesInfo() {
        return new XySeriesInfo<>((XyRenderableSeriesBase) renderableSeries);
    }

    @Override
    public ISeriesTooltip getSeriesTooltipInternal(Context context, SeriesInfo seriesInfo, Class modifierType) {
        // seriesInfo must be an XySeriesInfo or this cast throws; the wrapper is applied only when
        // modifierType is exactly CursorModifier.
        final XySeriesInfo<?> xySeriesInfo = (XySeriesInfo) seriesInfo;
        final ISeriesTooltip seriesTooltip = new XySeriesTooltip(context, xySeriesInfo);
        return modifierType == CursorModifier.class ? new CursorTooltipWrapper(seriesTooltip) : seriesTooltip;
    }
}
