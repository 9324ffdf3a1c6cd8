/*
 * Implements the 2D render context on an Android Canvas. The caller sets the canvas and the
 * viewport size as public fields, and every drawing call uses that canvas. Strokes go through an
 * AbstractPen2D, which prepares its paint and then forwards to its stroke drawer. Fills go through
 * a CanvasBrushBase, and textures are CanvasTexture bitmaps drawn with the shared paint. The
 * scratch rectangle and the path context are reused between calls, while save, restore, transforms
 * and clips pass straight to the canvas and nest as Canvas calls do.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IPathDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.RenderContextBase;

@SuppressWarnings("unused")
public final class CanvasRenderContext extends RenderContextBase implements IRenderContext2D {

    /**
     * Destination or fill rectangle that each texture and fill call rewrites; its contents only
     * matter inside that call.
     */
    public final RectF scratchRect;

    /**
     * Must be assigned before any drawing or transform call, since each one uses it directly.
     */
    public Canvas canvas;
    /**
     * Besides the getters, the viewport size is read by drawRect to skip rectangles that lie
     * wholly off screen.
     */
    public int viewportWidth;
    public int viewportHeight;

    public final IPathDrawingContext pathContext;
    /**
     * Shared by drawSprite and drawTexture, and only its alpha is changed per call.
     */
    public final Paint paint;
    public CanvasRenderContext() {
        scratchRect = new RectF();
        paint = new Paint();

        new FloatValues();
        pathContext = new PathDrawingContext();
    }

    @Override
    public void drawCanvasTexture(ICanvasTexture2D texture, Action1<Canvas> canvasDrawer) {
        final CanvasTexture texture2D = (CanvasTexture) texture;
        // The drawer gets a canvas over the texture's own bitmap, so it draws into the texture
        // rather than into this context's canvas.
        final Canvas canvas = new Canvas(texture2D.bitmap);
        canvas.drawColor(0);
        canvasDrawer.execute(canvas);
    }

    @Override
    public void drawLines(float[] pt, int off, int cnt, IPen2D pen) {
        final AbstractPen2D<?> pen2D = (AbstractPen2D<?>) pen;
        final Canvas canvas = this.canvas;
        // preparePaint must run before the drawer strokes, since the drawer uses the same paint;
        // cnt counts floats, four per segment.
        pen2D.preparePaint(canvas);
        pen2D.strokeDrawer.strokeSegments(canvas, pt, off, cnt);
    }

    @Override
    public void drawLinesStrip(final float[] pt, final int off, final int cnt, final IPen2D pen) {
        final AbstractPen2D<?> pen2D = (AbstractPen2D<?>) pen;
        final Canvas canvas = this.canvas;
        pen2D.preparePaint(canvas);
        // cnt counts floats, two per vertex, and consecutive vertices are joined.
        pen2D.strokeDrawer.strokePolyline(canvas, pt, off, cnt);
    }

    @Override
    public void drawRect(float x1, float y1, float x2, float y2, IPen2D pen) {
        // Each test drops the rectangle only when both edges lie beyond the same side: x1 = -5, x2
        // = 10 still draws, while x1 = -5, x2 = -1 returns.
        if (x1 < 0 && x2 < 0) {
            return;
        }

        if (y1 < 0 && y2 < 0) {
            return;
        }

        if (y1 > viewportHeight && y2 > viewportHeight) {
            return;
        }

        if (x1 > viewportWidth && x2 > viewportWidth) {
            return;
        }

        float l;
        float r;

        // Corners may come in either order; x1 = 30, x2 = 10 gives l = 10, r = 30, and y is
        // handled the same way, so strokeRect gets l <= r and t <= b.
        if (x1 > x2) {
            l = x2;
            r = x1;
        } else {
            l = x1;
            r = x2;
        }


        float t;
        float b;

        if (y1 > y2) {
            t = y2;
            b = y1;
        } else {
            t = y1;
            b = y2;
        }

        final AbstractPen2D<?> pen2D = (AbstractPen2D<?>) pen;
        final Canvas canvas = this.canvas;
        pen2D.preparePaint(canvas);
        pen2D.strokeDrawer.strokeRect(canvas, l, t, r, b);
    }

    @Override
    public void drawRects(float[] xy, int off, int cnt, IPen2D pen) {
        // Each rectangle takes four floats, so cnt = 10 draws two and ignores the last two floats;
        // each rectangle goes through drawRect's culling.
        final int rectCount = cnt / 4;

        for (int i = 0; i < rectCount; ++i) {
            final int ti = i * 4 + off;

            final float x1 = xy[ti];
            final float y1 = xy[ti + 1];
            final float x2 = xy[ti + 2];
            final float y2 = xy[ti + 3];

            drawRect(x1, y1, x2, y2, pen);
        }
    }

    @Override
    public void drawSprite(ITexture2D texture, float x, float y, float opacity) {
        final CanvasTexture canvasTexture = (CanvasTexture) texture;

        final Bitmap bitmap = canvasTexture.bitmap;
        final Rect srcRect = canvasTexture.bounds;

        // Opacity becomes the alpha of the shared paint and replaces whatever the previous texture
        // call set.
        paint.setAlpha(TextAppearanceConfig.getAlphaFromOpacity(opacity));

        // The destination has the texture's own width and height, so the whole bitmap (bounds) is
        // drawn unscaled with its top-left corner at x, y.
        scratchRect.set(x, y, x + texture.getWidth(), y + texture.getHeight());

        canvas.drawBitmap(bitmap, srcRect, scratchRect, paint);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void drawTexture(ITexture2D texture, float x1, float y1, float x2, float y2, float opacity) {

        final CanvasTexture canvasTexture = (CanvasTexture) texture;
        final Bitmap bitmap = canvasTexture.bitmap;

        final boolean horizontalFlip = x1 > x2;
        final boolean verticalFlip = y1 > y2;

        paint.setAlpha(TextAppearanceConfig.getAlphaFromOpacity(opacity));

        // A reversed pair means mirror: the canvas is scaled by -1 around the midpoint and the
        // coordinates are swapped, so the rectangle is valid and lands on the same area, flipped.
        // For example, x1 = 100, x2 = 20 mirrors about x = 60 and draws over 20..100.
        if (horizontalFlip || verticalFlip) {
            // Saved before scaling so that restore below undoes the mirror for later calls.
            canvas.save();

            if (horizontalFlip) {
                canvas.scale(-1, 1, (x1 + x2) / 2, 0);
                final float temp = x1;
                x1 = x2;
                x2 = temp;
            }

            if (verticalFlip) {
                canvas.scale(1, -1, 0, (y1 + y2) / 2);
                final float temp = y1;
                y1 = y2;
                y2 = temp;
            }

            scratchRect.set(x1, y1, x2, y2);

            canvas.drawBitmap(bitmap, canvasTexture.bounds, scratchRect, paint);

            canvas.restore();
        } else {
            scratchRect.set(x1, y1, x2, y2);

            canvas.drawBitmap(bitmap, canvasTexture.bounds, scratchRect, paint);
        }
    }

    @Override
    public void drawTrianglesStrip(float[] pt, final int off, final int cnt, IBrush2D brush) {
        float x1 = pt[off];
        float y1 = pt[off + 1];

        // The shared path context carries the brush, the two previous vertices and the growing
        // path through the loop.
        final PathDrawingContext context = (PathDrawingContext) pathContext;
        context.brush = (CanvasBrushBase) brush;
        // Both previous vertices start at the first point, so the first pass builds a zero-area
        // triangle and real triangles begin at the third vertex: points p0..p3 give (p0,p1,p2) and
        // (p1,p2,p3).
        context.x0 = context.x1 = x1;
        context.y0 = context.y1 = y1;

        final int vCount = cnt / 2;

        for (int i = 1; i < vCount; ++i) {
            final int ti = i * 2 + off;
            final float x2 = pt[ti];
            final float y2 = pt[ti + 1];

            // each new vertex closes a triangle with the two previous ones
            context.path.moveTo(context.x0, context.y0);
            context.path.lineTo(context.x1, context.y1);
            context.path.lineTo(x2, y2);
            context.path.lineTo(context.x0, context.y0);

            // Shifts the window: the older vertex drops out and the new one becomes the latest.
            context.x0 = context.x1;
            context.y0 = context.y1;

            context.x1 = x2;
            context.y1 = y2;
        }

        // All triangles are filled in one call, and then reset clears the path for the next strip.
        context.brush.fillPath(canvas, context.path);
        context.path.reset();
    }

    @Override
    public void fillRect(float x1, float y1, float x2, float y2, IBrush2D brush) {
        scratchRect.set(x1, y1, x2, y2);
        // sort swaps edges so that left <= right and top <= bottom; unlike drawRect, there is no
        // viewport culling here.
        scratchRect.sort();

        final CanvasBrushBase brush2D = (CanvasBrushBase) brush;
        brush2D.fillRect(canvas, scratchRect);
    }

    @Override
    public void fillRects(float[] xy, int off, int cnt, IBrush2D brush) {
        // Each rectangle takes four floats and any remainder is ignored; every rectangle is
        // normalized by fillRect.
        final int rectCount = cnt / 4;

        for (int i = 0; i < rectCount; ++i) {
            final int ti = i * 4 + off;

            final float x1 = xy[ti];
            final float y1 = xy[ti + 1];
            final float x2 = xy[ti + 2];
            final float y2 = xy[ti + 3];

            fillRect(x1, y1, x2, y2, brush);
        }
    }

    @Override
    public int getViewportHeight() {
        return viewportHeight;
    }

    @Override
    public int getViewportWidth() {
        return viewportWidth;
    }

    /**
     * Pairs with save, and the counts must match as on the underlying Canvas.
     */
    @Override
    public void restore() {
        canvas.restore();
    }

    @Override
    public void rotate(float angle) {
        canvas.rotate(angle);
    }

    @Override
    public void save() {
        canvas.save();
    }

    @Override
    public void scale(float sx, float sy) {
        canvas.scale(sx, sy);
    }

    @Override
    public void setClipRect(float x1, float y1, float x2, float y2) {
        canvas.clipRect(x1, y1, x2, y2);
    }

    @Override
    public void translate(float dx, float dy) {
        canvas.translate(dx, dy);
    }

    @Override
    public void dispose() {
    }

    /**
     * Scratch state for drawTrianglesStrip: x0,y0 is the older of the two previous vertices and
     * x1,y1 the newer.
     */
    private final class PathDrawingContext implements IPathDrawingContext {

        public float x0;
        public float y0;

        public float x1;
        public float y1;

        public CanvasBrushBase brush;
        public Path path;
        {
            path = new Path();
        }
    }
}
