/*
 * Fills paths and rectangles with one color. The constructor bakes the style color and opacity
 * into the paint once, so each fill is a single draw with no per-call preparation.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class SolidCanvasBrush extends CanvasBrushBase<SolidBrushStyle> {

    public SolidCanvasBrush(SolidBrushStyle brush, float opacity, TextureMappingMode mappingMode) {
        super(brush, opacity, mappingMode);
        // The opacity is folded into the paint color here, and nothing later in this class changes
        // it.
        paint.setColor(TextAppearanceConfig.argb(brush.color, opacity));
    }

    @Override
    public void fillPath(Canvas canvas, Path path) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void fillRect(Canvas canvas, RectF rect) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public final int getColorCode() {
        // Returns the style color as given, not the opacity-combined color held by the paint.
        return style.color;
    }
}
