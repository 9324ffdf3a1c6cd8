/*
 * Sums the sizes of the axes inside the series area at its right into rightInnerAreaSize, then
 * lays them out from the given right edge.
 */
package com.ixvevio.charting.layoutManagers;

/**
 * Axes inside the series area on its right edge, stacked inwards.
 */
public class RightInnerAxisLayoutStrategy extends VerticalAxisLayoutStrategy {
    @Override
    public void measureAxes(int availableWidth, int availableHeight, ChartLayoutState layoutState) {
        int size = 0;
        for (int i = 0; i < axes.size(); i++) {
            // Each axis is measured anew before its layout state is read; with no axes the stored
            // size is 0.
            axes.get(i).updateAxisMeasurements();
            size += getRequiredAxisSize(axes.get(i).getAxisLayoutState());
        }
        layoutState.rightInnerAreaSize = size;
    }

    @Override
    public void layoutAxes(int left, int top, int right, int bottom) {
        layoutFromRightToLeft(right, top, bottom, axes);
    }
}
