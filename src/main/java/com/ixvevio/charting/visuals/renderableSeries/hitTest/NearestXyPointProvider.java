/*
 * Finds the XY point nearest a touch, using x and y coordinates and the hit test radius, and
 * stores the result.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;

public class NearestXyPointProvider extends NearestXPointProviderBase<XyRenderPassData> {
    public NearestXyPointProvider() {
        super(XyRenderPassData.class);
    }

    @Override
    public void setNearestPoint2D(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius) {
        // Unlike the OHLC provider, y comes straight from yCoords.
        final int resultIndex =
                TextAppearanceConfig.findNearestPointIndex(currentRenderPassData.xCoords, currentRenderPassData.yCoords, currentRenderPassData.ascendingUnflipped, x, y, hitTestRadius);

        TextAppearanceConfig.setNearestPointResult(hitTestInfo, x, y, hitTestRadius, currentRenderPassData, resultIndex);
    }
}
