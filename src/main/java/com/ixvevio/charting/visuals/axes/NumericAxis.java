package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.NumericTickProvider;
import com.ixvevio.charting.visuals.axes.rangeCalculators.NumericRangeCalculationHelper;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

public class NumericAxis extends AxisBase<Double> implements INumericAxis {
    /**
     * Scientific notation mode, starting at None and wired to the inherited invalidateElement
     * callback.
     */
    public final SmartProperty<ScientificNotation> scientificNotationProperty;

    public NumericAxis(final Context context) {
        super(new DoubleRange(0d, 10d), new AxisModifierSurface(context));

        this.scientificNotationProperty = new NotifiableSmartProperty<>(this.invalidateElement, ScientificNotation.None);

        // Seeds the label format, the cursor format and five minor ticks per major through
        // setWeakValue.
        this.textFormattingProperty.setWeakValue("0.###");
        this.cursorTextFormattingProperty.setWeakValue("0.##");
        this.minorsPerMajorProperty.setWeakValue(5);

        this.setTickProvider(new NumericTickProvider());
        this.setLabelProvider(new NumericLabelProvider());
        this.setRangeCalculationHelper(new NumericRangeCalculationHelper());
    }

    @Override
    public final ScientificNotation getScientificNotation() {
        return this.scientificNotationProperty.value;
    }

    @Override
    public final Comparable fromDouble(final double value) {
        return value;
    }

    @Override
    public final double toDouble(final Comparable value) {
        // Any Number subclass is accepted; a Comparable that is not a Number throws
        // ClassCastException.
        return ((Number) value).doubleValue();
    }

    @Override
    public Class<? extends IRange<Double>> getVisibleRangeType(){
        return DoubleRange.class;
    }
}
