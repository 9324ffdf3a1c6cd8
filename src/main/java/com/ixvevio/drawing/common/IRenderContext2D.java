/*
 * Drawing contract. Pens stroke primitives and brushes fill them; textures and sprites are
 * blitted; a save/restore stack holds translate, scale, rotate and clip state. Point data is
 * passed as a float array together with a vertex count and a start offset, and the viewport size
 * is reported separately from the transform.
 */
package com.ixvevio.drawing.common;

import android.graphics.Canvas;

import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.IDisposable;

public interface IRenderContext2D extends IDisposable
{
    void drawLines(float[] pointArray, int vertexCount, int offset, IPen2D pen);

    void drawRects(float[] pointArray, int vertexCount, int offset, IPen2D pen);

    void drawRect(float left, float top, float width, float height, IPen2D pen);

    void drawLinesStrip(float[] pointArray, int vertexCount, int offset, IPen2D pen);

    void drawSprite(ITexture2D texture, float x, float y);

    void drawSprite(ITexture2D texture, float x, float y, float scale);

    void drawTexture(ITexture2D texture, float x, float y, float width, float height);

    void drawTexture(ITexture2D texture, float x, float y, float width, float height, float scale);

    void drawTrianglesStrip(float[] pointArray, int vertexCount, int offset, IBrush2D brush);

    void fillRects(float[] pointArray, int vertexCount, int offset, IBrush2D brush);

    void fillRect(float left, float top, float width, float height, IBrush2D brush);

    /**
     * The callback receives an android Canvas to draw into the given canvas texture.
     */
    void drawCanvasTexture(ICanvasTexture2D canvasTexture2D, Action1<Canvas> callback);

    /**
     * RegionRenderContextWrapper reports its region size here, not the size of the underlying
     * surface.
     */
    int getViewportWidth();

    int getViewportHeight();

    void setClipRect(float left, float top, float width, float height);

    /**
     * Transform calls affect later drawing until the matching restore.
     */
    void translate(float x, float y);

    void scale(float x, float y);

    void rotate(float angle);

    /**
     * RegionRenderContextWrapper depends on save and restore to undo its translation and clip when
     * a region pass ends.
     */
    void save();

    void restore();
}
