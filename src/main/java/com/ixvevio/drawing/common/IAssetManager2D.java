/*
 * Contract for a disposable factory of brushes, pens, bitmap textures and canvas textures. It also
 * acts as a store of disposable resources addressed by ResourceId, with get, store and dispose
 * operations.
 */
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixvevio.core.framework.IDisposable;

/**
 * Interface allows clients to create brushes, pens, textures and so on.
 */
public interface IAssetManager2D extends IDisposable
{
    IBrush2D createBrush(BrushStyle style, TextureMappingMode mappingMode);

    IBrush2D createBrush(BrushStyle style);

    /**
     * AssetManagerBase treats the third parameter as the brush opacity and makes it part of the
     * cache key.
     */
    IBrush2D createBrush(BrushStyle style, TextureMappingMode mappingMode, float destination);

    IPen2D createPen(PenStyle style);

    IPen2D createPen(PenStyle style, float thickness);

    IPixelTexture2D createTexture(Bitmap bitmap);

    /**
     * The source rectangle selects the part of the bitmap used; the single-argument form passes
     * the unit rectangle.
     */
    IPixelTexture2D createTexture(Bitmap bitmap, RectF srcRect);

    ICanvasTexture2D createCanvasTexture(int width, int height);

    IDisposable getResource(ResourceId resourceId);

    /**
     * In AssetManagerBase, storing under an existing id disposes the earlier value.
     */
    void storeResource(ResourceId resourceId, IDisposable disposable);

    void disposeResource(ResourceId resourceId);
}
