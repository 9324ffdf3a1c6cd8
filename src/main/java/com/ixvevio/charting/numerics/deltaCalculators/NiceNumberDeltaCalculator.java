/*
 * Holds an axis's bounds, minors-per-major and interval settings, and rounds a raw span to a nice
 * step. getNiceDelta scales the span by its power of ten to a leading fraction. It then snaps that
 * fraction onto a grid that steps down from the first niceMultiples entry at or above it, and
 * scales the result back.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.data.model.DoubleRange;

/**
 * Calculates nice numbers for minor and major tick deltas.
 */
public class NiceNumberDeltaCalculator
{
    public static final double[] niceMultiples = new double[] {1, 2, 3, 5, 7, 11, 13, 17};

    public final double minimum;
    public final double maximum;

    public final DoubleRange range;

    public final AxisDelta<Double> delta;

    public final int minorsPerMajor;
    public final int intervalCount;

    public NiceNumberDeltaCalculator(double minimum, double maximum, int minorsPerMajor, int intervalCount)
    {
        TextAppearanceConfig.isTrue(minorsPerMajor >= 1, "MinorsPerMajor must be greater than or equal to 2");

        this.minimum = minimum;
        this.maximum = maximum;

        this.range = new DoubleRange();
        this.delta = new AxisDelta<Double>(0d, 0d);

        this.minorsPerMajor = minorsPerMajor;
        // Stores one less than the requested count but never below 1, so 5 becomes 4, and 0 or 1
        // become 1.
        this.intervalCount = Math.max(intervalCount - 1, 1);
    }

    public final double getNiceDelta(double diff, boolean round)
    {
        double exp10 = 0;
        if (diff > 0)
        {
            // A zero or negative span keeps exponent 0, so the fraction is the span itself.
            exp10 = Math.floor(Math.log10(diff));
        }

        double fractionalRange = diff / Math.pow(10, exp10);
        fractionalRange = DoubleUtil.roundOff(fractionalRange, 1, true);
        if (round)
        {
            fractionalRange = Math.round(fractionalRange);
        }

        double fraction = Double.NaN;

        // Take the first multiple not below the fractional range, then step it down in
        // power-of-two steps and back up by one step
        for (double entry : niceMultiples)
        {
            fraction = entry;
            if (fractionalRange <= fraction)
            {
                // The step is 2 to the power of -exp10. For a fraction of 3.4 at exp10 2, the
                // first multiple at or above it is 5 and the step is 0.25. Five walks down to
                // 3.25, moves back up to 3.5, and the method returns 350.
                double step = 1 / Math.pow(2, exp10);
                while (fractionalRange <= fraction)
                {
                    fraction -= step;
                }

                fraction += step;
                break;
            }
        }

        return fraction * Math.pow(10, exp10);
    }
}
