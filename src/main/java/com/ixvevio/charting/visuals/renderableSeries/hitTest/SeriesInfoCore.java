/*
 * Holds the series reference, hit flag, colour and name that every series info shares; subclasses
 * implement clear to reset them.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.core.framework.ICleanable;

public abstract class SeriesInfoCore<T extends IRenderableSeriesCore> implements ICleanable {

    /**
     * Final, so an info object stays tied to one series for its lifetime.
     */
    public final T renderableSeries;
    public boolean isHit = false;
    public int seriesColor;
    public String seriesName;

    public SeriesInfoCore(T renderableSeries) {
        this.renderableSeries = renderableSeries;
    }

    @Override
    public abstract void clear();
}
