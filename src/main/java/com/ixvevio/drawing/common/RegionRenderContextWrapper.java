/*
 * Lets a caller draw into a sub-rectangle of another render context. onBeginDrawing stores the
 * target, records the region size and pushes a save; afterwards every draw and transform call
 * forwards unchanged, and onEndDrawing pops the state and drops the target. The calls must be
 * paired, and drawing through the wrapper is only valid between them, because target is null
 * outside that span.
 */
package com.ixvevio.drawing.common;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.DisposableBase;

/**
 * Allows to limit rendering into the Canvas region, specified by the rect
 * This is done as following: before actual drawing x and y coordinates are translated to left and top values of the rect,
 * and the size of the rect is reported as the viewport size.
 * Then actual drawing is performed. If clipping is requested, drawing is clipped to the rect.
 */
public final class RegionRenderContextWrapper extends DisposableBase implements IRenderContext2D
{
    /**
     * Set by onBeginDrawing and reset to null by onEndDrawing.
     */
    public IRenderContext2D target;
    /**
     * Reported by getViewportWidth instead of the target's width.
     */
    public int viewportWidth;
    public int viewportHeight;

    public void onBeginDrawing(IRenderContext2D target, Rect viewportRect, boolean performClip)
    {
        this.target = target;
        // Rect.width() is right minus left; a rect of (50,20,250,120) gives a 200x100 region.
        this.viewportWidth = viewportRect.width();
        this.viewportHeight = viewportRect.height();

        // Saving before the translate and the clip lets the restore in onEndDrawing undo both;
        // otherwise the offset would carry into later drawing on the target.
        this.target.save();
        this.target.translate(viewportRect.left, viewportRect.top);
        if (performClip)
        {
            // Issued after the translation, with origin 0,0 and the region size; for the rect
            // above this covers (50,20)-(250,120) in target coordinates.
            this.target.setClipRect(0, 0, viewportWidth, viewportHeight);
        }
    }

    public void onEndDrawing()
    {
        // Pops the state saved in onBeginDrawing, so any save made through the wrapper must be
        // balanced before this call.
        this.target.restore();
        this.target = null;
        // Zeroed so the viewport queries report 0 outside a drawing pass.
        this.viewportWidth = 0;
        this.viewportHeight = 0;
    }

    @Override
    public void drawLines(float[] pointArray, int vertexCount, int offset, IPen2D pen)
    {
        // Coordinates pass through untouched; the translation already applied on the target moves
        // them into the region.
        target.drawLines(pointArray, vertexCount, offset, pen);
    }

    @Override
    public void drawRects(float[] pointArray, int vertexCount, int offset, IPen2D pen)
    {
        target.drawRects(pointArray, vertexCount, offset, pen);
    }

    @Override
    public void drawRect(float left, float top, float width, float height, IPen2D pen)
    {
        target.drawRect(left, top, width, height, pen);
    }

    @Override
    public void drawLinesStrip(float[] pointArray, int vertexCount, int offset, IPen2D pen)
    {
        target.drawLinesStrip(pointArray, vertexCount, offset, pen);
    }

    @Override
    public void drawSprite(ITexture2D texture, float x, float y)
    {
        target.drawSprite(texture, x, y);
    }

    @Override
    public void drawSprite(ITexture2D texture, float x, float y, float scale)
    {
        target.drawSprite(texture, x, y, scale);
    }

    @Override
    public void drawTexture(ITexture2D texture, float x, float y, float width, float height, float scale)
    {
        target.drawTexture(texture, x, y, width, height, scale);
    }

    @Override
    public void drawTexture(ITexture2D texture, float x, float y, float width, float height)
    {
        target.drawTexture(texture, x, y, width, height);
    }

    @Override
    public void drawTrianglesStrip(float[] pointArray, int vertexCount, int offset, IBrush2D brush)
    {
        target.drawTrianglesStrip(pointArray, vertexCount, offset, brush);
    }

    @Override
    public void fillRects(float[] pointArray, int vertexCount, int offset, IBrush2D brush)
    {
        target.fillRects(pointArray, vertexCount, offset, brush);
    }

    @Override
    public void fillRect(float left, float top, float width, float height, IBrush2D brush)
    {
        target.fillRect(left, top, width, height, brush);
    }

    @Override
    public void drawCanvasTexture(ICanvasTexture2D canvasTexture2D, Action1<Canvas> drawingCallback)
    {
        target.drawCanvasTexture(canvasTexture2D, drawingCallback);
    }

    @Override
    public int getViewportWidth()
    {
        // Returns the region width recorded at the start of the pass.
        return viewportWidth;
    }

    @Override
    public int getViewportHeight()
    {
        return viewportHeight;
    }

    @Override
    public void setClipRect(float left, float top, float width, float height)
    {
        target.setClipRect(left, top, width, height);
    }

    @Override
    public void translate(float x, float y)
    {
        target.translate(x, y);
    }

    @Override
    public void scale(float x, float y)
    {
        target.scale(x, y);
    }

    @Override
    public void rotate(float angle)
    {
        target.rotate(angle);
    }

    @Override
    public void save()
    {
        // Uses the same state stack as onBeginDrawing, so calls made here must balance within the
        // pass.
        target.save();
    }

    @Override
    public void restore()
    {
        target.restore();
    }

    /**
     * Disposing the wrapper leaves the target untouched.
     */
    @Override
    public void dispose()
    {
    }
}
