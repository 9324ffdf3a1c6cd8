/*
 * Hit test for column series. In a horizontal chart, a point hits when it lies inside the
 * rectangle of the column at the tested index, which spans half the column pixel width on each
 * side of its X coordinate and runs from the zero line coordinate to its Y coordinate. Vertical
 * charts use the shared data-bounds and half-width helpers instead.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class ColumnHitProvider extends HitProviderBase<ColumnRenderPassData> {
    public ColumnHitProvider() {
        super(ColumnRenderPassData.class);
    }

    @Override
    public void update2D(HitTestInfo result) {
        // data and currentRenderPassData are the same object; the width and zero line come from
        // the column-specific fields.
        final XyRenderPassData data = currentRenderPassData;

        final float columnPixelWidthHalf = currentRenderPassData.columnPixelWidth / 2;
        final float yZeroCoord = currentRenderPassData.zeroLineCoord;

        final PointF hitTestPoint = result.hitTestPoint;
        final float x = hitTestPoint.x;
        final float y = hitTestPoint.y;
        final FloatValues xCoords = data.xCoords;
        final FloatValues yCoords = data.yCoords;
        final int pointIndex = result.pointSeriesIndex;
        final float xCoord = xCoords.get(pointIndex);
        final float yCoord = yCoords.get(pointIndex);

        // The smaller of yCoord and the zero line coordinate is passed as the top bound. With
        // yCoord 100 and the zero line at 300, the band tested is 100 to 300; with yCoord 400, it
        // becomes 300 to 400.
        if (yZeroCoord > yCoord) {
            result.isHit = TextAppearanceConfig.isInBounds(x, y, (xCoord - columnPixelWidthHalf), yCoord, (xCoord + columnPixelWidthHalf), yZeroCoord);
        } else {
            result.isHit = TextAppearanceConfig.isInBounds(x, y, (xCoord - columnPixelWidthHalf), yZeroCoord, (xCoord + columnPixelWidthHalf), yCoord);
        }

        // Uses the same half column width as the box test, so both flags agree on the column's
        // horizontal extent.
        result.isWithinDataBounds = TextAppearanceConfig.isWithinHalfWidth(result, data, columnPixelWidthHalf);
    }

    @Override
    public void updateVertical(HitTestInfo result) {
        // Vertical charts go through isWithinDataBounds and isWithinHalfWidth rather than the box
        // test above.
        result.isWithinDataBounds = TextAppearanceConfig.isWithinDataBounds(result.hitTestPoint, renderableSeries, this.currentRenderPassData);
        result.isHit = TextAppearanceConfig.isWithinHalfWidth(result, this.currentRenderPassData, this.currentRenderPassData.columnPixelWidth / 2);
    }
}
