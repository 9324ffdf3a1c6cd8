/*
 * Checks the mapping between pixels and values on a 200-pixel x axis over 10..20 and on a
 * 100-pixel y axis over 0..50, and the panning of a range by a pixel distance.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import static org.junit.Assert.assertEquals;

import com.ixvevio.data.model.DoubleRange;
import org.junit.Test;

public class CoordinateCalculatorTest {

    @Test
    public void xCoordinatesRiseWithValuesAndYCoordinatesFall() {
        // Over 200 px for 10..20, each pixel is 0.05 units, so pixel 100 is 10 + 5 = 15.
        ICoordinateCalculator x = new FlippedDoubleCoordinateCalculator(200, 10, 20, true, true, false, 0);
        assertEquals(0f, x.getCoordinate(10), 1e-4);
        assertEquals(200f, x.getCoordinate(20), 1e-4);
        assertEquals(15.0, x.getDataValue(100f), 1e-9);

        // The y mapping runs downward at 0.5 units per pixel: pixel 20 is 50 - 20 × 0.5 = 40.
        ICoordinateCalculator y = new DoubleCoordinateCalculator(100, 0, 50, false, false, false, 0);
        assertEquals(100f, y.getCoordinate(0), 1e-4);
        assertEquals(0f, y.getCoordinate(50), 1e-4);
        assertEquals(40.0, y.getDataValue(20f), 1e-9);
    }

    @Test
    public void translateByMovesTheRangeByThePixelsDataDistance() {
        ICoordinateCalculator x = new FlippedDoubleCoordinateCalculator(200, 10, 20, true, true, false, 0);
        DoubleRange range = new DoubleRange(10.0, 20.0);
        // 40 px at 0.05 units per pixel is 2 units, so both ends move, taking 10..20 to 12..22.
        x.translateBy(range, 40f);
        assertEquals(12.0, range.getMin(), 1e-9);
        assertEquals(22.0, range.getMax(), 1e-9);
    }
}
