/*
 * Hit-tests a series by its point markers. isHit is set when the touch lies inside a marker-sized
 * rectangle centred on the rendered point at pointSeriesIndex. updateVertical sets isHit to the
 * data-bounds check instead. When the series has no point marker, neither method touches
 * hitTestInfo.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;

public class PointMarkerHitProvider extends HitProviderBase<XyRenderPassData> {

    public PointMarkerHitProvider () {
        super(XyRenderPassData.class);
    }

    @Override
    public void update2D(final HitTestInfo hitTestInfo) {
        IPointMarker pointMarker = this.renderableSeries.getPointMarker();
        if (pointMarker != null) {
            int seriesIndex = hitTestInfo.pointSeriesIndex;
            float pixelX = currentRenderPassData.xCoords.get(seriesIndex);
            float pixelY = currentRenderPassData.yCoords.get(seriesIndex);
            // The box spans half the marker size on each side; for example, width 10 at pixelX 50
            // gives 45 to 55.
            float markerSizeHalfWidth = pointMarker.getWidth() / 2;
            float markerSizeHalfHeight = pointMarker.getHeight() / 2;

            // Set separately from isHit, so a touch can be inside the data bounds yet miss the
            // marker.
            hitTestInfo.isWithinDataBounds = TextAppearanceConfig.isWithinDataBounds(hitTestInfo.hitTestPoint, renderableSeries, currentRenderPassData);
            hitTestInfo.isHit = TextAppearanceConfig.isInBounds(
                    hitTestInfo.hitTestPoint.x, hitTestInfo.hitTestPoint.y,
                    pixelX - markerSizeHalfWidth, pixelY - markerSizeHalfHeight,
                    pixelX + markerSizeHalfWidth, pixelY + markerSizeHalfHeight
            );
        }
    }

    @Override
    public void updateVertical(final HitTestInfo hitTestInfo) {
        // Without a marker nothing is written, so isHit and isWithinDataBounds keep their earlier
        // values.
        if (this.renderableSeries.getPointMarker() != null) {
            hitTestInfo.isHit = hitTestInfo.isWithinDataBounds = TextAppearanceConfig.isWithinDataBounds(hitTestInfo.hitTestPoint, this.renderableSeries, this.currentRenderPassData);
        }
    }
}
