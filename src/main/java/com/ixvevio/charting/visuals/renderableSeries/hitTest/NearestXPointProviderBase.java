/*
 * Adds a horizontal nearest-point lookup for series with x pixel coordinates. It picks the index
 * whose x is nearest to the touch x, ignoring y, and records it with a zero radius.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;

public abstract class NearestXPointProviderBase<T extends XSeriesRenderPassData> extends NearestPointProviderBase<T> {

    public NearestXPointProviderBase(Class<T> seriesClass) {
        super(seriesClass);
    }

    @Override
    public void setNearestHorizontalPointResult(final HitTestInfo result2D, float x, float y) {
        // Zero radius means the result depends on x alone, the same mode
        // NearestColumnPointProvider uses for radius 0.
        float hitTestRadius = 0;

        FloatValues xCoords = this.currentRenderPassData.xCoords;
        boolean ascendingUnflipped = this.currentRenderPassData.ascendingUnflipped;
        int count = xCoords.size();
        // ascendingUnflipped tells findIndex whether xCoords can be treated as sorted ascending.
        int resultIndex = SciListUtil.provider.findIndex(xCoords.getItemsArray(), 0, count, ascendingUnflipped, x, SearchMode.Nearest);

        TextAppearanceConfig.setNearestPointResult(result2D, x, y, hitTestRadius, this.currentRenderPassData, resultIndex);
    }
}
