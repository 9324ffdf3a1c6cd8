/*
 * Decides whether a touch point hits a drawn line series. update2D asks the reused
 * NearestSegmentFinder for the two rendered points around hitTestInfo.pointSeriesIndex. It then
 * sets isHit when the touch lies closer than hitTestRadius to that segment, or to the two step
 * segments of a digital line. If no segment is found, hitTestInfo is left as it was.
 * updateVertical only checks data bounds. Both methods read the inherited renderableSeries and
 * currentRenderPassData.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.data.LineRenderPassData;

public class LineHitProvider extends HitProviderBase<LineRenderPassData> {

    /**
     * Reused on every call; its firstPoint and secondPoint are only meaningful right after
     * findNearestSegmentPoints returns true.
     */
    public final NearestSegmentFinder segmentCache = new NearestSegmentFinder();

    public LineHitProvider() {
        super(LineRenderPassData.class);
    }

    @Override
    public void update2D(HitTestInfo hitTestInfo) {
        if (segmentCache.findNearestSegmentPoints(
                currentRenderPassData.xCoords,
                currentRenderPassData.yCoords,
                hitTestInfo.pointSeriesIndex,
                hitTestInfo.hitTestPoint.x,
                hitTestInfo.hitTestPoint.y,
                currentRenderPassData.closeGaps)) {

            PointF seg1 = segmentCache.firstPoint;
            PointF seg2 = segmentCache.secondPoint;

            // For example, seg1 (0,10) and seg2 (5,20) test (0,10)-(5,10) and then (5,10)-(5,20);
            // a hit on either step counts.
            if (currentRenderPassData.isDigitalLine) {
                // a digital line is drawn as a horizontal step followed by a vertical step
                hitTestInfo.isHit =
                        TextAppearanceConfig.distanceFromLineSegment(hitTestInfo.hitTestPoint.x, hitTestInfo.hitTestPoint.y, seg1.x, seg1.y, seg2.x, seg1.y) < hitTestInfo.hitTestRadius
                                || TextAppearanceConfig.distanceFromLineSegment(hitTestInfo.hitTestPoint.x, hitTestInfo.hitTestPoint.y, seg2.x, seg1.y, seg2.x, seg2.y) < hitTestInfo.hitTestRadius;
            } else {
                // The comparison is strict, so a touch exactly hitTestRadius away is a miss.
                hitTestInfo.isHit = TextAppearanceConfig.distanceFromLineSegment(hitTestInfo.hitTestPoint.x, hitTestInfo.hitTestPoint.y, seg1.x, seg1.y, seg2.x, seg2.y) < hitTestInfo.hitTestRadius;
            }
            // Set only when a segment was found; otherwise the previous isWithinDataBounds value
            // stays.
            hitTestInfo.isWithinDataBounds = TextAppearanceConfig.isWithinDataBounds(hitTestInfo.hitTestPoint, renderableSeries, currentRenderPassData);
        }
    }

    @Override
    public void updateVertical(HitTestInfo hitTestInfo) {
        hitTestInfo.isHit = hitTestInfo.isWithinDataBounds = TextAppearanceConfig.isWithinDataBounds(hitTestInfo.hitTestPoint, renderableSeries, currentRenderPassData);
    }
}
