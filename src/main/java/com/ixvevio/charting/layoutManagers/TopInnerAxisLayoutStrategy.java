/*
 * Sums the sizes of the axes inside the series area at its top into topInnerAreaSize, then lays
 * them out from the given top edge.
 */
package com.ixvevio.charting.layoutManagers;

/**
 * Axes inside the series area on its top edge, stacked inwards.
 */
public class TopInnerAxisLayoutStrategy extends HorizontalAxisLayoutStrategy {
    @Override
    public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState layoutState) {
        int size = 0;
        for (int i = 0; i < axes.size(); i++) {
            // Each axis refreshes its measurements before its size is added; no axes leaves 0.
            axes.get(i).updateAxisMeasurements();
            size += getRequiredAxisSize(axes.get(i).getAxisLayoutState());
        }
        layoutState.topInnerAreaSize = size;
    }

    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        layoutFromTopToBottom(left, top, right, axes);
    }
}
