package com.ixvevio.drawing.common;

import android.graphics.Paint;

/**
 * How an area is filled. initPaint sets up a paint for a fill whose mapping area starts at
 * (offsetX, offsetY) and is viewportWidth by viewportHeight pixels.
 */
public abstract class BrushStyle extends Style {
    public abstract int getColor();

    public abstract void initPaint(Paint paint, int offsetX, int offsetY, int viewportWidth, int viewportHeight);
}
