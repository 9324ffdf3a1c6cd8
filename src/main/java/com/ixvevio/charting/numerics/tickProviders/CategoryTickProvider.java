/*
 * Generates evenly spaced ticks with a numeric delta calculator. Its isParamsValid keeps the
 * unrounded range in roundedMin and roundedMax for tick filling and widens the visible range to
 * whole numbers. Unlike the base version, it checks the major delta rather than the minor delta
 * against the 1e-13 floor.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.numerics.deltaCalculators.NumericDeltaCalculator;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.data.model.IRange;

public class CategoryTickProvider extends DeltaTickProvider<NumericDeltaCalculator>
{
    /**
     * The axis range exactly as given; updateTicks fills from these values, not from the floored
     * and ceiled visible range.
     */
    public double roundedMin;
    public double roundedMax;

    public CategoryTickProvider()
    {
        super(new NumericDeltaCalculator());
    }

    @Override
    public boolean isParamsValid(IRange tickRange, Comparable<?> minorDelta, Comparable<?> majorDelta)
    {
        guardDeltaValues(tickRange, minorDelta, majorDelta);

        currentMinorDelta = TextAppearanceConfig.toDouble(minorDelta);
        currentMajorDelta = TextAppearanceConfig.toDouble(majorDelta);

        roundedMin = tickRange.getMinAsDouble();
        roundedMax = tickRange.getMaxAsDouble();
        // Example: a range of 2.3 to 7.6 gives a visible range of 2 to 8, while roundedMin and
        // roundedMax stay 2.3 and 7.6.
        currentVisibleRangeMin = Math.floor(roundedMin);
        currentVisibleRangeMax = Math.ceil(roundedMax);

        return TextAppearanceConfig.isDefined(currentMinorDelta) && TextAppearanceConfig.isDefined(currentVisibleRangeMax) && TextAppearanceConfig.isDefined(currentVisibleRangeMin) && Double.compare(currentMajorDelta, 1e-13) >= 0;
    }

    @Override
    public void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks)
    {
        // Both lists span the unrounded range, and the major delta is passed as the final argument
        // for the minor list as well.
        TextAppearanceConfig.fillTicks(majorTicks, this.roundedMin, this.roundedMax, this.currentMajorDelta, this.currentMajorDelta);
        TextAppearanceConfig.fillTicks(minorTicks, this.roundedMin, this.roundedMax, this.currentMinorDelta, this.currentMajorDelta);
    }
}
