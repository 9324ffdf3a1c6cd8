/*
 * Hit-tests one layer of a stacked mountain through the shared area hit test. Its lower edge is
 * the previous series' y pixel at the hit index rather than a zero line, and gaps are never
 * closed.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedMountainRenderPassData;

import java.util.Objects;

public class StackedMountainHitProvider extends HitProviderBase<StackedMountainRenderPassData> {

    public final NearestSegmentFinder segmentCache = new NearestSegmentFinder();

    public StackedMountainHitProvider() {
        super(StackedMountainRenderPassData.class);
    }

    @Override
    public void update2D(final HitTestInfo hitTestInfo) {
        final int seriesIndex = hitTestInfo.pointSeriesIndex;
        final StackedMountainRenderPassData renderPassData = currentRenderPassData;
        // Fails with a NullPointerException when no matching render pass data is present, before
        // any coordinates are read.
        Objects.requireNonNull(renderPassData);
        final boolean isDigitalLine = renderPassData.isDigitalLine;
        // A single baseline value taken at pointSeriesIndex, the same index the hit test uses.
        float startY = renderPassData.prevSeriesYCoords.get(seriesIndex);

        TextAppearanceConfig.hitTestArea(hitTestInfo, currentRenderPassData, renderableSeries, false, isDigitalLine, startY, segmentCache);
    }

    @Override
    public void updateVertical(final HitTestInfo hitTestInfo) {
        hitTestInfo.isHit = hitTestInfo.isWithinDataBounds = TextAppearanceConfig.isWithinDataBounds(hitTestInfo.hitTestPoint, renderableSeries, currentRenderPassData);
    }
}
