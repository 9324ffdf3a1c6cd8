/*
 * Base class for tick providers that space ticks by fixed minor and major deltas. isParamsValid
 * runs guardDeltaValues, stores the deltas and visible range in public fields that a subclass's
 * updateTicks reads, and reports whether ticks can be produced. getMajorTickIndex maps a tick
 * value to its position in major-delta steps for TickProvider's divisor counts.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.numerics.deltaCalculators.NumericDeltaCalculatorBase;
import com.ixvevio.data.model.IRange;

public abstract class DeltaTickProvider<TDeltaCalculator extends NumericDeltaCalculatorBase> extends TickProvider
{
    /**
     * TickProvider counts how many of these divide each major tick index, giving 0 to 5. Index 8
     * is divisible by 2, 4 and 8, so its count is 3.
     */
    public static final int[] tickDivisors = {2, 4, 8, 16, 32};
    public final TDeltaCalculator deltaCalculator;

    /**
     * Set by isParamsValid and read by updateTicks and getMajorTickIndex, so isParamsValid must
     * run before either of them.
     */
    public double currentMinorDelta;
    public double currentMajorDelta;

    public double currentVisibleRangeMin;
    public double currentVisibleRangeMax;

    public DeltaTickProvider(TDeltaCalculator deltaCalculator)
    {
        this.deltaCalculator = deltaCalculator;
    }

    public int getMajorTickIndex(double tickValue)
    {
        // Example: value 250 with major delta 50 gives index 5. Math.round below snaps small
        // floating errors such as 4.9999 to 5.
        double realIndex = tickValue / this.currentMajorDelta;

        // Indices at or above Integer.MAX_VALUE keep only the fractional part of their ratio to
        // it, scaled back up, so 1.5 times the maximum becomes 0.5 times the maximum before the
        // int cast.
        if (realIndex >= ((double) Integer.MAX_VALUE))
        {
            realIndex = (realIndex / ((double) Integer.MAX_VALUE)) - (int) (realIndex / ((double) Integer.MAX_VALUE));
            realIndex *= ((double) Integer.MAX_VALUE);
        }

        return (int) (double) Math.round(realIndex);
    }

    /**
     * Runs TextAppearanceConfig argument checks on the range, its min/max validity, and both
     * deltas before any of them is converted.
     */
    public final void guardDeltaValues(IRange tickRange, Comparable<?> minorDelta, Comparable<?> majorDelta)
    {
        TextAppearanceConfig.notNull(tickRange, "tickRange");
        TextAppearanceConfig.isTrue(tickRange.getIsMinMaxValid(), "tickRange has invalid min and max values");

        TextAppearanceConfig.notNull(minorDelta, "minorDelta");
        TextAppearanceConfig.notNull(majorDelta, "majorDelta");
    }

    public boolean isParamsValid(IRange tickRange, Comparable<?> minorDelta, Comparable<?> majorDelta)
    {
        guardDeltaValues(tickRange, minorDelta, majorDelta);

        currentMinorDelta = TextAppearanceConfig.toDouble(minorDelta);
        currentMajorDelta = TextAppearanceConfig.toDouble(majorDelta);

        currentVisibleRangeMin = tickRange.getMinAsDouble();
        currentVisibleRangeMax = tickRange.getMaxAsDouble();

        // Ticks are produced only when the minor delta and both range ends are defined and the
        // minor delta is at least 1e-13.
        return TextAppearanceConfig.isDefined(currentMinorDelta) && TextAppearanceConfig.isDefined(currentVisibleRangeMax) && TextAppearanceConfig.isDefined(currentVisibleRangeMin) &&
                Double.compare(currentMinorDelta, 1e-13) >= 0;
    }
}
