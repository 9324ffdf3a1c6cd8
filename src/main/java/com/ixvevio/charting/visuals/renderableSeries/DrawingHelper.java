package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.data.model.IRange;

/**
 * Sizing helpers of the bar and column series.
 */
public final class DrawingHelper {

    private DrawingHelper() {
    }

    /**
     * The smallest gap between neighbouring coordinates, or defaultWidth when it is smaller or
     * there is no gap.
     */
    public static float calculateDataPointWidth(float[] coords, int count, float defaultWidth) {
        float width = defaultWidth;
        for (int i = 1; i < count; i++) {
            final float gap = Math.abs(coords[i] - coords[i - 1]);
            if (gap > 0 && gap < width) {
                width = gap;
            }
        }
        return width;
    }

    /**
     * Widens range on both sides by half the width (a fraction of the average spacing of count
     * points) of a bar, so that the end bars fit.
     */
    public static void expandXRange(IRange range, int count, double dataPointWidth) {
        if (count < 1 || !range.getIsDefined()) return;
        final double min = range.getMinAsDouble();
        final double max = range.getMaxAsDouble();
        final double spacing = count > 1 ? (max - min) / (count - 1) : 1;
        final double half = spacing * dataPointWidth / 2;
        range.setMinMaxDouble(min - half, max + half);
    }

    /** Same as expandXRange, for columns. */
    public static void expandRangeByDataPointWidth(IRange range, int count, double dataPointWidth) {
        expandXRange(range, count, dataPointWidth);
    }

    /**
     * Merges two ascending index arrays into result, each index once; returns the merged count.
     */
    public static int mergeIndices(int[] first, int[] second, int[] result, int firstCount, int secondCount) {
        int i = 0, j = 0, n = 0;
        while (i < firstCount || j < secondCount) {
            final int value;
            if (j >= secondCount || (i < firstCount && first[i] <= second[j])) {
                value = first[i++];
            } else {
                value = second[j++];
            }
            if (n == 0 || result[n - 1] != value) {
                result[n++] = value;
            }
        }
        return n;
    }

    public static void setIntToDouble(int[] source, double[] target, int count) {
        for (int i = 0; i < count; i++) {
            target[i] = source[i];
        }
    }
}
