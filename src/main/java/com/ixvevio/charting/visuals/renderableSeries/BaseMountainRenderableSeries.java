package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestPointProviderBase;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * A series that strokes a line and fills the area below it.
 */
public abstract class BaseMountainRenderableSeries extends XyRenderableSeriesBase {
    /**
     * Both properties are built with invalidateElementCallback. areaBrushMappingMode starts at
     * PerScreen.
     */
    public final SmartProperty<BrushStyle> areaStyleProperty = new NotifiableSmartProperty<>(invalidateElementCallback);
    public final SmartProperty<TextureMappingMode> areaBrushMappingModeProperty = new NotifiableSmartProperty<>(invalidateElementCallback, TextureMappingMode.PerScreen);

    public BaseMountainRenderableSeries(final XyRenderPassData currentRenderPassData, IHitProvider hitTestProvider, NearestPointProviderBase nearestPointProvider) {
        super(currentRenderPassData, hitTestProvider, nearestPointProvider);
    }

    /**
     * Theme defaults are applied with setWeakValue for both the line and the fill.
     */
    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        strokeStyleProperty.setWeakValue(themeProvider.getDefaultMountainLineStyle());
        areaStyleProperty.setWeakValue(themeProvider.getDefaultMountainFillStyle());
    }

    public final BrushStyle getAreaStyle() {
        return areaStyleProperty.value;
    }

    /**
     * The series colour comes from the fill, not the stroke. With no area style it is -1, which is
     * 0xFFFFFFFF as an ARGB int.
     */
    @Override
    public int getSeriesColor() {
        final BrushStyle areaStyle = getAreaStyle();
        return (areaStyle != null) ? areaStyle.getColor() : -1;
    }
}
