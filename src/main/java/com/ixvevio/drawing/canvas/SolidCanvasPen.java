package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;

import com.ixvevio.drawing.common.SolidPenStyle;

/**
 * A pen of one colour; its paint is fully set up by the style.
 */
public final class SolidCanvasPen extends AbstractPen2D<SolidPenStyle> {
    public SolidCanvasPen(final SolidPenStyle style, final float opacity) {
        super(style, opacity);
    }

    @Override
    public void preparePaint(final Canvas canvas) {
    }
}
