package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.model.DoubleValues;

import java.util.List;

/**
 * Base class for formatters that turn axis values into label text.
 */
public abstract class LabelFormatterBase<T extends IAxisCore> implements IDoubleLabelFormatter
{
    /**
     * Called under the provider's write lock to refresh formatting state from the axis before any
     * labels are produced.
     */
    public abstract void update(T axis);

    /**
     * @return true if the labels were filled in by this formatter, false otherwise.
     */
    public boolean update(List<CharSequence> formattedTickLabels, DoubleValues tickValues)
    {
        return false;
    }
}
