/*
 * Fills paths and rectangles with a radial-gradient brush style. Each fill first passes the shape
 * and canvas to the inherited prepare step and then draws the shape with the inherited paint.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.RadialGradientBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class RadialGradientCanvasBrush extends CanvasBrushBase<RadialGradientBrushStyle> {

    public RadialGradientCanvasBrush(final RadialGradientBrushStyle brush, final float opacity, TextureMappingMode mappingMode) {
        super(brush, opacity, mappingMode);
    }

    @Override
    public void fillPath(Canvas canvas, Path path) {
        // Preparation runs on every call with the same path and canvas, before the draw that uses
        // the paint.
        prepareForPath(canvas, path);
        canvas.drawPath(path, paint);
    }

    @Override
    public void fillRect(Canvas canvas, RectF rect) {
        prepareForRect(canvas, rect);
        canvas.drawRect(rect, paint);
    }

    @Override
    public int getColorCode() {
        throw null;
    }
}
