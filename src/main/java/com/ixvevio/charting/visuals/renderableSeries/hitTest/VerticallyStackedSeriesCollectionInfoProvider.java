/*
 * Supplies tooltips for a vertically stacked series collection, creating a new StackedSeriesInfo
 * for each request.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.renderableSeries.StackedSeriesCollectionBase;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.StackedSeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.VerticallyStackedSeriesRolloverTooltip;

public class VerticallyStackedSeriesCollectionInfoProvider extends SeriesInfoProviderBase<StackedSeriesCollectionBase, StackedSeriesInfo> {
    public VerticallyStackedSeriesCollectionInfoProvider() {
        super(StackedSeriesCollectionBase.class);
    }

    @Override
    public StackedSeriesInfo getSeriesInfoInternal() {
        return new StackedSeriesInfo(this.renderableSeries);
    }

    @Override
    public ISeriesTooltip getSeriesTooltipInternal(Context context, StackedSeriesInfo seriesInfo, Class<?> modifierType) {
        // Matches on the exact class, so a subclass of CursorModifier or RolloverModifier falls
        // through to StackedSeriesTooltip, as TooltipModifier does; the cursor case wraps the
        // rollover tooltip.
        return  modifierType == CursorModifier.class ? new CursorTooltipWrapper(new VerticallyStackedSeriesRolloverTooltip(seriesInfo))
                : modifierType == RolloverModifier.class ? new VerticallyStackedSeriesRolloverTooltip(seriesInfo)
                : new StackedSeriesTooltip(seriesInfo);
    }
}
