/*
 * Formats a double value for an axis label and for a cursor label.
 */
package com.ixvevio.charting.numerics.labelProviders;

public interface IDoubleLabelFormatter {
    CharSequence formatLabel(double dataValue);

    CharSequence formatCursorLabel(double dataValue);
}
