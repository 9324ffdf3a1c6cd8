/*
 * Hit-tests an area series. update2D hands all the work to TextAppearanceConfig.hitTestArea, along
 * with the render pass's gap, digital-line and zero-line settings and a reused
 * NearestSegmentFinder. updateVertical only checks data bounds.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.data.MountainRenderPassData;

public class MountainHitProvider extends HitProviderBase<MountainRenderPassData> {

    public final NearestSegmentFinder segmentCache = new NearestSegmentFinder();

    public MountainHitProvider() {
        super(MountainRenderPassData.class);
    }

    @Override
    public void update2D(final HitTestInfo hitTestInfo) {
        // zeroLineCoord fills the argument slot that StackedMountainHitProvider fills with the
        // previous series' y coordinate.
        TextAppearanceConfig.hitTestArea(hitTestInfo, currentRenderPassData, renderableSeries, currentRenderPassData.closeGaps, currentRenderPassData.isDigitalLine, currentRenderPassData.zeroLineCoord, segmentCache);
    }

    @Override
    public void updateVertical(final HitTestInfo hitTestInfo) {
        hitTestInfo.isHit = hitTestInfo.isWithinDataBounds = TextAppearanceConfig.isWithinDataBounds(hitTestInfo.hitTestPoint, renderableSeries, currentRenderPassData);
    }

}
