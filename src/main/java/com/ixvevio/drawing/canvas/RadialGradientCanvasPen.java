/*
 * Stroke pen for a radial-gradient pen style. Before each stroke it passes its paint and the
 * target canvas to applyBrushStyle with no brush style, then sets the paint to outline mode.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixvevio.drawing.common.RadialGradientPenStyle;

public final class RadialGradientCanvasPen extends AbstractPen2D<RadialGradientPenStyle> {

    public RadialGradientCanvasPen(final RadialGradientPenStyle style, final float opacity) {
        super(style, opacity);
    }

    @Override
    public void preparePaint(final Canvas canvas) {
        applyBrushStyle(paint, canvas, null);
        // STROKE makes drawPath and drawRect outline shapes rather than fill them.
        paint.setStyle(Paint.Style.STROKE);
    }
}
