/*
 * Lets a series tooltip's owner set its background, stroke and text colours and ask it to redraw
 * or lay out again. It also carries the tooltip, attaching and theming contracts.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.visuals.ITooltip;
import com.ixvevio.core.framework.IAttachable;

/**
 * A series tooltip view: colours, placing and redrawing.
 */
public interface ISeriesTooltipCore extends ITooltip, IAttachable, IThemeable {
    void setTooltipBackgroundColor(int color);

    void setTooltipStroke(int color);

    void setTooltipTextColor(int color);

    void invalidate();

    void requestLayout();
}
