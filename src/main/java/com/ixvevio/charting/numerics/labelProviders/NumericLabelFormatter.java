/*
 * Chooses the concrete numeric formatter for an axis's scientific notation setting.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.INumericAxis;
import com.ixvevio.charting.visuals.axes.ScientificNotation;

public class NumericLabelFormatter extends NumericLabelFormatterBase<INumericAxis>
{
    @Override
    public LabelFormatterBase<INumericAxis> createLabelFormatterFor(ScientificNotation notation)
    {
        LabelFormatterBase<INumericAxis> result;

        switch (notation)
        {
            // Exponential keeps the original E letter and Scientific writes x10. Both superscript
            // the exponent.
            case Exponential:
                result = new ScientificNumericLabelFormatter<INumericAxis>(false);
                break;

            case Scientific:
                result = new ScientificNumericLabelFormatter<INumericAxis>(true);
                break;

            // Unrecognised values fall through to the plain decimal formatter used for None.
            default:
            case None:
                result = new SimpleNumericLabelFormatter<INumericAxis>();
                break;

        }

        return result;
    }
}
