/*
 * Stacks child series vertically: at each point index, positive values pile onto a running
 * positive sum and negative values onto a separate negative sum. updateStackedRenderPassDataValues
 * rewrites each visible child's render pass data so that yValues holds the top of its band and
 * prevSeriesYValues its base, optionally rescaled to a percent of the total span.
 * calculateStackedRange finds the Y extent of the stack from the raw data series in fixed-size
 * chunks, and both getYRange overloads feed it an index range. X ranges come from the first
 * visible child.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IXyDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.VerticallyStackedSeriesCollectionInfoProvider;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.NotifiableSmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.SciListUtil;

import java.util.Arrays;
import java.util.List;

public abstract class VerticallyStackedSeriesCollection<T extends IStackedRenderableSeries> extends StackedSeriesCollectionBase<T> implements IStackedRenderableSeries {

    /**
     * Chunk size for calculateStackedRange; the three buffers below each hold one chunk, so range
     * work uses fixed memory whatever the data length.
     */
    private final static int BUFFER_SIZE = 128;

    public final DoubleValues yValuesBuffer;
    public final double[] positiveBuffer;
    public final double[] negativeBuffer;

    public final IndexRange indicesRange;

    /**
     * Scratch per-index running sums, reused and resized on each call to
     * updateStackedRenderPassDataValues.
     */
    public final DoubleValues positiveSums;
    public final DoubleValues negativeSums;
    /**
     * Set to -1 at every index where some child's Y value is NaN, and 0 elsewhere.
     */
    public final IntegerValues nanIndices;

    /**
     * When true, stacked values and ranges are scaled to a percent of (positive total minus
     * negative total).
     */
    public final SmartPropertyBoolean isOneHundredPercent;

    public VerticallyStackedSeriesCollection() {
        super(new VerticallyStackedSeriesCollectionInfoProvider());

        this.isOneHundredPercent = new NotifiableSmartPropertyBoolean(invalidateElementCallback, false);

        this.positiveSums = new DoubleValues();
        this.negativeSums = new DoubleValues();
        this.nanIndices = new IntegerValues();
        this.indicesRange = new IndexRange();

        this.yValuesBuffer = new DoubleValues(BUFFER_SIZE);
        this.positiveBuffer = new double[BUFFER_SIZE];
        this.negativeBuffer = new double[BUFFER_SIZE];
    }

    /**
     * Per index, sums the positive values of all visible children and separately sums their
     * negative values. The result's max is the largest positive sum and its min is the smallest
     * negative sum; with no visible children it stays min Double.MAX_VALUE and max
     * -Double.MAX_VALUE.
     */
    public final IRange calculateStackedRange(final IndexRange baseRange) {
        final List<T> renderableSeries = this.series;
        final int seriesLength = renderableSeries.size();
        double maxValue = -Double.MAX_VALUE;
        double minValue = Double.MAX_VALUE;

        if (seriesLength != 0) {
            // Exclusive end; the loop walks chunks of at most BUFFER_SIZE. For example, range
            // 0..299 gives chunks of 128, 128 and 44, and the loop stops once count reaches 0.
            final int maxIndex = baseRange.max.intValue() + 1;

            for (int index = baseRange.min.intValue(), count; (count = Math.min(maxIndex - index, BUFFER_SIZE)) > 0; index += count) {
                // Zeroed for each chunk because the sums accumulate with +=.
                Arrays.fill(this.positiveBuffer, 0, count, 0);
                Arrays.fill(this.negativeBuffer, 0, count, 0);

                for (int i = 0; i < seriesLength; i++) {
                    IXyDataSeries dataSeries = (IXyDataSeries) renderableSeries.get(i).getDataSeries();
                    // Copies this child's Y values for the chunk into the shared buffer; a child
                    // whose data series is not an IXyDataSeries fails the cast.
                    dataSeries.getYValues().getDoubleValues(this.yValuesBuffer, index, count);
                    double[] pb = positiveBuffer;
                    double[] nb = negativeBuffer;

                    double[] yValues = this.yValuesBuffer.getItemsArray();
                    for (int j = 0; j < count; j++) {
                        final double v = yValues[j];
                        // NaN fails both tests and is left out of either sum, while zero goes to
                        // the positive buffer.
                        if (v >= 0) {
                            pb[j] += v;
                        } else if (v < 0) {
                            nb[j] += v;
                        }
                    }
                }

                // This local holds the chunk's largest positive sum and raises maxValue; the local
                // below holds the smallest negative sum and lowers minValue.
                double seriesMinYValue = SciListUtil.provider.maximum(this.positiveBuffer, 0, count);
                if (seriesMinYValue > maxValue) {
                    maxValue = seriesMinYValue;
                }

                double seriesMaxYValue = SciListUtil.provider.minimum(this.negativeBuffer, 0, count);
                if (seriesMaxYValue < minValue) {
                    minValue = seriesMaxYValue;
                }
            }

            // Divides by the total span. For example, max 30 and min -10 give a span of 40, so the
            // range becomes -25 to 75.
            if (this.isOneHundredPercent.value) {
                double initialRange = maxValue - minValue;
                maxValue = (maxValue * 100.) / initialRange;
                minValue = (minValue * 100.) / initialRange;
            }
        }
        return new DoubleRange(minValue, maxValue);
    }

    @Override
    public void getCategoryXRange(final IRange<Double> xRange) {
        final List<T> series = this.series;
        if(series.size() > 0){
            series.get(0).getCategoryXRange(xRange);
        }else{
            xRange.setMinMaxDouble(Double.NaN, Double.NaN);
        }
    }

    @Override
    public IRange getXRange() {
        final List<T> series = this.series;
        // Returns null when no child is visible.
        return series.size() > 0 ? series.get(0).getXRange() : null;
    }

    @Override
    public IRange getYRange() {
        // Covers indices from 0 up to the last index of the longest visible child's data series.
        IndexRange seriesIndicesRange = new IndexRange();
        final List<T> series = this.series;

        final int count = series.size();
        int maxIndex = 0;
        for (int i = 0; i < count; i++) {
            IXyDataSeries dataSeries = (IXyDataSeries) series.get(i).getDataSeries();
            int currentMax = dataSeries.getCount();
            maxIndex = Math.max(maxIndex, currentMax);
        }
        // If every visible child's series is empty, this gives the range 0..-1, which yields no
        // chunks, so the extremes keep their initial values.
        seriesIndicesRange.setMinMaxDouble(0.0, maxIndex - 1);

        return calculateStackedRange(seriesIndicesRange);
    }

    @Override
    public final boolean hasValidRenderPassData() {
        final List<T> series = this.series;
        final int count = series.size();
        boolean isValidData = false;

        for (int i = 0; i < count; i++) {
            isValidData |= series.get(i).hasValidRenderPassData();
        }
        return isValidData;
    }

    @Override
    public boolean isUpdateOfStackedRenderPassDataRequired(final ICoordinateCalculator xCoordinateCalculator,
                                                           final ICoordinateCalculator yCoordinateCalculator,
                                                           final Size viewPortSize) {
        final List<T> series = this.series;
        final int count = series.size();
        boolean isUpdateRequired = false;

        for (int i = 0; i < count; i++) {
            isUpdateRequired |= series.get(i).isUpdateOfStackedRenderPassDataRequired(xCoordinateCalculator, yCoordinateCalculator, viewPortSize);
        }
        return isUpdateRequired;
    }

    @Override
    public void updateStackedRenderPassDataValues(final IAxis xAxis, final IAxis yAxis) {
        final List<T> series = this.series;
        final StackedSeriesRenderPassData renderData = (StackedSeriesRenderPassData) this.get(0).getCurrentRenderPassData();

        final int length = renderData.xValues.size();

        for (int i = 1, n = series.size(); i < n; i++) {
            StackedSeriesRenderPassData currentData = (StackedSeriesRenderPassData) series.get(i).getCurrentRenderPassData();
            if (currentData.xValues.size() != length) {
                throw new IllegalArgumentException("All stacked series in on collection should have the same amount of X Values");
            }
        }

        // Each scratch array is zeroed, cleared and sized to the point count, so sums from an
        // earlier pass do not carry over.
        Arrays.fill(this.positiveSums.getItemsArray(), 0);
        this.positiveSums.clear();
        this.positiveSums.setSize(length);

        Arrays.fill(this.negativeSums.getItemsArray(), 0);
        this.negativeSums.clear();
        this.negativeSums.setSize(length);

        Arrays.fill(this.nanIndices.getItemsArray(), 0);
        this.nanIndices.clear();
        this.nanIndices.setSize(length);

        final double[] positiveSums = this.positiveSums.getItemsArray();
        final double[] negativeSums = this.negativeSums.getItemsArray();
        final int[] nanIndices = this.nanIndices.getItemsArray();

        for (int k = 0, j = series.size(); k < j; k++) {
            final StackedSeriesRenderPassData seriesRenderData = (StackedSeriesRenderPassData) series.get(k).getCurrentRenderPassData();

            final int valuesCount = seriesRenderData.xValues.size();
            seriesRenderData.prevSeriesYValues.setSize(valuesCount);

            for (int i = 0; i < valuesCount; i++) {
                double originalYValue = seriesRenderData.yValues.get(i);
                double yValue = 0;
                double yPrevSeries = 0;

                // Zero and NaN both leave base and top at 0, which gives an empty band; NaN also
                // marks the index in nanIndices.
                if (!Double.isNaN(originalYValue)) {
                    if (originalYValue > 0) {
                        yPrevSeries = positiveSums[i];
                        positiveSums[i] += originalYValue;
                        yValue = positiveSums[i];
                    } else if (originalYValue < 0) {
                        yPrevSeries = negativeSums[i];
                        negativeSums[i] += originalYValue;
                        yValue = negativeSums[i];
                    }
                } else {
                    nanIndices[i] = -1;
                }

                seriesRenderData.prevSeriesYValues.set(i, yPrevSeries);
                seriesRenderData.yValues.set(i, yValue);
            }
        }

        if (this.isOneHundredPercent.value) {
            for (int i = 0, n = series.size(); i < n; i++) {
                final StackedSeriesRenderPassData seriesRenderData = (StackedSeriesRenderPassData) series.get(i).getCurrentRenderPassData();

                for (int k = 0, m = seriesRenderData.xValues.size(); k < m; k++) {
                    // The span is the positive sum minus the negative sum at this index. For
                    // example, sums of 8 and -2 give 10, so a band 5..8 becomes 50..80.
                    final double initialRange = positiveSums[k] - negativeSums[k];
                    double currentHeight = seriesRenderData.yValues.get(k);
                    double prevSeriesHeight = seriesRenderData.prevSeriesYValues.get(k);

                    prevSeriesHeight = prevSeriesHeight * 100 / initialRange;
                    seriesRenderData.prevSeriesYValues.set(k, prevSeriesHeight);
                    seriesRenderData.yValues.set(k, currentHeight * 100 / initialRange);
                }
                seriesRenderData.onEndStackedDataUpdate();
            }
        }

        // Each visible child finishes its stacked update here; in percent mode this comes after
        // the call already made in the loop above.
        for (int i = 0, n = series.size(); i < n; i++) {
            StackedSeriesRenderPassData currentData = (StackedSeriesRenderPassData) series.get(i).getCurrentRenderPassData();
            currentData.onEndStackedDataUpdate();
        }
    }

    @Override
    public IRange getYRange(final ICoordinateCalculator xCalculatorForRange, final boolean confineToXRange) {
        IndexRange seriesIndicesRange = new IndexRange();
        final List<T> series = this.series;

        final int count = series.size();
        for (int i = 0; i < count; i++) {
            IXyDataSeries dataSeries = (IXyDataSeries) series.get(i).getDataSeries();
            // indicesRange is a shared scratch field that is overwritten for each child.
            dataSeries.getIndicesXRange(this.indicesRange, xCalculatorForRange);
            if (this.indicesRange.getIsDefined()) {
                seriesIndicesRange.union(this.indicesRange.min, this.indicesRange.max);
            }
        }
        return calculateStackedRange(seriesIndicesRange);
    }
}
