/*
 * Formats numbers with two DecimalFormat patterns, one for tick labels and one for cursor labels,
 * both taken from the axis in update. The format objects are created once and reconfigured in
 * place. Each is locked while it formats or changes pattern, since DecimalFormat is not
 * thread-safe.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.axes.IAxisCore;

import java.text.DecimalFormat;

public class SimpleNumericLabelFormatter<T extends IAxisCore> extends LabelFormatterBase<T>
{
    public final DecimalFormatHolder labelFormatter = new DecimalFormatHolder();
    public final DecimalFormatHolder cursorFormatter = new DecimalFormatHolder();

    @Override
    public CharSequence formatCursorLabel(double value)
    {
        final DecimalFormatHolder cursorFormatter = this.cursorFormatter;
        final DecimalFormat format = cursorFormatter.decimalFormat;
        synchronized (format)
        {
            return format.format(value);
        }
    }

    @Override
    public CharSequence formatLabel(double numericLabel)
    {
        final DecimalFormatHolder labelFormatter = this.labelFormatter;
        final DecimalFormat format = labelFormatter.decimalFormat;
        synchronized (format)
        {
            return format.format(numericLabel);
        }
    }

    @Override
    public void update(T numericAxis)
    {
        String tickFormatting = numericAxis.getTextFormatting();
        String cursorFormatting = numericAxis.getCursorTextFormatting();
        if (TextAppearanceConfig.isNullOrEmpty(tickFormatting))
        {
            // Without an axis pattern, ticks use "0.###", so 3.14159 shows as "3.142" and 2.0
            // shows as "2".
            tickFormatting = "0.###";
        }

        if (TextAppearanceConfig.isNullOrEmpty(cursorFormatting))
        {
            // An empty cursor pattern falls back to the tick pattern, including that default.
            cursorFormatting = tickFormatting;
        }

        final DecimalFormatHolder labelFormatter = this.labelFormatter;
        final DecimalFormat tickFormat = labelFormatter.decimalFormat;
        synchronized (tickFormat)
        {
            tickFormat.applyPattern(tickFormatting);
        }

        final DecimalFormatHolder cursorFormatter = this.cursorFormatter;
        final DecimalFormat cursorFormat = cursorFormatter.decimalFormat;
        synchronized (cursorFormat)
        {
            cursorFormat.applyPattern(cursorFormatting);
        }
    }
}
