package com.ixvevio.charting.visuals.changeListener;

import com.ixvevio.core.observable.CollectionChangedEventArgs;

/**
 * Hears the chart's changes: a collection of the chart changed (sender names which one), or a
 * property with the given id changed.
 */
public interface IChartListener {
    void onCollectionChanged(int sender, CollectionChangedEventArgs<?> args);

    void onPropertyChanged(int id);
}
