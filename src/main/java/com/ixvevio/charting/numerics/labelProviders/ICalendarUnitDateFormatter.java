/*
 * Formats dates by calendar-unit value, allowing an overriding default pattern.
 */
package com.ixvevio.charting.numerics.labelProviders;

import java.util.Date;

public interface ICalendarUnitDateFormatter
{
    void tryApplyDefaultFormat(String format);

    CharSequence format(Date date, int calendarUnits);
}
