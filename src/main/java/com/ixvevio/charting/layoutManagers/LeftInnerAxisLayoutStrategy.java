/*
 * Sums the sizes of the axes inside the series area at its left into leftInnerAreaSize, then lays
 * them out from the given left edge.
 */
package com.ixvevio.charting.layoutManagers;

/**
 * Axes inside the series area on its left edge, stacked inwards.
 */
public class LeftInnerAxisLayoutStrategy extends VerticalAxisLayoutStrategy {
    @Override
    public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState layoutState) {
        int size = 0;
        for (int i = 0; i < axes.size(); i++) {
            // Each axis updates its measurements before its required size is added; no axes leaves
            // 0.
            axes.get(i).updateAxisMeasurements();
            size += getRequiredAxisSize(axes.get(i).getAxisLayoutState());
        }
        layoutState.leftInnerAreaSize = size;
    }

    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        layoutFromLeftToRight(left, top, bottom, axes);
    }
}
