/*
 * Generates ticks for numeric axes by filling the major and minor lists across the visible range,
 * using the deltas stored by isParamsValid, which TickProvider.update calls before updateTicks.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.numerics.deltaCalculators.NumericDeltaCalculator;
import com.ixvevio.core.model.DoubleValues;

public class NumericTickProvider extends DeltaTickProvider<NumericDeltaCalculator>
{
    public NumericTickProvider()
    {
        super(new NumericDeltaCalculator());
    }

    @Override
    public void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks)
    {
        TextAppearanceConfig.fillTicks(majorTicks, this.currentVisibleRangeMin, this.currentVisibleRangeMax, this.currentMajorDelta, this.currentMajorDelta);
        TextAppearanceConfig.fillTicks(minorTicks, this.currentVisibleRangeMin, this.currentVisibleRangeMax, this.currentMinorDelta, this.currentMajorDelta);
    }
}
