/*
 * Assigns each axis to one of eight layout strategies, outer or inner for each side, based on its
 * alignment and center flag. onLayoutChart first has all eight strategies measure into the shared
 * layoutState. It then derives the plot rectangle from padding and the outer sizes, and places the
 * series area and overlay surfaces in it. Outer axes are laid out around that rectangle and inner
 * axes along its inside edges. attachTo must have run first, because attached and parentSurface
 * gate both the layout pass and strategy lookup.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.RenderableSeriesArea;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Size;

public class DefaultLayoutManager extends LayoutManagerBase {
    /**
     * Accumulator that each measureAxes call writes its sizes into. It is cleared after every
     * layout pass, so sizes never carry over between passes.
     */
    public final ChartLayoutState layoutState;

    /**
     * Outer strategies get strips outside the plot rectangle, and the rectangle shrinks by their
     * measured sizes.
     */
    public final AxisLayoutStrategyBase leftOuterAxesLayoutStrategy, rightOuterAxesLayoutStrategy, topOuterAxesLayoutStrategy, bottomOuterAxesLayoutStrategy;
    /**
     * Inner strategies get strips along the inside edges of the plot rectangle, overlapping the
     * series area.
     */
    public final AxisLayoutStrategyBase leftInnerAxesLayoutStrategy, rightInnerAxesLayoutStrategy, topInnerAxesLayoutStrategy, bottomInnerLayoutStrategy;

    public DefaultLayoutManager(
            AxisLayoutStrategyBase leftOuterAxesLayoutStrategy, AxisLayoutStrategyBase rightOuterAxesLayoutStrategy,
            AxisLayoutStrategyBase topOuterAxesLayoutStrategy, AxisLayoutStrategyBase bottomOuterAxesLayoutStrategy,
            AxisLayoutStrategyBase leftInnerAxesLayoutStrategy, AxisLayoutStrategyBase rightInnerAxesLayoutStrategy,
            AxisLayoutStrategyBase topInnerAxesLayoutStrategy, AxisLayoutStrategyBase bottomInnerLayoutStrategy) {
        layoutState = new ChartLayoutState();

        this.leftOuterAxesLayoutStrategy = leftOuterAxesLayoutStrategy;
        this.rightOuterAxesLayoutStrategy = rightOuterAxesLayoutStrategy;
        this.topOuterAxesLayoutStrategy = topOuterAxesLayoutStrategy;
        this.bottomOuterAxesLayoutStrategy = bottomOuterAxesLayoutStrategy;

        this.leftInnerAxesLayoutStrategy = leftInnerAxesLayoutStrategy;
        this.rightInnerAxesLayoutStrategy = rightInnerAxesLayoutStrategy;
        this.topInnerAxesLayoutStrategy = topInnerAxesLayoutStrategy;
        this.bottomInnerLayoutStrategy = bottomInnerLayoutStrategy;
    }

    /**
     * Returns null while no parent surface is set, so attach and detach skip list bookkeeping
     * then. centerState selects the inner set. Center alignment falls back to bottom for X axes
     * and right for Y axes.
     */
    public final AxisLayoutStrategyBase getStrategy(AxisAlignment desiredAlignment, boolean centerState, boolean isXAxis) {
        if (parentSurface != null) {
            AxisLayoutStrategyBase newAxisLayout = null;
            if (centerState) {
                switch (desiredAlignment) {
                    case Left:
                        newAxisLayout = leftInnerAxesLayoutStrategy;
                        break;
                    case Right:
                        newAxisLayout = rightInnerAxesLayoutStrategy;
                        break;
                    case Top:
                        newAxisLayout = topInnerAxesLayoutStrategy;
                        break;
                    case Bottom:
                        newAxisLayout = bottomInnerLayoutStrategy;
                        break;
                    case Center:
                        newAxisLayout = isXAxis ? bottomInnerLayoutStrategy : rightInnerAxesLayoutStrategy;
                        break;
                }
            } else {
                switch (desiredAlignment) {
                    case Left:
                        newAxisLayout = leftOuterAxesLayoutStrategy;
                        break;
                    case Right:
                        newAxisLayout = rightOuterAxesLayoutStrategy;
                        break;
                    case Top:
                        newAxisLayout = topOuterAxesLayoutStrategy;
                        break;
                    case Bottom:
                        newAxisLayout = bottomOuterAxesLayoutStrategy;
                        break;
                    case Center:
                        newAxisLayout = isXAxis ? bottomOuterAxesLayoutStrategy : rightOuterAxesLayoutStrategy;
                        break;
                }
            }
            return newAxisLayout;
        }
        return null;
    }

    /**
     * The strategy is chosen from the isXAxis argument, because the axis's own flag is only set
     * afterwards. If no strategy is found, the axis is still attached to services but belongs to
     * no layout list.
     */
    public void attachAxis(IAxis axis, boolean isXAxis) {
        AxisLayoutStrategyBase parentLayout = getStrategy(axis.getAxisAlignment(), axis.isCenterAxis(), isXAxis);
        if (parentLayout != null) {
            parentLayout.addAxis(axis);
        }
        axis.attachTo(services);
        axis.setIsXAxis(isXAxis);
    }

    /**
     * Lookup repeats the attach-time choice, so alignment, center state and X flag must be
     * unchanged since attachAxis. Otherwise remove targets a different list and the axis stays in
     * the old one.
     */
    public void detachAxis(IAxis axis) {
        AxisLayoutStrategyBase parentLayout = getStrategy(axis.getAxisAlignment(), axis.isCenterAxis(), axis.isXAxis());
        if (parentLayout != null) {
            parentLayout.axes.remove(axis);
        }
        axis.detach();
    }

    public Size onLayoutChart(int width, int height) {
        if (attached) {
            int paddingRight = parentSurface.getPaddingRight();
            int paddingLeft = parentSurface.getPaddingLeft();
            int paddingTop = parentSurface.getPaddingTop();
            int paddingBottom = parentSurface.getPaddingBottom();

            // Example: width 500 with 10px left and right padding gives availableWidth 480.
            int availableWidth = width - paddingLeft - paddingRight;
            int availableHeight = height - paddingTop - paddingBottom;

            // The finally block clears layoutState even when a measure or layout call throws, so a
            // failed pass never leaves stale sizes.
            try {
                topOuterAxesLayoutStrategy.measureAxes(availableWidth, availableHeight, layoutState);
                bottomOuterAxesLayoutStrategy.measureAxes(availableWidth, availableHeight, layoutState);
                leftOuterAxesLayoutStrategy.measureAxes(availableWidth, availableHeight, layoutState);
                rightOuterAxesLayoutStrategy.measureAxes(availableWidth, availableHeight, layoutState);

                leftInnerAxesLayoutStrategy.measureAxes(availableWidth, availableHeight, layoutState);
                rightInnerAxesLayoutStrategy.measureAxes(availableWidth, availableHeight, layoutState);
                topInnerAxesLayoutStrategy.measureAxes(availableWidth, availableHeight, layoutState);
                bottomInnerLayoutStrategy.measureAxes(availableWidth, availableHeight, layoutState);

                // Inner axes on opposite sides must fit inside the plot, so the plot is kept at
                // least their combined size, and never under 10px.
                final int minWidth = Math.max(layoutState.leftInnerAreaSize + layoutState.rightInnerAreaSize, 10);
                final int minHeight = Math.max(layoutState.topInnerAreaSize + layoutState.bottomInnerAreaSize, 10);

                int innerAreaWidth, innerAreaHeight;

                // Example: leftOuter 60 and rightOuter 40 leave 480 - 60 - 40 = 380 for the plot.
                innerAreaWidth = availableWidth - layoutState.leftOuterAreaSize - layoutState.rightOuterAreaSize;
                innerAreaHeight = availableHeight - layoutState.topOuterAreaSize - layoutState.bottomOuterAreaSize;

                final int rigthOuterLeft = paddingLeft + layoutState.leftOuterAreaSize;
                // Continuing the example: the plot spans 10 + 60 = 70 to 70 + 380 = 450. If outer
                // axes leave less than minWidth, the plot is widened to minWidth and pushes past
                // the available width.
                final int rightOuterRight = rigthOuterLeft + (innerAreaWidth < minWidth ? minWidth : innerAreaWidth);

                // Right edge of the right outer strip; 450 + 40 = 490 in the example.
                final int innerAreaRight = rightOuterRight + layoutState.rightOuterAreaSize;

                final int innerTop = paddingTop + layoutState.topOuterAreaSize;
                final int innerBottom = innerTop + (innerAreaHeight < minHeight ? minHeight : innerAreaHeight);


                final int innerAreaBottom = innerBottom + layoutState.bottomOuterAreaSize;

                ((RenderableSeriesArea) parentSurface.getRenderableSeriesArea()).layoutArea(rigthOuterLeft, innerTop, rightOuterRight, innerBottom);
                // Annotation and modifier surfaces share the series area rectangle exactly, so
                // their coordinates line up with the series.
                parentSurface.getAnnotationUnderlaySurface().layoutArea(rigthOuterLeft, innerTop, rightOuterRight, innerBottom);
                parentSurface.getAnnotationOverlaySurface().layoutArea(rigthOuterLeft, innerTop, rightOuterRight, innerBottom);
                parentSurface.getModifierSurface().layoutArea(rigthOuterLeft, innerTop, rightOuterRight, innerBottom);

                // Side strips span only the plot's height and top/bottom strips only its width, so
                // the corner squares belong to no strategy.
                leftOuterAxesLayoutStrategy.layoutAxes(paddingLeft, innerTop, rigthOuterLeft, innerBottom);
                rightOuterAxesLayoutStrategy.layoutAxes(rightOuterRight, innerTop, innerAreaRight, innerBottom);
                topOuterAxesLayoutStrategy.layoutAxes(rigthOuterLeft, paddingTop, rightOuterRight, innerTop);
                bottomOuterAxesLayoutStrategy.layoutAxes(rigthOuterLeft, innerBottom, rightOuterRight, innerAreaBottom);

                // Inner strips are measured inward from the plot edges, e.g. a 30px right inner
                // strip spans 420 to 450.
                final int leftInnerRight = rigthOuterLeft + layoutState.leftInnerAreaSize;
                final int rightInnerLeft = rightOuterRight - layoutState.rightInnerAreaSize;

                final int topInnerBottom = innerTop + layoutState.topInnerAreaSize;
                final int bottomInnerTop = innerBottom - layoutState.bottomInnerAreaSize;

                leftInnerAxesLayoutStrategy.layoutAxes(rigthOuterLeft, innerTop, leftInnerRight, innerBottom);
                rightInnerAxesLayoutStrategy.layoutAxes(rightInnerLeft, innerTop, rightOuterRight, innerBottom);
                topInnerAxesLayoutStrategy.layoutAxes(rigthOuterLeft, innerTop, rightOuterRight, topInnerBottom);
                bottomInnerLayoutStrategy.layoutAxes(rigthOuterLeft, bottomInnerTop, rightOuterRight, innerBottom);

                // Returns the plot rectangle size, which may exceed the available space when the
                // minimum size applied.
                return new Size(rightOuterRight - rigthOuterLeft, innerBottom - innerTop);
            } finally {
                layoutState.clear();
            }
        }

        // When detached, no measuring or layout takes place.
        return Size.Empty;
    }

}
