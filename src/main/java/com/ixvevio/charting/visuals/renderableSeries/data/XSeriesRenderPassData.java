/*
 * Shared state for a render pass over X values: the visible index range, X values with their pixel
 * coordinates, point indices, the calculators and viewport for the pass, and flags about the data.
 * isValidForUpdate fills xPointRange and onBeginDataUpdate stores the calculators and size. The
 * resampler fills xValues, and then onEndDataUpdate records the data flags, decides whether the
 * coordinates are valid and, if so, calls updateCoords, which subclasses override. clear empties
 * the buffers for reuse, while dispose releases their storage; both first reset the per-pass
 * state.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.IndexRange;

public abstract class XSeriesRenderPassData extends DisposableBase implements ISeriesRenderPassData {
    public boolean sortedAscending;
    public boolean evenlySpaced;
    public final IReadWriteLock lock;
    public ICoordinateCalculator xCoordCalc;
    public ICoordinateCalculator yCoordCalc;
    public Size viewportSize;
    /**
     * ascendingUnflipped is true only when the data is sorted ascending and the X calculator does
     * not flip coordinates; hasValidCoords is the value isValid reports.
     */
    public boolean ascendingUnflipped, hasValidCoords;

    public final IReadWriteLock getLock() { return lock; }

    /**
     * Index range of the points visible in the X calculator's range. isValidForUpdate writes it,
     * and reset sets it to (-1, -1).
     */
    public final IndexRange xPointRange;
    public final DoubleValues xValues;
    public final FloatValues xCoords;
    public final IntegerValues indices;

    public final Size getViewportSize() {
        return viewportSize;
    }

    public final boolean isDataEvenlySpaced() {
        return evenlySpaced;
    }

    public final boolean isDataSortedAscending() {
        return sortedAscending;
    }

    public XSeriesRenderPassData() {
        lock = new ReadWriteLock();
        xPointRange = new IndexRange();
        xValues = new DoubleValues();
        xCoords = new FloatValues();
        indices = new IntegerValues();
    }

    /**
     * Drops the calculators and marks the coordinates invalid. Until onBeginDataUpdate runs again,
     * isVerticalChart must not be called, since it dereferences xCoordCalc.
     */
    public final void reset() {
        xCoordCalc = null;
        yCoordCalc = null;
        xPointRange.setMinMax(-1, -1);
        hasValidCoords = false;
    }

    @Override
    public void clear() {
        reset();

        xValues.clear();
        xCoords.clear();
        indices.clear();
    }

    @Override
    public void dispose() {
        reset();

        xValues.disposeItems();
        xCoords.disposeItems();
        indices.disposeItems();
    }

    public final boolean isValid() {
        return hasValidCoords;
    }

    public final boolean isVerticalChart() { return !xCoordCalc.isHorizontalAxisCalculator(); }
    public final ICoordinateCalculator getXCoordinateCalculator() { return xCoordCalc; }
    public final ICoordinateCalculator getYCoordinateCalculator() { return yCoordCalc; }

    /**
     * The parameters shadow the fields, so the range is computed with the calculator passed in,
     * not the stored one. xPointRange is overwritten whether or not the result is defined.
     */
    @Override
    public boolean isValidForUpdate(IDataSeries<?, ?> dataSeries, ICoordinateCalculator xCoordCalc, ICoordinateCalculator yCoordCalc) {
        dataSeries.getIndicesXRange(xPointRange, xCoordCalc);
        return xPointRange.getIsDefined();
    }

    @Override
    public void onBeginDataUpdate(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator, Size viewportSize) {
        xCoordCalc = xCoordinateCalculator;
        yCoordCalc = yCoordinateCalculator;
        this.viewportSize = viewportSize;
    }

    @Override
    public void onEndDataUpdate(boolean sortedAscending, boolean evenlySpaced) {
        this.sortedAscending = sortedAscending;
        this.evenlySpaced = evenlySpaced;

        // Needs onBeginDataUpdate to have set xCoordCalc and yCoordCalc first, because this line
        // and the next check dereference them.
        ascendingUnflipped = sortedAscending && !xCoordCalc.hasFlippedCoordinates();

        final int pointsCount = xValues.size();
        // Coordinates count as valid only with at least one point and both viewport dimensions
        // above 1. An X viewport dimension of 1, or an empty xValues, leaves hasValidCoords false
        // and skips updateCoords.
        hasValidCoords = pointsCount > 0 && xCoordCalc.getViewportDimension() > 1 && yCoordCalc.getViewportDimension() > 1;

        if (hasValidCoords) {
            updateCoords(pointsCount);
        }
    }

    /**
     * Resizes xCoords to pointsCount and maps the first pointsCount X values to pixels, so xValues
     * must hold at least that many items. Subclasses override this to map further columns.
     */
    public void updateCoords(int pointsCount) {
        final double[] xValuesItems = xValues.getItemsArray();
        xCoords.setSize(pointsCount);
        final float[] xCoordItems = xCoords.getItemsArray();
        xCoordCalc.getCoordinates(xValuesItems, xCoordItems, pointsCount);
    }
}
