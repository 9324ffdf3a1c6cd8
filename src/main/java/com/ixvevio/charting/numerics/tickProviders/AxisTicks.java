/*
 * Holds the tick data TickProvider computes for an axis: major and minor tick values, one divisor
 * count per major tick in the same order, and whether the first major tick has an even index.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.core.framework.ICleanable;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

public final class AxisTicks implements ICleanable
{
    public final DoubleValues majorTicks = new DoubleValues();
    public final DoubleValues minorTicks = new DoubleValues();
    public final IntegerValues majorDivisorCounts = new IntegerValues();
    /**
     * clear leaves this flag alone; TickProvider.update sets it again after each successful tick
     * pass.
     */
    public boolean firstTickEven;

    @Override
    public void clear()
    {
        this.majorTicks.clear();
        this.minorTicks.clear();
        this.majorDivisorCounts.clear();
    }
}
