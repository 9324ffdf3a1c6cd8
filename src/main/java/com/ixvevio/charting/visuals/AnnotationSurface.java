/*
 * An annotation layer whose layoutArea only records its area; the chart's onLayout reads that area
 * to place the view, and an empty area makes it fill the chart.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Rect;

import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.layout.CanvasViewContainer;

/**
 * A layer over (or under) the series area that holds annotation views.
 */
public class AnnotationSurface extends CanvasViewContainer implements IAnnotationSurface {
    public final Rect layoutRect = new Rect();

    public AnnotationSurface(Context context) {
        super(context);
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        layoutRect.set(left, top, right, bottom);
    }

    @Override
    public Rect getLayoutRect() {
        // Returns the stored Rect itself, so any change to it alters where this layer is placed.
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
