/*
 * Formats cursor dates with one of three patterns. A custom pattern wins once one is applied.
 * Otherwise small unit values get the date with hour and minute, and the rest get the date only.
 * Each shared format object is locked while it is used or changed.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.core.utility.TextAppearanceConfig;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CursorCalendarUnitDateFormatter implements ICalendarUnitDateFormatter
{
    public final DateFormatHolder dateFormat;

    public final DateFormatHolder timeFormat;

    public final DateFormatHolder defaultFormat;

    public final Locale locale;

    public final TimeZone timeZone;

    public boolean hasCustomPattern;

    public CursorCalendarUnitDateFormatter(Locale locale, TimeZone timeZone)
    {
        this.locale = locale;
        this.timeZone = timeZone;

        dateFormat = TextAppearanceConfig.createDateFormat("yyyy MMM dd", locale, timeZone);
        timeFormat = TextAppearanceConfig.createDateFormat("yyyy MMM dd HH:mm", locale, timeZone);
        defaultFormat = TextAppearanceConfig.createDateFormat("", locale, timeZone);
    }

    @Override
    public void tryApplyDefaultFormat(String format)
    {
        // A null or empty pattern turns the custom pattern off, and defaultFormat keeps the last
        // pattern it received.
        hasCustomPattern = !TextAppearanceConfig.isNullOrEmpty(format);
        if (hasCustomPattern)
        {
            synchronized (defaultFormat.dateFormat)
            {
                defaultFormat.dateFormat.applyPattern(format);
            }
        }
    }

    @Override
    public CharSequence format(Date date, int unit)
    {
        DateFormatHolder dateFormat;
        if (hasCustomPattern)
        {
            dateFormat = defaultFormat;
        } else if (unit < 4)
        {
            // The unit is compared as a number, not as bits. A value of 2 gives yyyy MMM dd HH:mm,
            // while 4 or 8 give yyyy MMM dd.
            dateFormat = this.timeFormat;
        } else
        {
            dateFormat = this.dateFormat;
        }

        synchronized (dateFormat.dateFormat)
        {
            return dateFormat.dateFormat.format(date);
        }
    }
}
