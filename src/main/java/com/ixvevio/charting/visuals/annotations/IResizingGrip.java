package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;

/**
 * A handle drawn at an annotation's points, by which they can be dragged.
 */
public interface IResizingGrip {
    /** Whether (x, y) hits the grip drawn at (cx, cy). */
    boolean isHit(float x, float y, float cx, float cy);

    void onDraw(Canvas canvas, float x, float y);
}
