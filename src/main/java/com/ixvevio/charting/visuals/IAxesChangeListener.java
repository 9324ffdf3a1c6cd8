/*
 * Gets change events for the X and Y axis collections, each with one call per change and one for a
 * drastic change.
 */
package com.ixvevio.charting.visuals;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.observable.CollectionChangedEventArgs;

public interface IAxesChangeListener {
    void onXAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args);

    void onXAxesDrasticallyChanged();

    void onYAxesCollectionChanged(CollectionChangedEventArgs<IAxis> args);

    void onYAxesDrasticallyChanged();
}
