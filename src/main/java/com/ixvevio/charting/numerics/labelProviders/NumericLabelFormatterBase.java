/*
 * Wraps a swappable formatter chosen by scientific notation. update rebuilds it only when the
 * axis's notation changes and then forwards the axis to it. Label calls go to whichever formatter
 * is active.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.axes.INumericAxis;
import com.ixvevio.charting.visuals.axes.ScientificNotation;

public abstract class NumericLabelFormatterBase<T extends INumericAxis> extends LabelFormatterBase
{
    public LabelFormatterBase<T> activeFormatter;
    public ScientificNotation scientificNotation = ScientificNotation.None;

    public NumericLabelFormatterBase()
    {
        // This runs during base construction, so createLabelFormatterFor implementations must not
        // rely on subclass fields, which are not yet initialised.
        this.activeFormatter = createLabelFormatterFor(this.scientificNotation);
    }

    public abstract LabelFormatterBase<T> createLabelFormatterFor(ScientificNotation notation);

    @Override
    public void update(IAxisCore axis)
    {
        final T numericAxis = (T) axis;
        final ScientificNotation notation = numericAxis.getScientificNotation();

        if (this.scientificNotation != notation)
        {
            this.activeFormatter = createLabelFormatterFor(notation);
            this.scientificNotation = notation;
        }

        // Runs on every update, so a newly swapped formatter receives the axis settings before it
        // formats any label.
        activeFormatter.update(numericAxis);
    }

    @Override
    public CharSequence formatLabel(double numericLabel)
    {
        return activeFormatter.formatLabel(numericLabel);
    }

    @Override
    public CharSequence formatCursorLabel(double value)
    {
        return activeFormatter.formatCursorLabel(value);
    }
}
