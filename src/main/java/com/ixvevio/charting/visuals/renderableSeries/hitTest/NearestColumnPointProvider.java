/*
 * Finds the index of the column nearest a touch point and passes it, or -1, to
 * setNearestPointResult. With a zero radius it picks the column whose x is nearest. Otherwise it
 * measures the distance from the touch to each column's vertical line, which runs from its top y
 * to zeroLineCoord. When the coordinates are ascending and unflipped, it first narrows the scan to
 * x±radius with binary searches.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;

public class NearestColumnPointProvider extends NearestXPointProviderBase<ColumnRenderPassData> {

    public NearestColumnPointProvider() {
        super(ColumnRenderPassData.class);
    }

    @Override
    public void setNearestPoint2D(HitTestInfo hitTestInfo, float x, float y, float hitTestRadius) {
        final FloatValues xCoords = currentRenderPassData.xCoords;
        final FloatValues yCoords = currentRenderPassData.yCoords;
        final float zeroLineCoord = currentRenderPassData.zeroLineCoord;
        final boolean ascendingUnflipped = currentRenderPassData.ascendingUnflipped;

        // Stays -1 when there are no coordinates; in the scan, any finite distance beats
        // Float.MAX_VALUE and replaces it.
        int resultIndex = -1;
        final int count = xCoords.size();

        if (count != 0) {
            // An exact zero test; any positive radius, however small, takes the distance scan
            // below.
            if (hitTestRadius == 0.0f) {
                final int index = SciListUtil.provider.findIndex(xCoords.getItemsArray(), 0, count, ascendingUnflipped, x, SearchMode.Nearest);
                resultIndex = index;
            } else {
                int start = 0;
                // Without sorted coordinates the scan covers every column, 0 to count-1 inclusive.
                int end = count - 1;
                final float[] xFloats = xCoords.getItemsArray();
                final float[] yFloats = yCoords.getItemsArray();

                // sorted coordinates allow narrowing the search to the hit test radius
                if (ascendingUnflipped) {
                    final SciListUtil.ISciListUtilProvider provider = SciListUtil.provider;
                    // For example, x=100 and radius 10 give start as the index at or below 90 and
                    // end as the index at or above 110; the loop includes end.
                    start = provider.findIndex(xFloats, 0, count, true, x - hitTestRadius, SearchMode.RoundDown);
                    end = provider.findIndex(xFloats, 0, count, true, x + hitTestRadius, SearchMode.RoundUp);
                }

                float distanceFromPoint;
                float minDistance = Float.MAX_VALUE;

                for (int i = start; i <= end; i++) {
                    // Both line ends share xFloats[i], so this measures distance to the column's
                    // vertical extent between its value and the zero line.
                    distanceFromPoint = TextAppearanceConfig.distanceFromLine(x, y, xFloats[i], yFloats[i], xFloats[i], zeroLineCoord);

                    // A strict comparison, so on equal distances the lower index wins.
                    if (distanceFromPoint < minDistance) {
                        minDistance = distanceFromPoint;
                        resultIndex = i;
                    }
                }
            }
        }

        TextAppearanceConfig.setNearestPointResult(hitTestInfo, x, y, hitTestRadius, currentRenderPassData, resultIndex);
    }
}
