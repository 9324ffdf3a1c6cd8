/*
 * Linear-gradient fill on a Canvas. Before each fill, the style rebuilds the paint over the
 * shape's bounds or the whole canvas, and then the path or rectangle is drawn with that paint.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.drawing.common.LinearGradientBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class LinearGradientCanvasBrush extends CanvasBrushBase<LinearGradientBrushStyle> {
    public LinearGradientCanvasBrush(final LinearGradientBrushStyle brush, final float opacity, TextureMappingMode mappingMode) {
        super(brush, opacity, mappingMode);
    }

    @Override
    public void fillPath(Canvas canvas, Path path) {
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
        // Delegates to the style; which single colour a gradient reports is decided by
        // LinearGradientBrushStyle.
        return style.getColor();
    }
}
