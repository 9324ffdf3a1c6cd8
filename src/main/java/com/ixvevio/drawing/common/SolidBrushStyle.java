/*
 * Fill of one ARGB colour with no shader; equality and hash depend only on that colour.
 */
package com.ixvevio.drawing.common;

import android.graphics.Paint;

public class SolidBrushStyle extends BrushStyle {
    public final int color;

    public SolidBrushStyle(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isVisible() {
        // Visible when the alpha byte is non-zero. The unsigned shift turns 0xFF000000 into 255
        // rather than -1.
        return (color >>> 24) > 0;
    }

    @Override
    public void initPaint(Paint paint, int offsetX, int offsetY, int viewportWidth, int viewportHeight) {
        // Clears any shader the paint still carries, so only the plain colour fills.
        paint.setShader(null);
        paint.setColor(color);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass() && color == ((SolidBrushStyle) o).color);
    }

    @Override
    public int hashCode() {
        return color;
    }
}
