/*
 * Computes an axis's major and minor tick values and per-tick divisor counts into one reusable
 * AxisTicks. update clears the ticks when the axis draws nothing that needs them. Otherwise it
 * takes deltas either from a nice-number calculation or from the axis settings, lets the subclass
 * validate them and fill the tick lists, then derives divisor counts and the first-tick parity.
 * update casts this object to DeltaTickProvider, so concrete subclasses must extend that class.
 */
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.numerics.AxisProviderBase;
import com.ixvevio.charting.numerics.deltaCalculators.AxisDelta;
import com.ixvevio.charting.numerics.deltaCalculators.NiceNumberDeltaCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.NumericDeltaCalculatorBase;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.IRange;

import java.util.Objects;

public abstract class TickProvider extends AxisProviderBase<IAxisCore> implements ITickProvider
{
    public final AxisTicks ticks;

    public TickProvider()
    {
        super(IAxisCore.class);
        this.ticks = new AxisTicks();
    }

    @Override
    public final AxisTicks getTicks()
    {
        return this.ticks;
    }

    /**
     * Called only after isParamsValid has succeeded, with both lists already emptied.
     */
    public abstract void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks);

    @Override
    public final void update()
    {
        final IAxisCore axis = this.axis;
        // Any one of these six drawing options needs tick values, so ticks are computed when at
        // least one is on.
        boolean hasTickSource = axis.getDrawMajorTicks()
                || axis.getDrawMinorTicks()
                || axis.getDrawMajorBands()
                || axis.getDrawMajorGridLines()
                || axis.getDrawMinorGridLines()
                || axis.getDrawLabels();

        if (hasTickSource)
        {
            DeltaTickProvider provider = (DeltaTickProvider) this;
            TextAppearanceConfig.notNull(axis, "axis");

            DoubleValues majorTicks, minorTicks;
            
            IRange range = axis.getVisibleRange();
            
            Comparable<?> majorDeltaCalculated;
            Comparable<?> minorDeltaCalculated;

            if (axis.getAutoTicks())
            {
                int minorDelta = axis.getMinorsPerMajor();
                int maxAutoTicks = axis.getMaxAutoTicks();
                NumericDeltaCalculatorBase deltaCalculator = provider.deltaCalculator;
                Comparable min = range.getMin();
                Comparable max = range.getMax();
                Objects.requireNonNull(deltaCalculator);

                double minValue = TextAppearanceConfig.toDouble(min);
                double maxValue = TextAppearanceConfig.toDouble(max);
                TextAppearanceConfig.argumentIsRealNumber(minValue);
                TextAppearanceConfig.argumentIsRealNumber(maxValue);

                // The calculator gets the numeric range ends, minors per major and the maximum
                // tick count; the ends are checked as real numbers first.
                NiceNumberDeltaCalculator calculator = new NiceNumberDeltaCalculator(minValue, maxValue, minorDelta, maxAutoTicks);
                // major delta is a nice number near range / maxAutoTicks; the range is snapped to its multiples
                double majorDelta = calculator.getNiceDelta(calculator.getNiceDelta(calculator.maximum - calculator.minimum, false) / calculator.intervalCount, true);
                // Example: with a major delta of 20, a range of 3 to 97 snaps to 0 to 100.
                double niceMin = Math.floor(calculator.minimum / majorDelta) * majorDelta;
                double niceMax = Math.ceil(calculator.maximum / majorDelta) * majorDelta;

                AxisDelta axisDelta = calculator.delta;
                // Example: a major delta of 20 with 4 minors per major gives a minor delta of 5.
                axisDelta.minorDelta = majorDelta / calculator.minorsPerMajor;
                axisDelta.majorDelta = majorDelta;
                // The snapped range stays on the calculator; isParamsValid below still receives
                // the axis's own visible range.
                calculator.range.setMinMaxDouble(niceMin, niceMax);

                majorDeltaCalculated = axisDelta.majorDelta;
                minorDeltaCalculated = axisDelta.minorDelta;
            }
            else
            {
                // With automatic ticks off, the axis's own deltas are used unchanged and validated
                // below.
                majorDeltaCalculated = axis.getMajorDelta();
                minorDeltaCalculated = axis.getMinorDelta();
            }

            if (provider.isParamsValid(range, minorDeltaCalculated, majorDeltaCalculated))
            {
                AxisTicks ticks = this.ticks;

                majorTicks = ticks.majorTicks;
                minorTicks = ticks.minorTicks;

                // Both lists are emptied first so the subclass fill starts from no ticks.
                majorTicks.clear();
                minorTicks.clear();

                updateTicks(minorTicks, majorTicks);

                IntegerValues majorDivisorCounts = ticks.majorDivisorCounts;
                majorDivisorCounts.clear();
                // Produces exactly one count per major tick, in the same order as the tick values.
                for (int i = 0, size = majorTicks.size(); i < size; i++)
                {
                    int majorTickIndex = provider.getMajorTickIndex(majorTicks.get(i));
                    int divisorCount = 0;
                    for (int tickDivisor : DeltaTickProvider.tickDivisors)
                    {
                        if (majorTickIndex % tickDivisor == 0)
                        {
                            divisorCount++;
                        }
                    }
                    majorDivisorCounts.add(divisorCount);
                }
                // An empty major list counts as even; a first major tick at index 3 sets false.
                ticks.firstTickEven = majorTicks.size() <= 0 || provider.getMajorTickIndex(majorTicks.get(0)) % 2 == 0;
            }
            else
            {
                // Invalid parameters drop all tick values and counts, but firstTickEven keeps its
                // previous value.
                ticks.clear();
            }
        }
        else
        {
            // Nothing drawn on this axis uses ticks, so the lists are emptied rather than
            // recomputed.
            this.ticks.clear();
        }
    }
}
