/*
 * Sums the sizes of the axes right of the series area into rightOuterAreaSize, then lays them out
 * starting from the given left edge.
 */
package com.ixvevio.charting.layoutManagers;

/**
 * Axes right of the series area, stacked outwards from it.
 */
public class RightOuterAxisLayoutStrategy extends VerticalAxisLayoutStrategy {
    @Override
    public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState layoutState) {
        int size = 0;
        for (int i = 0; i < axes.size(); i++) {
            // Measurements are updated first so the sum uses current sizes; an empty list stores
            // 0.
            axes.get(i).updateAxisMeasurements();
            size += getRequiredAxisSize(axes.get(i).getAxisLayoutState());
        }
        layoutState.rightOuterAreaSize = size;
    }

    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        layoutFromLeftToRight(left, top, bottom, axes);
    }
}
