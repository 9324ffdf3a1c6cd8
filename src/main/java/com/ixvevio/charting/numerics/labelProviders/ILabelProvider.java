package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.numerics.IAxisProviderBase;

import java.util.List;

/**
 * Formats an axis's values as text: the tick labels (updated by update) and single values.
 */
public interface ILabelProvider extends IAxisProviderBase, IDoubleLabelFormatter {
    List<CharSequence> getFormattedTickLabels();

    CharSequence formatLabel(Comparable dataValue);

    CharSequence formatCursorLabel(Comparable dataValue);
}
