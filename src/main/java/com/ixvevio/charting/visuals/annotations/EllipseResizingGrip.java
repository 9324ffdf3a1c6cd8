/*
 * Draws a resizing grip as a filled circle with a border, and reports a hit when a point lies
 * strictly within the radius of the grip's centre.
 */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvevio.core.utility.TextAppearanceConfig;

public class EllipseResizingGrip implements IResizingGrip {
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final float radius;

    public EllipseResizingGrip(int borderColor, float borderThickness, int fillColor, float radius) {
        strokePaint.setColor(borderColor);
        strokePaint.setStrokeWidth(borderThickness);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        this.radius = radius;
    }

    @Override
    public boolean isHit(float x, float y, float cx, float cy) {
        // The comparison is strict. For example, with centre (10,10) and radius 5, a touch at
        // (13,14) is exactly 5 away and misses.
        if (TextAppearanceConfig.distance(cx, cy, x, y) < radius) {
            return true;
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas, float x, float y) {
        // The fill is drawn first so that the anti-aliased border sits on top of it. Both circles
        // use the same radius, so the stroke extends half its width beyond the fill.
        canvas.drawCircle(x, y, radius, fillPaint);
        canvas.drawCircle(x, y, radius, strokePaint);
    }
}
