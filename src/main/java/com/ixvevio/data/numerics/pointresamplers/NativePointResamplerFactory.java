/*
 * Returns the same stateless Resampler for any type pair. execute clears the output series, clamps
 * the requested index range to the shorter of the x and y lists, and fills points.indices. It
 * fills them with either every index in range or, when reduction applies and the data is sorted
 * ascending, the extreme points of each pixel column. The x and y values of the chosen indices are
 * then copied as doubles, and a category axis uses the index itself as x.
 */
package com.ixvevio.data.numerics.pointresamplers;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.ISciList;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;

/**
 * The resampler factory the series share (held in {@link #instance}); one resampler serves every
 * pair of value types, reading values as doubles.
 */
public class NativePointResamplerFactory implements IPointResamplerFactory {
    public static NativePointResamplerFactory instance;

    /**
     * Holds no state between calls, so one object can serve all series.
     */
    public final IPointResampler resampler = new Resampler();

    @Override
    public IPointResampler get(Class<?> xType, Class<?> yType) {
        return resampler;
    }

    static final class Resampler implements IPointResampler {
        @Override
        public void execute(Point2DSeries points, ISciList<?> xValues, ISciList<?> yValues, ResamplingMode mode,
                            IndexRange xPointRange, boolean isCategoryAxis, boolean isDataSortedAscending,
                            boolean isDataEvenlySpaced, int viewportDimension, double xMin, double xMax) {
            // Clearing first means each early return leaves an empty series.
            points.clear();
            if (xPointRange == null || !xPointRange.getIsDefined()) return;
            final int start = xPointRange.getMin();
            // For example, a range of 0 to 99 with 50 x values and 40 y values gives end 39.
            final int end = Math.min(xPointRange.getMax(), Math.min(xValues.size(), yValues.size()) - 1);
            if (end < start) return;

            final IntegerValues indices = points.indices;
            // Unsorted data is never reduced, because reduce flushes on each bucket change and a
            // revisited bucket would be emitted again.
            if (!ResamplingHelper.requiresReduction(mode, xPointRange, viewportDimension) || !isDataSortedAscending) {
                for (int i = start; i <= end; i++) indices.add(i);
            } else {
                reduce(indices, xValues, yValues, mode, start, end, isCategoryAxis, viewportDimension, xMin, xMax);
            }

            final int count = indices.size();
            final int[] index = indices.getItemsArray();
            // Both outputs are sized to count before their arrays are taken, because the loop
            // writes count entries into each.
            points.xValues.setSize(count);
            points.yValues.setSize(count);
            final double[] x = points.xValues.getItemsArray();
            final double[] y = points.yValues.getItemsArray();
            for (int i = 0; i < count; i++) {
                x[i] = isCategoryAxis ? index[i] : xValues.getDoubleValue(index[i]);
                y[i] = yValues.getDoubleValue(index[i]);
            }
        }

        /**
         * Splits the points into one bucket per pixel column and keeps, in index order, the lowest
         * (Min), the highest (Max), or both (any other mode) point of each bucket.
         */
        private static void reduce(IntegerValues indices, ISciList<?> xValues, ISciList<?> yValues, ResamplingMode mode,
                                   int start, int end, boolean isCategoryAxis, int viewportDimension, double xMin, double xMax) {
            // At least one bucket, so a zero viewport still groups the points.
            final int buckets = Math.max(viewportDimension, 1);
            final double span = xMax - xMin;
            int bucket = -1, minIndex = -1, maxIndex = -1;
            for (int i = start; i <= end; i++) {
                final double x = isCategoryAxis ? i : xValues.getDoubleValue(i);
                // For example, xMin 0, xMax 10 and 100 buckets put x = 2.57 in bucket 25. A span
                // of zero or less puts every point in bucket 0.
                final int pointBucket = span > 0 ? (int) Math.floor((x - xMin) / span * buckets) : 0;
                if (pointBucket != bucket) {
                    flush(indices, mode, minIndex, maxIndex);
                    bucket = pointBucket;
                    // The first point of a bucket seeds both extremes without a NaN check; a later
                    // real y replaces a NaN seed.
                    minIndex = maxIndex = i;
                    continue;
                }
                final double y = yValues.getDoubleValue(i);
                if (Double.isNaN(y)) continue;
                if (Double.isNaN(yValues.getDoubleValue(minIndex)) || y < yValues.getDoubleValue(minIndex)) minIndex = i;
                if (Double.isNaN(yValues.getDoubleValue(maxIndex)) || y > yValues.getDoubleValue(maxIndex)) maxIndex = i;
            }
            // Emits the last open bucket, which no bucket change closes.
            flush(indices, mode, minIndex, maxIndex);
        }

        private static void flush(IntegerValues indices, ResamplingMode mode, int minIndex, int maxIndex) {
            // A minIndex of -1 means no bucket was opened, so nothing is added.
            if (minIndex < 0) return;
            if (mode == ResamplingMode.Min) {
                indices.add(minIndex);
            } else if (mode == ResamplingMode.Max) {
                indices.add(maxIndex);
            } else {
                // Both extremes are added in index order and once only if they are the same point;
                // for example, max at 10 and min at 12 add 10 then 12.
                indices.add(Math.min(minIndex, maxIndex));
                if (minIndex != maxIndex) indices.add(Math.max(minIndex, maxIndex));
            }
        }
    }
}
