/*
 * Stroke pen for a texture pen style. preparePaint, called before each stroke, passes the paint
 * and canvas to applyBrushStyle without a brush style and then switches the paint to outline mode.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvevio.drawing.common.TexturePenStyle;

public final class TextureCanvasPen extends AbstractPen2D<TexturePenStyle> {

    public TextureCanvasPen(final TexturePenStyle style, final float opacity) {
        super(style, opacity);
    }

    @Override
    public void preparePaint(final Canvas canvas) {
        applyBrushStyle(paint, canvas, null);
        paint.setStyle(Paint.Style.STROKE);
    }
}
