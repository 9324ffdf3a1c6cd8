/*
 * Formats numbers like its parent, then restyles any exponent part. The text after the first E or
 * e becomes a superscript, preceded by either the original letter or x10.
 */
package com.ixvevio.charting.numerics.labelProviders;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;

import com.ixvevio.charting.visuals.axes.IAxisCore;

public class ScientificNumericLabelFormatter<T extends IAxisCore> extends SimpleNumericLabelFormatter<T>
{
    public final boolean useX10;

    public ScientificNumericLabelFormatter(boolean useX10)
    {
        super();

        this.useX10 = useX10;
    }

    @Override
    public CharSequence formatLabel(double numericLabel)
    {
        final CharSequence formatted = super.formatLabel(numericLabel);
        return formatExponent(formatted, useX10);
    }

    @Override
    public CharSequence formatCursorLabel(double value)
    {
        final CharSequence formatted = super.formatCursorLabel(value);
        return formatExponent(formatted, useX10);
    }

    public static CharSequence formatExponent(CharSequence value, boolean useX10)
    {
        final int len = value.length();
        int ePosition = -1;
        for (int i = 0; i < len; i++)
        {
            final char c = value.charAt(i);
            if (c == 'E' || c == 'e')
            {
                ePosition = i;
                break;
            }
        }

        // has no 'e'
        if (ePosition == -1)
        {
            // Text without an exponent is returned unstyled as the same object.
            return value;
        }

        SpannableStringBuilder result = new SpannableStringBuilder();

        CharSequence coefficient = value.subSequence(0, ePosition);
        CharSequence exponent = value.subSequence(ePosition + 1, value.length());

        // For "1.5E3" with x10, the result is "1.5x10" followed by "3", with the span covering
        // offsets 6 to 7. Without x10 it keeps "E" and the span covers offsets 4 to 5.
        String exponentText = useX10 ? "x10" : String.valueOf(value.charAt(ePosition));

        result.append(coefficient)
              .append(exponentText)
              .append(exponent);

        int start = coefficient.length() + exponentText.length();

        // The superscript covers the whole exponent, including any sign, so "E-3" superscripts
        // "-3".
        result.setSpan(new SuperscriptSpan(), start, start + exponent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return result;
    }
}
