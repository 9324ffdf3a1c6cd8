/*
 * A modifier layer whose layoutArea only stores the given bounds; the chart's onLayout places the
 * view there, or across the whole chart while the bounds are empty.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Rect;

import com.ixvevio.charting.visuals.layout.CanvasViewContainer;

/**
 * The layer over the series area that holds the modifiers' views.
 */
public class ChartModifierSurface extends CanvasViewContainer implements IChartModifierSurface {
    public final Rect layoutRect = new Rect();

    public ChartModifierSurface(Context context) {
        super(context);
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        layoutRect.set(left, top, right, bottom);
    }

    @Override
    public Rect getLayoutRect() {
        // The live Rect, not a copy; width and height are derived from it.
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
