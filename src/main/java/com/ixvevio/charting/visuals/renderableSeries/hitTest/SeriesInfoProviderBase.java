/*
 * Builds tooltips for a series. getSeriesTooltip creates a new series info through
 * getSeriesInfoInternal and checks that the series context is non-null. It then hands both, with
 * the modifier type, to getSeriesTooltipInternal. The no-argument overload uses TooltipModifier as
 * the type.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.modifiers.TooltipModifier;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesProviderBase;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;

public abstract class SeriesInfoProviderBase<TRenderableSeries extends IRenderableSeries, TSeriesInfo extends SeriesInfo<? extends TRenderableSeries>> extends RenderableSeriesProviderBase<TRenderableSeries> implements ISeriesInfoProvider {

    public SeriesInfoProviderBase(Class<TRenderableSeries> seriesCoreClass) {
        super (seriesCoreClass);
    }

    public abstract TSeriesInfo getSeriesInfoInternal();

    public abstract ISeriesTooltip getSeriesTooltipInternal(Context context, TSeriesInfo seriesInfo, Class<?> modifierType);

    @Override
    public final ISeriesTooltip getSeriesTooltip(Class<?> modifierType) {
        final Context context = this.renderableSeries.getContext();
        // A new info object is built on every call, before the context check runs.
        final TSeriesInfo seriesInfo = this.getSeriesInfoInternal();

        // Rejects a null context before any subclass tooltip code receives it.
        TextAppearanceConfig.notNull(context, "context");

        return getSeriesTooltipInternal(context, seriesInfo, modifierType);
    }

    @Override
    public final ISeriesTooltip getSeriesTooltip() {
        // Defaults to TooltipModifier, so subclasses choose their tooltip for that case.
        return this.getSeriesTooltip(TooltipModifier.class);
    }
}
