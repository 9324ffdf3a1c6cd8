/*
 * Label provider for numeric axes that formats through a NumericLabelFormatter.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.INumericAxis;

public class NumericLabelProvider extends FormatterLabelProviderBase
{
    public NumericLabelProvider()
    {
        super(INumericAxis.class, new NumericLabelFormatter());
    }
}
