/*
 * Vertical linear container that tooltip views are stacked into, with equal padding of 4 dp on
 * each side; subclasses supply the background color.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.ixvevio.charting.visuals.layout.LinearViewContainer;

public abstract class TooltipContainerBase extends LinearViewContainer implements ITooltipContainer {
    public TooltipContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        // Dips are converted with the display density and rounded, e.g. 4 dp at density 2.0 gives
        // 8 px.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()));
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public abstract int getTooltipContainerBackgroundColor();
}
