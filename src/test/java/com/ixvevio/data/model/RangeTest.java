/*
 * Checks range arithmetic on DoubleRange and DateRange: growing by fractions of the span, clipping
 * into an outer range, change notifications, and a union that works through doubles.
 */
package com.ixvevio.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;

public class RangeTest {

    @Test
    public void growByAddsMarginsOfTheSpanAndWidensAZeroSpanAtZero() {
        DoubleRange range = new DoubleRange(0.0, 10.0);
        // Each 0.1 is a fraction of the span of 10, so 1 is taken off the min and 1 is added to
        // the max.
        range.growBy(0.1, 0.1);
        assertEquals(-1.0, range.getMin(), 1e-9);
        assertEquals(11.0, range.getMax(), 1e-9);

        DoubleRange zero = new DoubleRange(0.0, 0.0);
        // A zero span at 0 has nothing to scale, yet it still widens, to -1..1.
        zero.growBy(0.1, 0.1);
        assertEquals(-1.0, zero.getMin(), 0);
        assertEquals(1.0, zero.getMax(), 0);
    }

    @Test
    public void clipToClampsBothEndsIntoTheOuterRange() {
        DoubleRange range = new DoubleRange(0.0, 10.0);
        range.clipTo(new DoubleRange(2.0, 5.0), RangeClipMode.MinMax);
        assertEquals(2.0, range.getMin(), 0);
        assertEquals(5.0, range.getMax(), 0);

        DoubleRange outside = new DoubleRange(8.0, 12.0);
        // 8..12 lies wholly above 2..5, so both ends clamp to 5.
        outside.clipTo(new DoubleRange(2.0, 5.0), RangeClipMode.MinMax);
        assertEquals(5.0, outside.getMin(), 0);
        assertEquals(5.0, outside.getMax(), 0);

        DoubleRange minOnly = new DoubleRange(0.0, 10.0);
        minOnly.clipTo(new DoubleRange(2.0, 5.0), RangeClipMode.Min);
        assertEquals(2.0, minOnly.getMin(), 0);
        assertEquals(10.0, minOnly.getMax(), 0);
    }

    @Test
    public void observersHearOnlyRealChangesWithThePartThatChanged() {
        DoubleRange range = new DoubleRange(1.0, 2.0);
        List<Integer> parts = new ArrayList<>();
        // setMinMax(1, 2) changes nothing and is not reported. A max-only change reports 1, a
        // min-only change reports 2, and a change of both reports 0.
        range.addRangeChangeObserver((oldMin, oldMax, newMin, newMax, part) -> parts.add(part));

        range.setMinMax(1.0, 2.0);
        range.setMax(3.0);
        range.setMin(0.0);
        range.setMinMax(-1.0, 4.0);

        assertEquals(List.of(1, 2, 0), parts);
    }

    @Test
    public void dateRangeFromTheFactoryUnitesThroughDoubles() {
        IRange<Date> range = RangeFactory.newRange(Date.class);
        assertTrue(range instanceof DateRange);
        // The doubles are read as milliseconds, so before the union the range runs from new
        // Date(2000) to new Date(8000).
        range.setMinMaxDouble(2000, 8000);
        range.union(new Date(5000), new Date(12000));
        assertEquals(new Date(2000), range.getMin());
        assertEquals(new Date(12000), range.getMax());
    }
}
