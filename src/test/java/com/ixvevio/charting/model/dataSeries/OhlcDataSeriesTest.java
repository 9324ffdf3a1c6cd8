/*
 * Checks that an observer called from append already reads the updated spacing flag: bars at x 0,
 * 1 and 2 are evenly spaced, and adding x 10 makes a gap of 8 against steps of 1.
 */
package com.ixvevio.charting.model.dataSeries;

import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class OhlcDataSeriesTest {

    @Test
    public void observersSeeTheDistributionOfTheAppendedBar() {
        OhlcDataSeries<Double, Double> series = new OhlcDataSeries<>(Double.class, Double.class);
        List<Double> ys = Arrays.asList(1.0, 1.0, 1.0);
        series.append(Arrays.asList(0.0, 1.0, 2.0), ys, ys, ys, ys);
        boolean[] evenlySpaced = {true};
        series.addObserver((dataSeries, reason) -> evenlySpaced[0] = series.isDataEvenlySpaced());
        series.append(10.0, 1.0, 1.0, 1.0, 1.0);
        assertFalse(evenlySpaced[0]);
    }
}
