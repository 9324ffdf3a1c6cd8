package com.ixvevio.charting.modifiers.behaviors;

import android.graphics.PointF;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ProjectionCollection;

/**
 * One vertical slice of a slice behaviour: the point it passes through and one tooltip per series,
 * made by the behaviour from its series collection.
 */
public class Slice implements IThemeable {
    public final PointF xyCoordinate = new PointF(Float.NaN, Float.NaN);
    public final ProjectionCollection<ISeriesTooltip, IRenderableSeries> sliceTooltips;

    @SuppressWarnings("unchecked")
    public Slice(Func1 tooltipFactory) {
        this.sliceTooltips = new ProjectionCollection<ISeriesTooltip, IRenderableSeries>((Func1<IRenderableSeries, ISeriesTooltip>) tooltipFactory);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        for (ISeriesTooltip tooltip : sliceTooltips) {
            tooltip.applyThemeProvider(themeProvider);
        }
    }
}
