package com.ixvevio.charting.visuals;

import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.core.framework.IViewContainer;

/**
 * The layer over the series area where modifiers put their views (tooltips, cursors, overlays).
 */
public interface IChartModifierSurface extends IViewContainer, ILayoutable {
    int getWidth();

    int getHeight();

    void setClipChildren(boolean clipChildren);
}
