/*
 * Manages axes stacked to the left or right of the plot. addAxis registers an axis and makes it
 * vertical. The static helpers walk the registered list, placing each axis beside the previous one
 * using its measured AxisLayoutState. Each axis occupies a band made of left extra space, the
 * axis, then right extra space. Only the middle part is passed to layoutArea, and the full band
 * width advances the running edge.
 */
package com.ixvevio.charting.layoutManagers;

import android.widget.LinearLayout;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.axes.AxisLayoutState;
import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.List;

/**
 * Base class for axis layout managers, which managed axes positioned on the left or right of the chart area (axes orientation is {@link android.widget.LinearLayout#VERTICAL}
 */
public abstract class VerticalAxisLayoutStrategy extends AxisLayoutStrategyBase {
    /**
     * Forces vertical orientation on every axis this strategy accepts.
     */
    @Override
    public void addAxis(IAxis axis) {
        TextAppearanceConfig.safeAddExact(axes, axis);
        axis.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Full band width one axis consumes: the axis plus its left and right extra space.
     */
    public static int getRequiredAxisSize(AxisLayoutState state) {
        return state.axisSize + state.additionalLeftSize + state.additionalRightSize;
    }

    /**
     * Stacks leftward, so the first entry touches axisRight. Example: axisRight 100, axisSize 40,
     * left 12, right 4 gives localLeft 44 and the axis spans 56 to 96; the next axis ends at 44.
     */
    public static void layoutFromRightToLeft(final int axisRight, final int axisTop, final int axisBottom, final List<IAxis> axes) {
        int left = axisRight;
        for (int i = 0; i < axes.size(); i++) {
            final IAxis axis = axes.get(i);
            final AxisLayoutState state = axis.getAxisLayoutState();
            int axisSize = state.axisSize;
            int axisLabelsSize = state.additionalLeftSize;
            int gapSize = state.additionalRightSize;
            int localLeft = left - axisSize - axisLabelsSize - gapSize;
            axis.layoutArea(localLeft + axisLabelsSize, axisTop, left - state.additionalRightSize, axisBottom);
            left = localLeft;
        }
    }

    /**
     * Stacks rightward from axisLeft, so the first list entry is nearest that edge and each later
     * axis starts where the previous band ended.
     */
    public static void layoutFromLeftToRight(final int axisLeft, final int axisTop, final int axisBottom, List<IAxis> axes) {
        int left = axisLeft;
        for (int i = 0; i < axes.size(); i++) {
            final IAxis axis = axes.get(i);
            final AxisLayoutState state = axis.getAxisLayoutState();
            int axisSize = state.axisSize;
            int axisLabelsSize = state.additionalLeftSize;
            int gapSize = state.additionalRightSize;
            int localRight = left + axisSize + axisLabelsSize + gapSize;
            axis.layoutArea(left + axisLabelsSize, axisTop, localRight - state.additionalRightSize, axisBottom);
            left = localRight;
        }
    }

}
