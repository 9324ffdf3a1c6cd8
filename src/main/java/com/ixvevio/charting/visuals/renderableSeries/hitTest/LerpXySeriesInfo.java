/*
 * Series info for XY series that reports the point on the drawn line under the hit position
 * instead of the nearest data point. After the base update, it finds the segment around the hit
 * index in the line pass data. It works out the Y pixel on that segment at the hit X pixel and
 * stores the pixel pair. It then converts that pair back to data values with the pass data's
 * calculators and the series' X and Y math.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.LineRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class LerpXySeriesInfo extends XySeriesInfo<XyRenderableSeriesBase> {
    /**
     * Reused finder that holds firstPoint and secondPoint of the last segment it found.
     */
    public final NearestSegmentFinder segment;

    public LerpXySeriesInfo(XyRenderableSeriesBase renderableSeries) {
        super(renderableSeries);
        segment = new NearestSegmentFinder();
    }

    @Override
    public void update(HitTestInfo hitTest, boolean getNearestPoint) {
        super.update(hitTest, getNearestPoint);
        // Interpolation runs only when the nearest point was requested. It also stops early,
        // leaving the base values, when the hit was cleared, the pass data is not line data, or
        // there is no data series.
        if(!getNearestPoint) return;

        final XyRenderableSeriesBase xyRenderableSeries = this.renderableSeries;
        final IDataSeries dataSeries = (IXyDataSeriesValues) xyRenderableSeries.dataSeries;
        final LineRenderPassData renderPassData = TextAppearanceConfig.as(xyRenderableSeries.renderPassData, LineRenderPassData.class);
        if (hitTest.isCleared || renderPassData == null || dataSeries == null) return;

        final boolean isDigitalLine = renderPassData.isDigitalLine;

        final PointF hitPoint = hitTest.hitTestPoint;

        final float pointX = hitPoint.x;
        final float pointY = hitPoint.y;

        final FloatValues xCoords = renderPassData.xCoords;
        final FloatValues yCoords = renderPassData.yCoords;

        final int pointIndex = hitTest.pointSeriesIndex;
        // closeGaps goes to the finder along with the hit index; when no segment is found, the
        // values set by the base update stand.
        final boolean found = this.segment.findNearestSegmentPoints(xCoords, yCoords, pointIndex, pointX, pointY, renderPassData.closeGaps);
        if (found) {
            final float lerpCoordX, lerpCoordY;

            // A digital line keeps the hit X and takes Y from the segment's first point, with no
            // slope between points.
            if (isDigitalLine) {
                final PointF first = this.segment.firstPoint;
                lerpCoordX = pointX;
                lerpCoordY = first.y;
            } else {
                final PointF firstPoint = this.segment.firstPoint;
                final PointF secondPoint = this.segment.secondPoint;
                // Linear interpolation: with a first point (100, 200), a second (200, 100) and hit
                // X 150, dx 50 over dsx 100 gives Y = 200 + (-100 × 0.5) = 150.
                lerpCoordX = pointX;
                final float dx = pointX - firstPoint.x;
                final float dsx = secondPoint.x - firstPoint.x;
                final float dy = secondPoint.y - firstPoint.y;
                lerpCoordY = firstPoint.y + dy * dx / dsx;
            }

            // isVerticalChart is true when the X calculator is not horizontal, and then the stored
            // pixel pair is swapped to (lerpCoordY, lerpCoordX).
            if (renderPassData.isVerticalChart()) {
                this.xyCoordinate.set(lerpCoordY, lerpCoordX);
            } else {
                this.xyCoordinate.set(lerpCoordX, lerpCoordY);
            }

            final ICoordinateCalculator xCoordinateCalculator = renderPassData.getXCoordinateCalculator();
            final ICoordinateCalculator yCoordinateCalculator = renderPassData.getYCoordinateCalculator();

            // The data values come from the un-swapped pair, passing lerpCoordX to the X
            // calculator and lerpCoordY to the Y calculator.
            final double lerpDataValueX = xCoordinateCalculator.getDataValue(lerpCoordX);
            final double lerpDataValueY = yCoordinateCalculator.getDataValue(lerpCoordY);

            // fromDouble turns the doubles back into the series' own X and Y value types before
            // they are stored as Comparable.
            this.xValue = (Comparable) dataSeries.getXMath().fromDouble(lerpDataValueX);
            this.yValue = (Comparable) dataSeries.getYMath().fromDouble(lerpDataValueY);
        }
    }
}
