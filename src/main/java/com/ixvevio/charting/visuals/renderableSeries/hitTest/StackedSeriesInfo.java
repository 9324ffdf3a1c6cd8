package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.StackedSeriesCollectionBase;

/**
 * Hit information of a collection of stacked series.
 */
public class StackedSeriesInfo extends SeriesInfo<StackedSeriesCollectionBase> {
    public StackedSeriesInfo(StackedSeriesCollectionBase renderableSeries) {
        super(renderableSeries);
    }
}
