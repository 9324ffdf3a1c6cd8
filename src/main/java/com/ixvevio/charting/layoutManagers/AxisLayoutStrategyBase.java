package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for axes layout strategies, used to measure and layout axes
 */
public abstract class AxisLayoutStrategyBase {

    /**
     * The stacking helpers in the horizontal and vertical strategies place axes in this list's
     * order, starting from the edge they are given, so list order decides which axis sits nearest
     * that edge.
     */
    public final List<IAxis> axes = new ArrayList<>();

    /**
     * Causes the axes to calculate their desired sizes
     *
     * @param availableWidth  in pixels
     * @param availableHeight in pixels
     */
    public abstract void measureAxes(int availableWidth, int availableHeight, ChartLayoutState layoutState);

    /**
     * Called during chart layout to layout axes
     *
     * @param left   left edge of parent bounds, in pixels
     * @param top    top edge of parent bounds, in pixels
     * @param right  right edge of parent bounds, in pixels
     * @param bottom bottom edge of parent bounds, in pixels
     */
    public abstract void layoutAxes(int left, int top, int right, int bottom);

    /**
     * Occurs when axes is attaching to this layout manager. Implementation should add axis to the axes list and set its orientation
     *
     * @param axis to attach
     */
    public abstract void addAxis(IAxis axis);
}
