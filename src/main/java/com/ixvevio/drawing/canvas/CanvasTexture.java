/*
 * Wraps an Android Bitmap as a texture that can be drawn into through a Canvas and drawn out by
 * the render context, with bounds as the source rectangle. Width and height are read from the
 * bitmap. dispose recycles the bitmap, after which the texture must not be drawn.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IPixelTexture2D;

public final class CanvasTexture extends DisposableBase implements ICanvasTexture2D, IPixelTexture2D {

    public final Bitmap bitmap;
    public final Rect bounds;

    public CanvasTexture(int width, int height) {
        // A blank 32-bit ARGB bitmap, with bounds covering all of it.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bounds = new Rect(0, 0, width, height);
    }

    public CanvasTexture(Bitmap bitmap, RectF sourceRect) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // sourceRect is given in fractions of the source size: on a 200x100 bitmap, left 0.5, top
        // 0, width 0.5, height 1 crops x 100, y 0, 100 by 100. The products are truncated to whole
        // pixels.
        this.bitmap = Bitmap.createBitmap(bitmap,(int)(sourceRect.left * srcWidth), (int)(sourceRect.top * srcHeight),(int)(sourceRect.width() * srcWidth), (int)(sourceRect.height() * srcHeight));
        bounds = new Rect(0,0, this.bitmap.getWidth(), this.bitmap.getHeight());
    }

    @Override
    public void dispose() {
        bitmap.recycle();
    }

    @Override
    public final int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public final int getWidth() {
        return bitmap.getWidth();
    }
}
