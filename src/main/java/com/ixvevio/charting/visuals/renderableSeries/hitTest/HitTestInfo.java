/*
 * Mutable result of a hit test: the tested point and radius, the series and indices found, and
 * whether the point hit or lay within the data bounds. clear resets every field and sets
 * isCleared, which LerpXySeriesInfo checks before interpolating.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.framework.ICleanable;

public class HitTestInfo implements ICleanable {
    public final PointF hitTestPoint = new PointF();
    public float hitTestRadius;
    public boolean isWithinDataBounds;
    public IRenderableSeries hitRenderableSeries;
    public int pointSeriesIndex;
    public int dataSeriesIndex;
    public boolean isHit;
    public boolean isCleared;

    @Override
    public void clear() {
        // Cleared values are NaN for the point and radius and -1 for both indices, so a cleared
        // result never refers to a real point.
        isCleared = true;
        hitTestPoint.set(Float.NaN, Float.NaN);
        hitTestRadius = Float.NaN;
        pointSeriesIndex = -1;
        dataSeriesIndex = -1;
        isWithinDataBounds = false;
        isHit = false;
        hitRenderableSeries = null;
    }
}
