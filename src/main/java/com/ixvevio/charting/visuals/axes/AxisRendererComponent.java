package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.drawing.common.IDrawable;

/**
 * One part of an axis's drawing (ticks or labels) with the size it measured.
 */
public abstract class AxisRendererComponent implements IDrawable, IDisposable {
    public int measuredWidth;
    public int measuredHeight;
}
