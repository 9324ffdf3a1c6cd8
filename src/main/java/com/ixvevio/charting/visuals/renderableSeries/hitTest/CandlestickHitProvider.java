/*
 * Hit test for candlestick series over OHLC pass data. In a horizontal chart, a point hits when it
 * lies inside the open–close body at the tested index or within the hit radius of that candle's
 * high–low wick. isWithinDataBounds is set by the half-width helper. Vertical charts set both
 * flags through the shared helpers instead.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;

public class CandlestickHitProvider extends HitProviderBase<OhlcRenderPassData> {
    public CandlestickHitProvider() {
        super(OhlcRenderPassData.class);
    }

    @Override
    public void update2D(HitTestInfo result) {
        final PointF hitTestPoint = result.hitTestPoint;
        final int pointIndex = result.pointSeriesIndex;
        final float xc = currentRenderPassData.xCoords.get(pointIndex);
        final float xo = currentRenderPassData.openCoords.get(pointIndex);
        final float xcl = currentRenderPassData.closeCoords.get(pointIndex);
        final float xhi = currentRenderPassData.highCoords.get(pointIndex);
        final float xlo = currentRenderPassData.lowCoords.get(pointIndex);
        // dataPointWidthPx is the candle width in pixels; half of it extends on each side of the
        // centre coordinate xc.
        final float halfWidth = currentRenderPassData.dataPointWidthPx / 2;

        // The body spans xc ± halfWidth across and open to close along the other axis, with the
        // smaller coordinate passed first. For example, an open coordinate of 120 and a close of
        // 80 take the second branch, with bounds 80 to 120.
        result.isHit = (xo < xcl) ?
                TextAppearanceConfig.isInBounds(hitTestPoint.x, hitTestPoint.y, (xc - halfWidth), xo, (xc + halfWidth), xcl) :
                TextAppearanceConfig.isInBounds(hitTestPoint.x, hitTestPoint.y, (xc - halfWidth), xcl, (xc + halfWidth), xo);

        final float distanceToHiLo = TextAppearanceConfig.distanceFromLineSegment(hitTestPoint.x, hitTestPoint.y, xc, xhi, xc, xlo);
        // OR-ing keeps a body hit. The wick alone counts when the point is closer than
        // hitTestRadius to the segment from high to low at xc, for example 3 px away with a radius
        // of 5.
        result.isHit |= distanceToHiLo < result.hitTestRadius;

        result.isWithinDataBounds = TextAppearanceConfig.isWithinHalfWidth(result, currentRenderPassData, halfWidth);
    }

    @Override
    public void updateVertical(HitTestInfo result) {
        // Vertical charts set both flags through isWithinDataBounds and isWithinHalfWidth instead
        // of the box and wick tests.
        result.isWithinDataBounds = TextAppearanceConfig.isWithinDataBounds(result.hitTestPoint, renderableSeries, this.currentRenderPassData);
        result.isHit = TextAppearanceConfig.isWithinHalfWidth(result, this.currentRenderPassData, this.currentRenderPassData.dataPointWidthPx / 2);
    }
}
