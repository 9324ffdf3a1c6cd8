package com.ixvevio.charting.visuals;

import android.graphics.Rect;

/**
 * The part of the chart the series are drawn in, as placed by the layout manager.
 */
public class RenderableSeriesArea implements IRenderableSeriesArea {
    public final Rect layoutRect = new Rect();

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        layoutRect.set(left, top, right, bottom);
    }

    @Override
    public Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public int getLayoutWidth() {
        return layoutRect.width();
    }

    @Override
    public int getLayoutHeight() {
        return layoutRect.height();
    }
}
