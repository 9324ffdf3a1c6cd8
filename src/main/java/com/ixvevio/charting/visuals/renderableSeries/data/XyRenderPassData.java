/*
 * Adds one array of Y values and one of their pixel coordinates to the X data. updateCoords lets
 * the base convert X first, then sizes yCoords to pointsCount and fills it from yValues with
 * yCoordCalc.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of a series with one Y value per X value.
 */
public class XyRenderPassData extends XSeriesRenderPassData {
    public final DoubleValues yValues = new DoubleValues();
    public final FloatValues yCoords = new FloatValues();

    /**
     * Keeps the backing arrays for reuse; dispose below drops them.
     */
    @Override
    public void clear() {
        super.clear();
        yValues.clear();
        yCoords.clear();
    }

    @Override
    public void dispose() {
        super.dispose();
        yValues.disposeItems();
        yCoords.disposeItems();
    }

    @Override
    public void updateCoords(int pointsCount) {
        super.updateCoords(pointsCount);
        yCoords.setSize(pointsCount);
        yCoordCalc.getCoordinates(yValues.getItemsArray(), yCoords.getItemsArray(), pointsCount);
    }
}
