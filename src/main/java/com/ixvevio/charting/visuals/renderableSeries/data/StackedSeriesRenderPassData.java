/*
 * Render pass data for stacked series. Besides its own values, it keeps the Y values of the series
 * beneath it and their pixel coordinates. Because updateCoords is overridden to do nothing,
 * coordinates are computed only when onEndStackedDataUpdate runs, after prevSeriesYValues holds
 * the lower series' values.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

import java.util.Arrays;

public class StackedSeriesRenderPassData extends XyRenderPassData {
    public final DoubleValues prevSeriesYValues = new DoubleValues();
    public final FloatValues prevSeriesYCoords = new FloatValues();

    @Override
    public void clear() {
        super.clear();
        prevSeriesYValues.clear();
        prevSeriesYCoords.clear();
    }

    @Override
    public void dispose() {
        super.dispose();
        prevSeriesYValues.disposeItems();
        prevSeriesYCoords.disposeItems();
    }

    @Override
    public void updateCoords(int size) {
        //do nothing, because coords will be updated after previous Y values update.
    }

    /**
     * Does nothing unless onEndDataUpdate set hasValidCoords. Otherwise it runs the inherited
     * coordinate update for every point, then converts the baseline values to Y pixels.
     */
    public void onEndStackedDataUpdate() {
        if (hasValidCoords) {
            final int size = xValues.size();
            super.updateCoords(size);

            // An empty baseline means no series lies beneath, so it becomes size zeros. With 5
            // points, for example, the first stacked series rests on the data value 0 at each of
            // them.
            if (prevSeriesYValues.size() == 0) {
                prevSeriesYValues.setSize(size);
                final double[] prevSeriesYValuesItems = prevSeriesYValues.getItemsArray();
                Arrays.fill(prevSeriesYValuesItems, 0d);
            }

            // prevSeriesYCoords is resized first so the calculator has room for one coordinate per
            // point.
            prevSeriesYCoords.setSize(size);

            final float[] prevSeriesYCoordItems = prevSeriesYCoords.getItemsArray();

            yCoordCalc.getCoordinates(prevSeriesYValues.getItemsArray(), prevSeriesYCoordItems, size);

            for (int i = 0; i < size; i++) {
                prevSeriesYCoordItems[i] -= 0;
            }
        }
    }
}
