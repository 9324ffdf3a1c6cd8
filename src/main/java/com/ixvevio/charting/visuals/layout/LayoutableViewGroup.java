/*
 * A ViewGroup that layout managers place through layoutArea. layoutArea stores the bounds in
 * layoutRect and then lays the view out there, and the size getters read the stored rectangle.
 */
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ixvevio.charting.layoutManagers.ILayoutable;

/**
 * A view group that keeps the area it was last laid out in.
 */
public abstract class LayoutableViewGroup extends ViewGroup implements ILayoutable {
    public final Rect layoutRect = new Rect();

    public LayoutableViewGroup(Context context) {
        super(context);
    }

    public LayoutableViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layoutArea(int left, int top, int right, int bottom) {
        // Stored before layout() so that code run during layout, such as onLayout, already sees
        // the new area.
        layoutRect.set(left, top, right, bottom);
        layout(left, top, right, bottom);
    }

    @Override
    public final Rect getLayoutRect() {
        return layoutRect;
    }

    @Override
    public final int getLayoutWidth() {
        return layoutRect.width();
    }

    @Override
    public final int getLayoutHeight() {
        return layoutRect.height();
    }
}
