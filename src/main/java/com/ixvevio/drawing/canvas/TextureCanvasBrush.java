/*
 * Fills paths and rectangles with a texture brush style. Each fill passes the shape and canvas to
 * the inherited prepare step before drawing with the inherited paint. The brush has no single
 * color, so asking for a color code throws UnsupportedOperationException.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.TextureBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class TextureCanvasBrush extends CanvasBrushBase<TextureBrushStyle> {

    public TextureCanvasBrush(final TextureBrushStyle brush, final float opacity, TextureMappingMode mappingMode) {
        super(brush, opacity, mappingMode);
    }

    @Override
    public void fillPath(Canvas canvas, Path path) {
        // Runs for every fill, with the same shape that is drawn next.
        prepareForPath(canvas, path);
        canvas.drawPath(path, paint);
    }

    @Override
    public void fillRect(Canvas canvas, RectF rect) {
        prepareForRect(canvas, rect);
        canvas.drawRect(rect, paint);
    }

    @Override
    public final int getColorCode() {
        throw new UnsupportedOperationException("TextureBrush doesn't have color code");
    }
}
