/*
 * Base of the Canvas fill brushes. It holds the style, opacity and mapping mode. Before each fill
 * it has the style set up the paint for the area a gradient or texture spans. Subclasses call
 * prepareForPath or prepareForRect and then draw with paint.
 */
package com.ixvevio.drawing.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * A brush that fills on a Canvas. Gradient and texture brushes set their shader before each fill:
 * over the shape's bounds (PerPrimitive) or over the whole canvas (PerScreen).
 */
public abstract class CanvasBrushBase<T extends BrushStyle> extends CanvasPaintBase implements IBrush2D {
    public final T style;
    public final float opacity;
    public final TextureMappingMode mappingMode;
    /**
     * Reused on each prepareForPath call instead of allocating a rectangle for every fill.
     */
    public final RectF bounds = new RectF();

    public CanvasBrushBase(T style, float opacity, TextureMappingMode mappingMode) {
        this.style = style;
        this.opacity = opacity;
        this.mappingMode = mappingMode;
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Alpha is set here and again after each initPaint, because a style's setColor replaces
        // the whole ARGB value, alpha included.
        paint.setAlpha(TextAppearanceConfig.getAlphaFromOpacity(opacity));
    }

    public abstract void fillPath(Canvas canvas, Path path);

    public abstract void fillRect(Canvas canvas, RectF rect);

    public final void prepareForPath(Canvas canvas, Path path) {
        path.computeBounds(bounds, true);
        prepare(canvas, bounds);
    }

    public final void prepareForRect(Canvas canvas, RectF rect) {
        prepare(canvas, rect);
    }

    private void prepare(Canvas canvas, RectF shapeBounds) {
        if (mappingMode == TextureMappingMode.PerScreen) {
            style.initPaint(paint, 0, 0, canvas.getWidth(), canvas.getHeight());
        } else {
            // Left and top are truncated while width and height round up. For example, bounds 10.7
            // to 20.2 give offset 10 and width ceil(9.5) = 10.
            style.initPaint(paint, (int) shapeBounds.left, (int) shapeBounds.top,
                    (int) Math.ceil(shapeBounds.width()), (int) Math.ceil(shapeBounds.height()));
        }
        // Reapplied because initPaint may have overwritten the alpha through setColor.
        paint.setAlpha(TextAppearanceConfig.getAlphaFromOpacity(opacity));
    }

    @Override
    public void dispose() {
        // Drops the shader so the paint no longer references the gradient or texture.
        paint.setShader(null);
    }
}
