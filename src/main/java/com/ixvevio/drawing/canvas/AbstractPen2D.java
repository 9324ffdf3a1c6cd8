/*
 * Base for stroke pens drawn on an Android Canvas. The constructor sets up the inherited paint
 * from a pen style and an opacity, then picks a stroke drawer that shares that same paint. A
 * render context calls preparePaint before each stroke and then hands the points to strokeDrawer,
 * which draws polylines, separate segments or rectangle outlines. Two pens are equal when they are
 * of the same class, have equal styles and have the same opacity.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.PenStyle;

public abstract class AbstractPen2D<T extends PenStyle> extends CanvasPaintBase implements IPen2D {
    public final T style;
    /**
     * Holds the same Paint object as this pen, so whatever preparePaint sets reaches every stroke
     * this drawer draws.
     */
    public final StrokeDrawer strokeDrawer;
    public final float opacity;

    public AbstractPen2D(final T style, final float opacity) {
        this.style = style;
        this.opacity = opacity;

        // A null or one-entry dash array counts as undashed; two or more entries select the path
        // drawer below.
        final float[] dashArray = style.strokeDashArray;

        // dashed strokes are drawn through a Path, plain ones with Canvas.drawLines
        final boolean stylished = dashArray != null && dashArray.length >= 2;

        style.isVisible();

        style.initPaint(paint);
        // Because setAlpha runs after initPaint, the paint ends construction with the alpha
        // derived from opacity.
        paint.setAlpha(TextAppearanceConfig.getAlphaFromOpacity(opacity));

        // Both drawers receive the pen's own paint, not a copy made here.
        strokeDrawer = stylished ? new PathStrokeDrawer(paint) : new LinesStrokeDrawer(paint);
    }

    @Override
    public void dispose() {
    }

    /**
     * Called before every stroke with the target canvas; subclasses finish setting up the shared
     * paint here.
     */
    public abstract void preparePaint(final Canvas canvas);

    public static void applyBrushStyle(final Paint paint, final Canvas canvas, final BrushStyle brushStyle) {
        canvas.getWidth();
        canvas.getHeight();
        throw null;
    }

    @Override
    public final float getThickness() {
        return style.thickness;
    }

    @Override
    public final int getColorCode() {
        return style.getColor();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractPen2D<?> that = (AbstractPen2D<?>) o;

        // Float.compare tells +0.0f from -0.0f and treats NaN as equal to itself, unlike ==.
        if (Float.compare(that.opacity, opacity) != 0) return false;
        return style.equals(that.style);
    }

    @Override
    public int hashCode() {
        int result = style.hashCode();
        // Opacity +0.0f maps to 0 and any other value maps to its raw bits, which matches equals:
        // -0.0f differs from +0.0f there and hashes differently here.
        result = 31 * result + (opacity != +0.0f ? Float.floatToIntBits(opacity) : 0);
        return result;
    }

    /**
     * Turns flat float arrays of x,y pairs into strokes; off is the index of the first float and
     * cnt the number of floats, not points.
     */
    public static abstract class StrokeDrawer {

        public final Paint paint;

        public StrokeDrawer(final Paint paint) {
            this.paint = paint;
        }

        public abstract void strokePolyline(final Canvas canvas, final float[] pt, final int off, final int cnt);

        public abstract void strokeSegments(final Canvas canvas, final float[] pt, final int off, final int cnt);

        public abstract void strokeRect(final Canvas canvas, final float l, final float t, final float r, final float b);
    }

    public static final class LinesStrokeDrawer extends StrokeDrawer {

        public LinesStrokeDrawer(Paint paint) {
            super(paint);
        }

        @Override
        public final void strokePolyline(Canvas canvas, float[] pt, int off, int cnt) {
            // drawLines joins point pairs only, so a second pass shifted by one point fills the gaps
            if ((cnt % 4) == 0) {
                // With four points (cnt 8), the first pass draws p0-p1 and p2-p3, and the second
                // pass starts at p1 over 4 floats and draws p1-p2.
                canvas.drawLines(pt, off, cnt, paint);
                canvas.drawLines(pt, off + 2, cnt - 4, paint);
            } else {
                // With three points (cnt 6), each pass takes 4 floats, drawing p0-p1 and then
                // p1-p2; an odd point count leaves one point unpaired per pass, hence cnt - 2.
                canvas.drawLines(pt, off, cnt - 2, paint);
                canvas.drawLines(pt, off + 2, cnt - 2, paint);
            }
        }

        @Override
        public final void strokeSegments(Canvas canvas, float[] pt, int off, int cnt) {
            // Every 4 floats make one independent segment.
            canvas.drawLines(pt, off, cnt, paint);
        }

        @Override
        public final void strokeRect(Canvas canvas, float l, float t, float r, float b) {
            canvas.drawRect(l, t, r, b, paint);
        }

    }

    public static final class PathStrokeDrawer extends StrokeDrawer {

        /**
         * Reused by every call and rewound after each draw, so one drawer must not stroke two
         * shapes at the same time.
         */
        public final Path path;

        public PathStrokeDrawer(Paint paint) {
            super(paint);
            this.path = new Path();
        }

        @Override
        public final void strokePolyline(Canvas canvas, float[] pt, int off, int cnt) {
            // The first point starts the contour, and off advances two floats per point; cnt 6
            // gives three points, one moveTo and two lineTo.
            path.moveTo(pt[off++], pt[off++]);

            final int vCount = cnt / 2;

            for (int i = 1; i < vCount; ++i) {
                path.lineTo(pt[off++], pt[off++]);
            }

            canvas.drawPath(path, paint);
            // rewind empties the path but keeps its storage for the next call.
            path.rewind();
        }

        @Override
        public final void strokeSegments(Canvas canvas, float[] pt, int off, int cnt) {
            // Each 4 floats form a separate moveTo/lineTo contour, and fewer than 4 leftover
            // floats are ignored; cnt 10 draws two segments.
            final int vCount = cnt / 4;

            for (int i = 0; i < vCount; ++i) {
                path.moveTo(pt[off++], pt[off++]);
                path.lineTo(pt[off++], pt[off++]);
            }

            canvas.drawPath(path, paint);
            path.rewind();
        }

        @Override
        public final void strokeRect(Canvas canvas, float l, float t, float r, float b) {
            path.addRect(l, t, r, b, Path.Direction.CW);
            canvas.drawPath(path, paint);
            path.rewind();
        }
    }
}
