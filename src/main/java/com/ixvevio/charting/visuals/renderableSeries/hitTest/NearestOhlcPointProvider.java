/*
 * Finds the OHLC bar nearest to a touch point through the shared nearest-point search and stores
 * the result.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;

public class NearestOhlcPointProvider extends NearestXPointProviderBase<OhlcRenderPassData> {

    public NearestOhlcPointProvider() {
        super(OhlcRenderPassData.class);
    }

    @Override
    public void setNearestPoint2D(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius) {
        // closeCoords stand in as the y values, so nearness is measured to each bar's close pixel
        // rather than its high or low.
        final int resultIndex =
                TextAppearanceConfig.findNearestPointIndex(currentRenderPassData.xCoords, currentRenderPassData.closeCoords, currentRenderPassData.ascendingUnflipped, x, y, hitTestRadius);

        TextAppearanceConfig.setNearestPointResult(hitTestInfo, x, y, hitTestRadius, currentRenderPassData, resultIndex);
    }
}
