/*
 * Immutable value describing how a tick label sits in its slot: a Gravity flag and four margins in
 * pixels. Text alignment is not a constructor parameter; every instance gets ALIGN_NORMAL. equals
 * and hashCode both cover all six fields, so two styles built from the same arguments are equal
 * and hash alike.
 */
package com.ixvevio.charting.visuals.axes;

import android.text.Layout;

import java.util.Objects;

public final class AxisTickLabelStyle {
    public final int topMargin;
    public final int bottomMargin;
    public final int leftMargin;
    public final int rightMargin;
    public final int gravity;
    public final Layout.Alignment textAlignment;

    public AxisTickLabelStyle(final int gravity,
                              final int leftMargin, final int topMargin,
                              final int rightMargin, final int bottomMargin) {
        this.gravity = gravity;
        this.textAlignment = Layout.Alignment.ALIGN_NORMAL;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so comparing getClass() behaves the same as an instanceof check
        // here.
        if (o == null || getClass() != o.getClass()) return false;
        final AxisTickLabelStyle that = (AxisTickLabelStyle) o;

        return gravity == that.gravity && leftMargin == that.leftMargin && topMargin == that.topMargin &&
                rightMargin == that.rightMargin && bottomMargin == that.bottomMargin &&
                textAlignment == that.textAlignment;
    }

    @Override
    public int hashCode() {
        return Objects.hash(gravity, textAlignment, leftMargin, topMargin, rightMargin, bottomMargin);
    }
}
