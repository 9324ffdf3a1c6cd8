/*
 * Contract for the per-series buffer that one render pass fills. It exposes a lock, the viewport
 * size and the X and Y coordinate calculators, and it can be cleared, disposed and asked about
 * data distribution. An update is bracketed by onBeginDataUpdate, which hands in the calculators
 * and size, and onEndDataUpdate, which records whether the data is sorted and evenly spaced.
 * isValid then reports whether drawable coordinates exist.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.ICleanable;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.data.model.IDataDistributionProvider;

public interface ISeriesRenderPassData extends ICleanable, IDataDistributionProvider, IDisposable {
    IReadWriteLock getLock();
    Size getViewportSize();

    ICoordinateCalculator getXCoordinateCalculator();
    ICoordinateCalculator getYCoordinateCalculator();

    /**
     * Answers whether a series can be updated against the given calculators; XSeriesRenderPassData
     * does this by computing the series' visible index range.
     */
    boolean isValidForUpdate(IDataSeries<?, ?> dataSeries, ICoordinateCalculator xCoordCalc, ICoordinateCalculator yCoordCalc);

    void onBeginDataUpdate(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator, Size viewportSize);
    void onEndDataUpdate(boolean isDataSortedAscending, boolean isDataEvenlySpaced);

    boolean isValid();
    boolean isVerticalChart();
}
