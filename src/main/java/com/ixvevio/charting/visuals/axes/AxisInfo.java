/*
 * Keeps, for one axis, the data value last given to update and its cursor-formatted text, which
 * clear resets.
 */
package com.ixvevio.charting.visuals.axes;

public class AxisInfo implements IAxisInfoUpdatable
{
    public final IAxis axis;

    public CharSequence cursorFormattedDataValue;
    public Comparable<?> dataValue;

    public AxisInfo(IAxis axis)
    {
        this.axis = axis;
    }

    @Override
    public void clear()
    {
        // Only the text is reset; dataValue keeps the last value given to update.
        cursorFormattedDataValue = null;
    }

    @Override
    public final IAxis getAxis()
    {
        return this.axis;
    }

    @Override
    public void update(Comparable dataValue)
    {
        final IAxis axis = this.axis;
        axis.getAxisId();
        axis.getAxisTitle();
        axis.getAxisAlignment();
        axis.isHorizontalAxis();
        axis.isXAxis();
        this.dataValue = dataValue;
        axis.formatText(dataValue);
        cursorFormattedDataValue = axis.formatCursorText(dataValue);
    }
}
