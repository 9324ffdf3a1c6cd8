package com.ixvevio.charting.modifiers.behaviors;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.SourceMode;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.core.common.Func1;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class TooltipBehaviorBase<T extends IChartModifier> extends ModifierBehavior<T> implements Func1 {

    public SourceMode sourceMode = SourceMode.AllVisibleSeries;
    public boolean requireWithinDataBounds;
    public ObservableCollection<IRenderableSeries> seriesCollection;

    @Override
    public Object func(Object renderableSeries) {
        // Projection used to build one tooltip per series. Each series' own info provider supplies
        // the tooltip for this behavior's modifier type.
        return ((IRenderableSeries) renderableSeries).getSeriesInfoProvider().getSeriesTooltip(modifierType);
    }

    public TooltipBehaviorBase(Class<T> modifierType) {
        super(modifierType);
    }

    public boolean isHitPointValid(final HitTestInfo hitPoint) {
        // A cleared or missed hit never counts. The data-bounds check applies only when
        // requireWithinDataBounds is set.
        boolean result = !hitPoint.isCleared && hitPoint.isHit;

        if (this.requireWithinDataBounds) {
            result &= hitPoint.isWithinDataBounds;
        }

        return result;
    }

    public boolean isSeriesValid(final IRenderableSeries series) {
        final SourceMode sourceMode = this.sourceMode;
        // the series must match the source mode and have data to show
        return series != null
                && (sourceMode == SourceMode.AllSeries
                    || (series.getIsVisible() && sourceMode == SourceMode.AllVisibleSeries)
                    || (series.getIsSelected() && sourceMode == SourceMode.SelectedSeries)
                    || (!series.getIsSelected() && sourceMode == SourceMode.UnselectedSeries))
                && series.hasDataSeries();
    }

    public abstract void onObservableSeriesDrasticallyChanged();

    public final void setObservableSeries(ObservableCollection<IRenderableSeries> seriesCollection) {
        // Setting the same collection again does nothing, so subclasses rebuild only when the
        // reference actually changes.
        if (this.seriesCollection != seriesCollection) {
            this.seriesCollection = seriesCollection;
            onObservableSeriesDrasticallyChanged();
        }
    }
}
