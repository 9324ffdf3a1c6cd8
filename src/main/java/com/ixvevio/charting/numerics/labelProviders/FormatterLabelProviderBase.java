/*
 * Axis label provider that delegates text to a LabelFormatterBase and caches the formatted major
 * tick labels. update refreshes the formatter under the write lock, then clears and refills the
 * label list. Every format call takes the read lock, so no label is produced while the formatter
 * is being reconfigured.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.numerics.AxisProviderBase;
import com.ixvevio.core.model.DoubleValues;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FormatterLabelProviderBase extends AxisProviderBase implements ILabelProvider
{
    public final ArrayList<CharSequence> formattedTickLabels = new ArrayList<CharSequence>();

    public final LabelFormatterBase formatter;

    public FormatterLabelProviderBase(Class targetType, LabelFormatterBase fmtr)
    {
        super(targetType);

        this.formatter = fmtr;
    }

    @Override
    public final List getFormattedTickLabels() {return formattedTickLabels;}

    /**
     * The Comparable overloads convert to double and dispatch to the overridable double overloads,
     * so subclass index mappings apply to them too.
     */
    @Override
    public final CharSequence formatCursorLabel(Comparable labelValue)
    {
        return this.formatCursorLabel(TextAppearanceConfig.toDouble(labelValue));
    }

    @Override
    public final CharSequence formatLabel(Comparable labelValue)
    {
        return this.formatLabel(TextAppearanceConfig.toDouble(labelValue));
    }

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public void update()
    {
        lock.writeLock().lock();
        try
        {
            //
            // Update the formatter
            //
            formatter.update(axis);
        } finally
        {
            lock.writeLock().unlock();
        }

        //
        // Clear the cached formatted labels
        //
        formattedTickLabels.clear();

        //
        // Update the labels
        //
        DoubleValues tickValues = axis.getTickProvider().getTicks().majorTicks;
        // Labels are built only when there are major ticks and the axis draws labels. Otherwise
        // the list stays empty after the clear.
        if (tickValues.size() > 0 && axis.getDrawLabels())
        {
            updateTickLabels(formattedTickLabels, tickValues);
        }
    }

    public void updateTickLabels(List<CharSequence> formattedTickLabels, DoubleValues tickValues)
    {
        boolean result;
        lock.readLock().lock();
        try
        {
            // The formatter may fill the list itself and return true. The LabelFormatterBase
            // default returns false.
            result = formatter.update(formattedTickLabels, tickValues);
        } finally
        {
            lock.readLock().unlock();
        }

        if (!result)
        {
            //
            // Update the labels
            //
            int size = tickValues.size();
            double[] itemsArray = tickValues.getItemsArray();
            for (int i = 0; i < size; i++)
            {
                // The fallback formats each tick through formatLabel(double), which subclasses can
                // override, for example to map a category index to its x-value.
                formattedTickLabels.add(formatLabel(itemsArray[i]));
            }
        }
    }

    @Override
    public CharSequence formatCursorLabel(double value)
    {
        lock.readLock().lock();
        try
        {
            return formatter.formatCursorLabel(value);
        } finally
        {
            lock.readLock().unlock();
        }
    }

    @Override
    public CharSequence formatLabel(double numericLabel)
    {
        lock.readLock().lock();
        try
        {
            return formatter.formatLabel(numericLabel);
        } finally
        {
            lock.readLock().unlock();
        }
    }
}
