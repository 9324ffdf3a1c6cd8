/*
 * Keeps a bar series' open, high, low and close values together with their pixel coordinates, on
 * top of the X data of the base class. updateCoords lets the base convert X first, then turns each
 * value array into its coordinate array with the Y coordinate calculator. clear keeps the backing
 * arrays for reuse; dispose drops them.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

/**
 * Render pass data of open-high-low-close bars, with each bar's width in pixels.
 */
public class OhlcRenderPassData extends XSeriesRenderPassData {
    public final DoubleValues openValues = new DoubleValues();
    public final DoubleValues highValues = new DoubleValues();
    public final DoubleValues lowValues = new DoubleValues();
    public final DoubleValues closeValues = new DoubleValues();
    public final FloatValues openCoords = new FloatValues();
    public final FloatValues highCoords = new FloatValues();
    public final FloatValues lowCoords = new FloatValues();
    public final FloatValues closeCoords = new FloatValues();
    public float dataPointWidthPx;

    @Override
    public void clear() {
        super.clear();
        openValues.clear();
        highValues.clear();
        lowValues.clear();
        closeValues.clear();
        openCoords.clear();
        highCoords.clear();
        lowCoords.clear();
        closeCoords.clear();
    }

    @Override
    public void dispose() {
        super.dispose();
        openValues.disposeItems();
        highValues.disposeItems();
        lowValues.disposeItems();
        closeValues.disposeItems();
        openCoords.disposeItems();
        highCoords.disposeItems();
        lowCoords.disposeItems();
        closeCoords.disposeItems();
    }

    @Override
    public void updateCoords(int pointsCount) {
        super.updateCoords(pointsCount);
        update(openValues, openCoords, pointsCount);
        update(highValues, highCoords, pointsCount);
        update(lowValues, lowCoords, pointsCount);
        update(closeValues, closeCoords, pointsCount);
    }

    private void update(DoubleValues values, FloatValues coords, int pointsCount) {
        // Sizing first gives the backing array room for pointsCount items before the calculator
        // writes into it.
        coords.setSize(pointsCount);
        // The values must already hold at least pointsCount items, and yCoordCalc from the base
        // class must be set by this point.
        yCoordCalc.getCoordinates(values.getItemsArray(), coords.getItemsArray(), pointsCount);
    }
}
