/*
 * Holds one DecimalFormat, built with the default pattern and symbols when the holder is
 * constructed.
 */
package com.ixvevio.charting.numerics.labelProviders;

import java.text.DecimalFormat;

public final class DecimalFormatHolder
{
    public final DecimalFormat decimalFormat;
    public DecimalFormatHolder()
    {
        decimalFormat = new DecimalFormat();
    }
}
