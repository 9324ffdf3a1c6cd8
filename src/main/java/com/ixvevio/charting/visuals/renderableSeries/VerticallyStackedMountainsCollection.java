/*
 * Vertically stacked collection whose post-update hook does nothing, so children update, stack and
 * draw through the inherited code alone.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.drawing.common.IAssetManager2D;

public class VerticallyStackedMountainsCollection extends VerticallyStackedSeriesCollection<IStackedRenderableSeries> {

    @Override
    public final void internalUpdate(final IAssetManager2D assetManager, final RenderPassState renderPassState) {
        //do nothing
    }
}
