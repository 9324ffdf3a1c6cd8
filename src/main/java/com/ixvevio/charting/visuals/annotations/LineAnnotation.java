/*
 * Draws the annotation as one straight segment clipped to the view's own rectangle. The stroke
 * paint follows the pen style passed to onStrokeChanged. internalDraw moves the two endpoints it
 * receives onto the view edges by Cohen-Sutherland clipping, then strokes them through a reused
 * Path.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.utility.CohenSutherlandLineClipper;

public class LineAnnotation extends LineAnnotationBase {

    /**
     * Set to a transparent colour once the pen style becomes null, so the line then draws
     * invisibly.
     */
    public final Paint strokePaint = new Paint();
    public final CohenSutherlandLineClipper clipper = new CohenSutherlandLineClipper(new RectF());
    public final Path path = new Path();

    public LineAnnotation(Context context) {
        super(context);
    }

    @Override
    public void onStrokeChanged(PenStyle newValue) {
        if (newValue != null)
            newValue.initPaint(strokePaint);
        else
            strokePaint.setColor(Color.TRANSPARENT);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void internalDraw(Canvas canvas, PointF startPoint, PointF endPoint) {
        // Refreshed on every draw from the current view size, so a resized view clips against its
        // new edges.
        clipper.clipBounds.set(0.0F, 0.0F, getWidth(), getHeight());

        // Cohen-Sutherland clipping of the line against the view bounds
        byte startCode = clipper.computeOutCode(startPoint.x, startPoint.y);
        byte endCode = clipper.computeOutCode(endPoint.x, endPoint.y);
        if (startCode != 0 || endCode != 0) {
            // The unclipped endpoints stay fixed while the loop moves the points, so each
            // intersection is computed on the original line.
            final double startX = startPoint.x;
            final double startY = startPoint.y;
            final double endX = endPoint.x;
            final double endY = endPoint.y;

            // Runs while some end is outside but the two ends are not outside the same edge; each
            // pass moves one outside end onto an edge. Example on a 100 by 100 view: start (50,
            // -50) and end (50, 50) give a top hit with x = (0 + 50) * 0 / 100 + 50 = 50, so start
            // becomes (50, 0).
            while ((startCode | endCode) != 0 && (startCode & endCode) == 0) {
                final byte code = startCode != 0 ? startCode : endCode;

                double x;
                double y;
                if ((code & 8) != 0) {
                    // intersect with the top edge
                    y = clipper.clipBounds.top;
                    x = (y - startY) * (endX - startX) / (endY - startY) + startX;
                } else if ((code & 4) != 0) {
                    // intersect with the bottom edge
                    y = clipper.clipBounds.bottom;
                    x = (y - startY) * (endX - startX) / (endY - startY) + startX;
                } else if ((code & 2) != 0) {
                    // intersect with the right edge
                    x = clipper.clipBounds.right;
                    y = (x - startX) * (endY - startY) / (endX - startX) + startY;
                } else if ((code & 1) != 0) {
                    // intersect with the left edge
                    x = clipper.clipBounds.left;
                    y = (x - startX) * (endY - startY) / (endX - startX) + startY;
                } else {
                    x = Double.NaN;
                    y = Double.NaN;
                }

                final float clippedX = (float) x;
                final float clippedY = (float) y;
                // An outside start is moved first; its code is then recomputed so the loop sees
                // whether it now lies inside.
                if (code == startCode) {
                    startPoint.set(clippedX, clippedY);
                    startCode = clipper.computeOutCode(clippedX, clippedY);
                } else {
                    endPoint.set(clippedX, clippedY);
                    endCode = clipper.computeOutCode(clippedX, clippedY);
                }
            }
        }

        path.moveTo(startPoint.x, startPoint.y);
        path.lineTo(endPoint.x, endPoint.y);

        canvas.drawPath(path, strokePaint);

        // Clears the segment but keeps the path's storage; without it each draw would add another
        // segment.
        path.rewind();
    }
}
