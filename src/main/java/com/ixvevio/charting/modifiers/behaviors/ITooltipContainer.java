/*
 * A themeable view holding series tooltips; it exposes its background colour and the view calls
 * that set its layout params, redraw it and relayout it.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.view.ViewGroup;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.core.framework.IViewContainer;

/**
 * The view that holds a modifier's series tooltips.
 */
public interface ITooltipContainer extends IViewContainer, IThemeable {
    int getTooltipContainerBackgroundColor();

    void setLayoutParams(ViewGroup.LayoutParams layoutParams);

    void invalidate();

    void requestLayout();
}
