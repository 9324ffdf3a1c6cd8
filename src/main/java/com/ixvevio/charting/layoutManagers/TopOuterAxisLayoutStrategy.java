/*
 * Sums the sizes of the axes above the series area into topOuterAreaSize, then lays them out
 * starting from the given bottom edge.
 */
package com.ixvevio.charting.layoutManagers;

/**
 * Axes above the series area, stacked outwards from it.
 */
public class TopOuterAxisLayoutStrategy extends HorizontalAxisLayoutStrategy {
    @Override
    public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState layoutState) {
        int size = 0;
        for (int i = 0; i < axes.size(); i++) {
            // Refreshed before reading, so the total uses current sizes; an empty axis list stores
            // 0.
            axes.get(i).updateAxisMeasurements();
            size += getRequiredAxisSize(axes.get(i).getAxisLayoutState());
        }
        layoutState.topOuterAreaSize = size;
    }

    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        layoutFromBottomToTop(left, bottom, right, axes);
    }
}
