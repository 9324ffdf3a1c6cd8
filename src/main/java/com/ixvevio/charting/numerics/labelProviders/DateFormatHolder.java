/*
 * Holds one SimpleDateFormat, supplied by the caller, in a final field that is never reassigned.
 */
package com.ixvevio.charting.numerics.labelProviders;

import java.text.SimpleDateFormat;

public final class DateFormatHolder
{
    public final SimpleDateFormat dateFormat;

    public DateFormatHolder(SimpleDateFormat dateFormat)
    {
        this.dateFormat = dateFormat;
    }
}
