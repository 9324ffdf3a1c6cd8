/*
 * Attaches renderable series from an observable collection and keeps a shared selected-series
 * collection in step with each series' selection flag. Attaching registers a selection listener
 * and adds a series that is already selected. From then on the listener adds or removes the series
 * as its flag changes, and detaching unregisters the listener and drops the series from the
 * selection. Each change to the selected collection is passed to the chart listener service with
 * the fixed value 4.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesChangeListener;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeriesCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

public class RenderableSeriesPropertyHelper<E extends IRenderableSeriesCore> extends AttachableCollectionPropertyHelper
{
    public final ObservableCollection<E> selectedSeries;

    public RenderableSeriesPropertyHelper(
            IPropertyHolder propertyHolder,
            int changeSourceId,
            ObservableCollection<E> selectedSeries,
            @SuppressWarnings("unused") int maxSelectedSeriesCount)
    {
        super(propertyHolder, changeSourceId);

        this.selectedSeries = selectedSeries;

        // The observer looks up the listener service on every change, so it uses whatever services
        // the owner has at that moment.
        selectedSeries.addObserver(new ICollectionObserver<E>()
        {
            @Override
            public void onCollectionChanged(ObservableCollection<E> sender, CollectionChangedEventArgs<E> args)
                    throws Exception
            {
                IChartListenerService chartListener = propertyHolder.getServices().getService(IChartListenerService.class);

                chartListener.onCollectionChanged(4, args);
            }
        });
    }

    public final RenderableSeriesChangeListener selectionListener = new RenderableSeriesChangeListener()
    {
        @Override
        @SuppressWarnings("unchecked")
        public void onRenderableSeriesChanged(IRenderableSeriesCore series)
        {
            // The property value is read directly, so the series must be a RenderableSeriesCore.
            boolean isSelected = ((RenderableSeriesCore)series).isSelectedProperty.value;

            if (isSelected)
            {
                ((ObservableCollection)selectedSeries).add(series);
            }
            else
            {
                selectedSeries.remove(series);
            }
        }
    };

    @Override
    @SuppressWarnings("unchecked")
    public void attachTo(IAttachable renderableSeries, IServiceContainer services)
    {
        this.attachTo((E)renderableSeries, services);
    }

    public void attachTo(E series, IServiceContainer services)
    {
        series.attachTo(services);
        // Removing before adding keeps a single registration when the same series is attached more
        // than once.
        series.removeIsSelectedChangeListener(selectionListener);
        series.addIsSelectedChangeListener(selectionListener);

        if (series.getIsSelected())
        {
            // Guarded so that a series already in the selection is not listed twice.
            if (!selectedSeries.contains(series))
            {
                selectedSeries.add(series);
            }
        }
    }

    @Override
    public void detach(IAttachable element)
    {
        IRenderableSeriesCore series = (IRenderableSeriesCore)element;

        // The listener is removed first, so the detached series cannot re-enter the selection.
        series.removeIsSelectedChangeListener(selectionListener);
        selectedSeries.remove(series);
        series.detach();
    }
}
