/*
 * Turns bar indices and timestamps on a category date axis into date label text. update(IAxisCore)
 * must run first: it takes the axis's category label provider, which maps bar indices to
 * timestamps, and applies the axis's text formats to both date formatters. update(List,
 * DoubleValues) then picks a date unit flag from the time between the first two ticks and the bar
 * time frame, stores it in formatUnit, and builds one label per tick through formatAxisLabel. That
 * method compares each tick with the one before it using two reused calendars, so calls on one
 * instance must not overlap. formatLabel and formatCursorLabel format single timestamps with the
 * last stored formatUnit.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.model.DoubleValues;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TradeChartAxisLabelFormatter<T extends CategoryDateAxis> extends LabelFormatterBase
{
    public final ICalendarUnitDateFormatter labelDateFormatter;
    public final ICalendarUnitDateFormatter cursorDateFormatter;
    /**
     * Set by update(IAxisCore); formatAxisLabel and update(List, DoubleValues) read it, so those
     * calls must come after an axis update.
     */
    public ICategoryLabelProvider labelProvider;

    /**
     * Both calendars are built once and overwritten on every formatAxisLabel call: valueCalendar
     * holds the current tick's time and dateCalendar the previous tick's time.
     */
    public final Calendar valueCalendar;
    public final Calendar dateCalendar;
    /**
     * Last unit flag chosen by update(List, DoubleValues); the single-timestamp methods reuse it.
     */
    public int formatUnit;


    public TradeChartAxisLabelFormatter()
    {
        this.labelDateFormatter = new CalendarUnitDateFormatter(Locale.getDefault(), TimeZone.getDefault());
        this.cursorDateFormatter = new CursorCalendarUnitDateFormatter(Locale.getDefault(), TimeZone.getDefault());

        // The casts hold because the constructor has just created labelDateFormatter as a
        // CalendarUnitDateFormatter, so the calendars share its time zone and locale.
        valueCalendar = Calendar.getInstance(((CalendarUnitDateFormatter) labelDateFormatter).getTimeZone(), ((CalendarUnitDateFormatter) labelDateFormatter).getLocale());
        dateCalendar = Calendar.getInstance(((CalendarUnitDateFormatter) labelDateFormatter).getTimeZone(), ((CalendarUnitDateFormatter) labelDateFormatter).getLocale());
    }

    /**
     * Converts both bar indices to timestamps and formats the current one. When the calendar field
     * for the next coarser unit differs between the two ticks, the coarser unit is used instead of
     * the requested one.
     */
    public final CharSequence formatAxisLabel(int barIndex, int prevBarIndex, int unit)
    {
        final double barDate = labelProvider.transformIndexToData(barIndex);
        final double prevBarDate = labelProvider.transformIndexToData(prevBarIndex);

        final Date prevDate = new Date((long) prevBarDate);
        final Date date = new Date((long) barDate);
        valueCalendar.setTimeInMillis((long) barDate);
        dateCalendar.setTime(prevDate);

        int calendarX;
        // Halving the flag moves it to the next coarser unit: 16 gives 8, which selects DATE; 8
        // gives 4, which selects MONTH; 4 gives 2, which selects YEAR; 2 gives 1, which selects
        // ERA. Any other result falls through to DATE.
        int inputUnitX = unit >> 1;
        switch (inputUnitX)
        {
            default:
            case 8:
                calendarX = Calendar.DATE;
                break;
            case 16:
                calendarX = Calendar.HOUR_OF_DAY;
                break;
            case 32:
                calendarX = Calendar.MINUTE;
                break;
            case 64:
                calendarX = Calendar.SECOND;
                break;
            case 4:
                calendarX = Calendar.MONTH;
                break;
            case 2:
                calendarX = Calendar.YEAR;
                break;
            case 1:
                calendarX = Calendar.ERA;
                break;
        }

        boolean isNewPeriod = valueCalendar.get(calendarX) != dateCalendar.get(calendarX);
        // Example: unit 8 with the previous tick in another month makes isNewPeriod true, so the
        // label is formatted with 4. A new period with unit 16 formats with 12, not 8. With no new
        // period the unit passes through unchanged.
        unit = (isNewPeriod) ? (unit == 16) ? 12 : inputUnitX : unit;

        return labelDateFormatter.format(date, unit);
    }

    @Override
    public CharSequence formatCursorLabel(double timestamp)
    {
        // The timestamp is turned into a Date through TextAppearanceConfig.toDate, and formatUnit
        // from the last tick pass sets the cursor label's detail.
        final Date date = TextAppearanceConfig.toDate(timestamp);
        return cursorDateFormatter.format(date, formatUnit);
    }

    @Override
    public CharSequence formatLabel(double timestamp)
    {
        final Date date = TextAppearanceConfig.toDate(timestamp);
        return labelDateFormatter.format(date, formatUnit);
    }

    /**
     * The cast requires a CategoryDateAxis. The label provider must be an ICategoryLabelProvider
     * for the index-to-time conversions used below.
     */
    @Override
    public void update(IAxisCore axis)
    {
        CategoryDateAxis dateAxis = (CategoryDateAxis) axis;
        labelProvider = TextAppearanceConfig.instanceOfAndNotNull(dateAxis.labelProvider, ICategoryLabelProvider.class);
        labelDateFormatter.tryApplyDefaultFormat(dateAxis.textFormattingProperty.value);
        cursorDateFormatter.tryApplyDefaultFormat(dateAxis.cursorTextFormattingProperty.value);
    }

    @Override
    public boolean update(List labels, DoubleValues ticks)
    {
        // Tick values are read as bar indices, so ticks must hold at least two values for the
        // first two reads below.
        double[] values = ticks.getItemsArray();

        int index = (int)values[0];
        int secondIndex = (int)values[1];

        int diffIndex = secondIndex - index;

        double v1 = labelProvider.transformIndexToData(index);
        double v2 = labelProvider.transformIndexToData(secondIndex);

        double dif = v2 - v1;
        // Worked cases: ticks one hour apart on hourly bars give dif under a day and a time frame
        // under a day, so 16. Daily bars two days apart give 8. Monthly bars a month or more apart
        // but less than a year give 4. A span of a year or more gives 2.
        double timeFrame = labelProvider.getBarTimeFrame();
        // date unit flag chosen from the visible time span and the bar time frame
        int unit = (dif < TextAppearanceConfig.fromDays(1.0)) ?
                (timeFrame >= TextAppearanceConfig.fromDays(1.0)) ? 8 :
                        16 :
                (dif < TextAppearanceConfig.fromMonths(1.0)) ?
                        (timeFrame >= TextAppearanceConfig.fromMonths(1.0)) ? 4 :
                                8 :
                        (dif < TextAppearanceConfig.fromDays(365.2425)) ? 4 :
                                2;

        formatUnit = unit;
        // The first tick has no real predecessor, so one tick spacing is stepped back and clamped
        // at zero. Index 10 with spacing 5 compares against 5, while index 3 compares against 0.
        int prev_index = Math.max(index - diffIndex, 0);
        labels.add(formatAxisLabel(index, prev_index, unit));

        // Each later tick is compared with the tick before it, so a label shows the coarser unit
        // only where a period boundary is crossed.
        for(int i = 1, j = ticks.size(); i < j ; i++)
            labels.add (formatAxisLabel((int)values[i], (int)values[i - 1], formatUnit));

        return true;
    }
}
