/*
 * Predicate for list searches that selects renderable series bound to a given X axis id, visible
 * and valid for update; items must be IRenderableSeries or the cast throws.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.common.Predicate;

public class SeriesAxisIdPredicate implements Predicate {
    public final String axisId;

    public SeriesAxisIdPredicate(final String axisId) {
        this.axisId = axisId;
    }

    @Override
    public boolean select(final Object item) {
        return RangeCalculationHelper2DBase.isValidSeriesForXAxis((IRenderableSeries) item, this.axisId);
    }
}
