/*
 * Manages axes stacked above or below the plot. addAxis registers an axis and makes it horizontal.
 * The static helpers then place the registered axes one after another from a starting edge, using
 * each axis's measured AxisLayoutState. Each axis occupies a band of labels, then the axis, then a
 * gap. The axis itself is given only the middle part of that band.
 */
package com.ixvevio.charting.layoutManagers;

import android.widget.LinearLayout;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.axes.AxisLayoutState;
import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.List;

/**
 * Base class for axis layout managers, which managed axes positioned on the top or bottom of the chart area (axes orientation is {@link android.widget.LinearLayout#HORIZONTAL}
 */
public abstract class HorizontalAxisLayoutStrategy extends AxisLayoutStrategyBase {
    /**
     * Besides registering the axis, this forces horizontal orientation, so the axis's own setting
     * is overridden.
     */
    @Override
    public void addAxis(IAxis axis) {
        TextAppearanceConfig.safeAddExact(axes, axis);
        axis.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Full band height one axis consumes: the axis plus the extra space above and below it.
     */
    public static int getRequiredAxisSize(AxisLayoutState state) {
        return state.axisSize + state.additionalTopSize + state.additionalBottomSize;
    }

    /**
     * Stacks upward, so the first list entry sits on axisBottom. Example: axisBottom 400, axisSize
     * 30, top 10, bottom 5 gives localTop 355 and the axis spans 365 to 395; the next axis ends at
     * 355.
     */
    public static void layoutFromBottomToTop(final int axisLeft, final int axisBottom, final int axisRight, final List<IAxis> axes) {
        int top = axisBottom;
        final int size = axes.size();
        for (int i = 0; i < size; i++) {

            final IAxis axis = axes.get(i);
            final AxisLayoutState state = axis.getAxisLayoutState();

            int axisSize = state.axisSize;
            int axisLabelsSize = state.additionalTopSize;
            int gapSize = state.additionalBottomSize;

            int localTop = top - axisSize - gapSize - axisLabelsSize;

            axis.layoutArea(axisLeft, localTop + axisLabelsSize, axisRight, top - state.additionalBottomSize);

            top = localTop;
        }
    }

    /**
     * Stacks downward, so the first list entry touches axisTop, with its label space above the
     * axis and its gap below.
     */
    public static void layoutFromTopToBottom(final int axisleft, final int axisTop, final int axisRight, final List<IAxis> axes) {
        int bottom = axisTop;
        final int size = axes.size();
        for (int i = 0; i < size; i++) {

            final IAxis axis = axes.get(i);
            final AxisLayoutState state = axis.getAxisLayoutState();

            int axisSize = state.axisSize;
            int axisLabelsSize = state.additionalTopSize;
            int gapSize = state.additionalBottomSize;

            int localBottom = bottom + axisSize + axisLabelsSize + gapSize;
            axis.layoutArea(axisleft, bottom + axisLabelsSize, axisRight, localBottom - state.additionalBottomSize);
            bottom = localBottom;
        }
    }
}
