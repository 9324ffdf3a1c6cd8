/*
 * Core data-series contract covering observer registration, clearing, point count, naming and,
 * from ISuspendable, notification suspension.
 */
package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.core.framework.ISuspendable;

public interface IDataSeriesCore extends ISuspendable
{
    void addObserver(IDataSeriesObserver observer);

    void clear();

    void clear(final boolean clear);

    int getCount();

    boolean getHasValues();

    String getSeriesName();

    void removeObserver(IDataSeriesObserver observer);
}
