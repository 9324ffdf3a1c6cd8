/*
 * Defines fixed earliest and latest Date bounds: the minimum is the Unix epoch at zero
 * milliseconds, and the maximum is a constant millisecond count.
 */
package com.ixvevio.core.utility;

import com.ixvevio.core.utility.TextAppearanceConfig;

import java.util.Date;

public final class DateUtil
{
    public static final Date DATE_MIN_VALUE;
    public static final Date DATE_MAX_VALUE;

    static
    {
        TextAppearanceConfig.fromDays(365.2425);
        TextAppearanceConfig.fromMonths(6.0);
        TextAppearanceConfig.fromMonths(3.0);
        TextAppearanceConfig.fromMonths(1.0);

        DATE_MIN_VALUE = new Date(0);
        DATE_MAX_VALUE = new Date(315555177599999L);
    }
}
