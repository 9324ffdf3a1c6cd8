/*
 * Gets changes to the series collection, per change or as one drastic change, and separately
 * changes to the selected-series collection, typed loosely enough for any series core subtype.
 */
package com.ixvevio.charting.visuals;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

public interface IRenderableSeriesChangeListener {
    void onRenderableSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args);

    void onRenderableSeriesDrasticallyChanged();

    void onSelectedSeriesCollectionChanged(CollectionChangedEventArgs<? extends IRenderableSeriesCore> args);
}
