/*
 * Formats dates as text from a bit set of calendar units. It builds one date pattern per distinct
 * unit value and caches it in formatCache. tryApplyDefaultFormat can instead switch every call to
 * one custom pattern. Each shared format object is locked while its pattern changes or while it
 * formats.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.core.utility.TextAppearanceConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CalendarUnitDateFormatter implements ICalendarUnitDateFormatter
{
    public final Map<Integer, DateFormatHolder> formatCache = new HashMap<>();

    public final Locale locale;

    public final Locale getLocale()
    {
        return this.locale;
    }

    public final TimeZone timeZone;

    public final TimeZone getTimeZone()
    {
        return this.timeZone;
    }

    public final DateFormatHolder defaultFormat;

    /**
     * Set by tryApplyDefaultFormat. While true, format ignores both the unit and the cache.
     */
    public boolean hasCustomFormat;

    public CalendarUnitDateFormatter(Locale locale, TimeZone timeZone)
    {
        this.locale = locale;
        this.timeZone = timeZone;

        defaultFormat = TextAppearanceConfig.createDateFormat("", locale, timeZone);
    }

    @Override
    public void tryApplyDefaultFormat(String format)
    {
        // A null or empty pattern clears the flag and returns to unit-based patterns, while
        // defaultFormat keeps the last pattern applied to it.
        hasCustomFormat = !TextAppearanceConfig.isNullOrEmpty(format);
        if (hasCustomFormat)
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
        if (hasCustomFormat)
        {
            dateFormat = defaultFormat;
        } else
        {
            dateFormat = formatCache.get(unit);
            if (dateFormat == null)
            {
                // Build the pattern from the unit flags and cache it per flag combination
                String format = "";

                // Each bit appends a field with a leading space. Bits 2, 4 and 8 (unit 14) give "
                // yyyy MMM dd", and bit 0x40 appends ":ss" after any hour-minute field.
                if ((unit & 2) != 0)
                {
                    format += " yyyy";
                }

                if ((unit & 4) != 0)
                {
                    format += " MMM";
                }

                if ((unit & 8) != 0)
                {
                    format += " dd";
                }

                if ((unit & 0x10) != 0)
                {
                    format += " HH:mm";
                }

                if ((unit & 0x40) != 0)
                {
                    format += ":ss";
                }

                dateFormat = TextAppearanceConfig.createDateFormat(format, getLocale(), getTimeZone());
                formatCache.put(unit, dateFormat);
            }
        }

        // Format objects are shared between calls, so formatting holds the same lock that pattern
        // changes use.
        synchronized (dateFormat.dateFormat)
        {
            return dateFormat.dateFormat.format(date);
        }
    }
}
