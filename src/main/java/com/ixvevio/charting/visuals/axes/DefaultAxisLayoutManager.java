/*
 * Sizes and lays out an axis by handing the work to its default tick-and-label renderer and its
 * default title renderer. measure clears the layout state and stores the sum of both renderers'
 * sizes as the axis size. onLayout passes the axis's laid-out width and height to each renderer.
 * Renderers of other types are skipped in both steps, and nothing happens while no axis is
 * attached.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.drawing.common.IAssetManager2D;

/**
 * Sizes an axis from its ticks, labels and title, and lays them out in the area it gets.
 */
public class DefaultAxisLayoutManager implements IAxisLayoutManager {
    public IAxis axis;

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxis.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    public void onAxisLayoutChanged() {
    }

    @Override
    public void measure(IAxisRenderer axisRenderer, IAxisTitleRenderer axisTitleRenderer, AxisLayoutState axisLayoutState) {
        // Cleared before the null check, so a detached manager reports a size of zero.
        axisLayoutState.clear();
        if (axis == null) return;
        int size = 0;
        if (axisRenderer instanceof DefaultAxisRenderer) {
            size += ((DefaultAxisRenderer) axisRenderer).measure();
        }
        if (axisTitleRenderer instanceof DefaultAxisTitleRenderer) {
            size += ((DefaultAxisTitleRenderer) axisTitleRenderer).measure();
        }
        // Example: ticks and labels measuring 20 plus a title measuring 16 give an axisSize of 36.
        axisLayoutState.axisSize = size;
    }

    @Override
    public void onLayout(IAssetManager2D assetManager, IAxisRenderer axisRenderer, IAxisTitleRenderer axisTitleRenderer) {
        if (axis == null) return;
        final int width = axis.getLayoutWidth();
        final int height = axis.getLayoutHeight();
        if (axisRenderer instanceof DefaultAxisRenderer) {
            ((DefaultAxisRenderer) axisRenderer).layout(width, height);
        }
        if (axisTitleRenderer instanceof DefaultAxisTitleRenderer) {
            // The flag is true only for Left or Top. An Auto horizontal axis resolves to Bottom,
            // so it gets false.
            final AxisAlignment alignment = DefaultAxisRenderer.resolveAlignment(axis);
            ((DefaultAxisTitleRenderer) axisTitleRenderer).layout(width, height,
                    alignment == AxisAlignment.Left || alignment == AxisAlignment.Top);
        }
    }
}
