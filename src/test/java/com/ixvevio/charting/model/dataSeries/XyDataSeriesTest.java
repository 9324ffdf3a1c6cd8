/*
 * Checks the ordering and spacing flags of XyDataSeries, the index window found for an x range,
 * and the spacing flag that observers read after changes. Every series comes from one helper that
 * appends the given x values with a y of 1.0 each.
 */
package com.ixvevio.charting.model.dataSeries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvevio.data.model.IndexRange;
import java.util.Arrays;
import org.junit.Test;

public class XyDataSeriesTest {

    private static XyDataSeries<Double, Double> series(Double... xs) {
        XyDataSeries<Double, Double> series = new XyDataSeries<>(Double.class, Double.class);
        Double[] ys = new Double[xs.length];
        Arrays.fill(ys, 1.0);
        series.append(Arrays.asList(xs), Arrays.asList(ys));
        return series;
    }

    @Test
    public void visibleIndicesOfSortedDataRoundOutwardsToCoverTheWindow() {
        XyDataSeries<Double, Double> series = series(0.0, 1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0);
        assertTrue(series.isDataSortedAscending());
        assertTrue(series.isDataEvenlySpaced());

        IndexRange indices = new IndexRange();
        // In 0..7 with step 1, the window 2.5..5.5 gives index 2 (x 2, at or below 2.5) through
        // index 6 (x 6, the first at or above 5.5), so the whole window is covered.
        series.getIndicesXRange(indices, 2.5, 5.5, false);
        assertEquals(2, (int) indices.getMin());
        assertEquals(6, (int) indices.getMax());

        // A window wholly to the right of the data finds no points and reports -1 at both ends.
        series.getIndicesXRange(indices, 20.0, 30.0, false);
        assertEquals(-1, (int) indices.getMin());
        assertEquals(-1, (int) indices.getMax());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void appendingUnsortedXIsRefused() {
        // The helper's append of 3, 1, 2 is the call that must throw.
        series(3.0, 1.0, 2.0);
    }

    @Test
    public void observersSeeTheDistributionOfTheChangedSeries() {
        XyDataSeries<Double, Double> series = series(0.0, 1.0, 2.0);
        boolean[] evenlySpaced = {true};
        series.addObserver((dataSeries, reason) -> evenlySpaced[0] = series.isDataEvenlySpaced());
        series.append(10.0, 1.0);
        assertFalse(evenlySpaced[0]);
        // After clear, the empty series counts as evenly spaced again.
        series.clear();
        assertTrue(evenlySpaced[0]);
    }

    @Test
    public void categoryWindowsRoundOutwardsAndAreClampedToTheData() {
        XyDataSeries<Double, Double> series = series(0.0, 1.0, 2.0, 3.0);
        IndexRange indices = new IndexRange();
        // With the last argument true, 1.3 rounds down to index 1. 9.7 would round up to 10 but is
        // held at the last index, 3.
        series.getIndicesXRange(indices, 1.3, 9.7, true);
        assertEquals(1, (int) indices.getMin());
        assertEquals(3, (int) indices.getMax());
    }
}
