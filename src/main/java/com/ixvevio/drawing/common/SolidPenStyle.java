/*
 * Pen of one ARGB colour on top of PenStyle's antialiasing, thickness and dash settings. Its
 * equals and hashCode extend the base ones with the colour.
 */
package com.ixvevio.drawing.common;

import android.graphics.Color;

public class SolidPenStyle extends PenStyle {
    /**
     * White, antialiased, thickness 1, with no dash array.
     */
    public static final SolidPenStyle DEFAULT_PEN_STYLE = new SolidPenStyle(Color.WHITE, true, 1f, null);

    public final int color;

    public SolidPenStyle(int color, boolean antiAliasing, float thickness, float[] strokeDashArray) {
        super(antiAliasing, thickness, strokeDashArray);
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isVisible() {
        // Needs PenStyle's own visibility test as well; a zero alpha byte alone makes the pen
        // invisible.
        return super.isVisible() && (color >>> 24) > 0;
    }

    @Override
    public boolean equals(Object o) {
        // The && stops before the cast whenever super.equals returns false.
        return super.equals(o) && color == ((SolidPenStyle) o).color;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + color;
    }
}
