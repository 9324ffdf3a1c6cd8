/*
 * Canvas container for a tooltip that moves each child 6 px right of its requested spot, flips it
 * to the left of that spot when it would pass the right edge, and then pulls it back inside
 * vertically. Its background setters do nothing, so the layer never gets a background.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ixvevio.charting.visuals.layout.CanvasViewContainer;

public class TooltipLayout extends CanvasViewContainer {

    public TooltipLayout(Context context) {
        super(context);
    }

    @Override
    public void layoutChildAt(View child, int left, int top, int right, int bottom) {
        int width = child.getMeasuredWidth();

        left += 6;
        right += 6;
        int parentWidth = getWidth();
        if (right > parentWidth) {
            // Flipping subtracts width plus both 6 px gaps, e.g. width 100 at 300..400 in a 400 px
            // parent becomes 306..406, then 194..294, which ends 6 px left of the original left.
            left -= width + 12;
            right -= width + 12;
        }

        int parentHeight = getHeight();
        if (bottom > parentHeight) {
            final int delta = bottom - parentHeight;
            top -= delta;
            bottom -= delta;
        }

        // The top check runs after the bottom one, so a child taller than the parent keeps its top
        // at 0 and overflows at the bottom.
        if (top < 0) {
            final int delta = 0 - top;
            top += delta;
            bottom += delta;
        }

        child.layout(left, top, right, bottom);
    }

    @Override
    public void setBackgroundResource(int resid) {
    }

    @Override
    public void setBackground(Drawable background) {
    }

    @Override
    public void setBackgroundColor(int color) {
    }
}
