package com.ixvevio.drawing.canvas;

import android.graphics.Paint;

/**
 * A pen or brush drawn on a Canvas through its own Paint.
 */
public abstract class CanvasPaintBase {
    public final Paint paint = new Paint();
}
