package com.ixvevio.charting.model.dataSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.data.model.IDataDistributionProvider;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.numerics.math.IMath;

/**
 * Defines the interface a DataSeries must implement
 *
 * @param <TX> - the X type
 * @param <TY> - the Y type
 */
public interface IDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IDataSeriesCore, IDataDistributionProvider
{
    /**
     * Get the {@link DataSeriesType} of this data series.
     *
     * @return the type
     */
    DataSeriesType getDataSeriesType();

    /**
     * Helper returns the start / end indices of the DataSeries for a given min/max x range.
     *
     * @param indexRange     - an IndexRange passed by reference which gets the calculated indices.
     * @param xCoordCalc     - the X Coordinate Calculator from the axis to read the min and max dimensions
     */
    void getIndicesXRange(final IndexRange indexRange, final ICoordinateCalculator xCoordCalc);

    /**
     * Gets the lock object for this {@link IDataSeries}.
     *
     * @return the {@link IReadWriteLock} associated with this data series.
     */
    IReadWriteLock getLock();

    /**
     * Helper returns the min/max for the X range of the given coordinate calculator.
     *
     * @param xCoordCalc   - the X Coordinate Calculator from the axis to read the min and max dimensions
     * @param xAxisVisible - when true, only positive Y values are taken into account
     * @return returns the y range
     */
    IRange<TY> getWindowedYRange(final ICoordinateCalculator xCoordCalc, final boolean xAxisVisible);

    /**
     * Helper returns the min/max for a given index range, that is the start and end index positions in the datasource.
     * This method takes the read lock internally.
     *
     * @param indices      - the IndexRange to calculate the Y range for.
     * @param xAxisVisible - when true, only positive Y values are taken into account
     * @return returns the y range
     */
    IRange<TY> getWindowedYRange(final IndexRange indices, final boolean xAxisVisible);

    /**
     * Gets the {@link IMath} for the X-Type of this data series, which can be used for comparisons and range calculations.
     *
     * @return the {@link IMath}
     */
    IMath<TX> getXMath();

    /**
     * Gets the X Max value
     */
    TX getXMax();

    /**
     * Returns the X range of the {@link IDataSeries}.
     * This method takes the read lock internally.
     *
     * @return the {@link IRange} X object.
     */
    IRange<TX> getXRange();

    /**
     * Gets the X-Type of this series.
     */
    Class<TX> getXType();

    /**
     * Gets the {@link IMath} for the Y-Type of this data series, which can be used for comparisons and range calculations.
     *
     * @return the {@link IMath}
     */
    IMath<TY> getYMath();

    /**
     * Returns the Y range of the {@link IDataSeries}.
     * This method takes the read lock internally.
     *
     * @return the {@link IRange} Y object.
     */
    IRange<TY> getYRange();

    /**
     * Gets the Y-Type of this series.
     */
    Class<TY> getYType();
}
