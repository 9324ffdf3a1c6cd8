/*
 * Turns the shared pen, brush and texture styles into the Canvas-backed objects a Canvas render
 * context draws with. It picks the class by the style's runtime type. Brushes also take the
 * texture mapping mode and the opacity, while pens take only the opacity. A style with no matching
 * class makes the factory throw rather than return null.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixvevio.drawing.common.AssetManagerBase;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IPixelTexture2D;
import com.ixvevio.drawing.common.LinearGradientBrushStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.RadialGradientPenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;
import com.ixvevio.drawing.common.TexturePenStyle;

/**
 * Makes the Canvas pens, brushes and textures a CanvasRenderContext draws with.
 */
public final class CanvasAssetManager extends AssetManagerBase {

    @Override
    public IBrush2D createNewBrushFrom(BrushStyle style, TextureMappingMode mode, float opacity) {
        // The instanceof checks run from top to bottom and return at the first match, so a
        // subclass of a listed style gets that style's brush.
        if (style instanceof SolidBrushStyle) return new SolidCanvasBrush((SolidBrushStyle) style, opacity, mode);
        if (style instanceof LinearGradientBrushStyle) return new LinearGradientCanvasBrush((LinearGradientBrushStyle) style, opacity, mode);
        if (style instanceof RadialGradientBrushStyle) return new RadialGradientCanvasBrush((RadialGradientBrushStyle) style, opacity, mode);
        if (style instanceof TextureBrushStyle) return new TextureCanvasBrush((TextureBrushStyle) style, opacity, mode);
        // A null style fails every instanceof check and then throws NullPointerException from
        // getClass, not this exception.
        throw new UnsupportedOperationException("No canvas brush for " + style.getClass().getSimpleName());
    }

    /** The second argument is the pen's opacity, as the series pass it. */
    @Override
    public IPen2D createNewPenFrom(PenStyle style, float opacity) {
        // Only solid, radial-gradient and texture pen styles are mapped. Any other PenStyle ends
        // in the exception below.
        if (style instanceof SolidPenStyle) return new SolidCanvasPen((SolidPenStyle) style, opacity);
        if (style instanceof RadialGradientPenStyle) return new RadialGradientCanvasPen((RadialGradientPenStyle) style, opacity);
        if (style instanceof TexturePenStyle) return new TextureCanvasPen((TexturePenStyle) style, opacity);
        throw new UnsupportedOperationException("No canvas pen for " + style.getClass().getSimpleName());
    }

    @Override
    public IPixelTexture2D createTexture(Bitmap bitmap, RectF srcRect) {
        // The same CanvasTexture class serves both kinds of texture; this one starts from an
        // existing bitmap, cut to srcRect.
        return new CanvasTexture(bitmap, srcRect);
    }

    @Override
    public ICanvasTexture2D createCanvasTexture(int width, int height) {
        // A blank texture of width by height pixels, returned as the kind a Canvas can draw into.
        return new CanvasTexture(width, height);
    }
}
