/*
 * Outlines an annotation's selection path with one Paint that is built once from a colour, an
 * opacity and a stroke width. The same Paint is reused for every draw.
 */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.ixvevio.core.utility.TextAppearanceConfig;

public class DefaultAnnotationSelectionDrawable implements IAnnotationSelectionDrawable {
    public final Paint paint;

    public DefaultAnnotationSelectionDrawable(int selectionColor, float selectionOpacity, float strokeThickness) {
        paint = new Paint();
        // Stroke style outlines the selection path without filling the enclosed area.
        paint.setStyle(Paint.Style.STROKE);
        // The colour and opacity are combined into one ARGB value by the helper.
        paint.setColor(TextAppearanceConfig.argb(selectionColor, selectionOpacity));
        paint.setStrokeWidth(strokeThickness);
    }

    @Override
    public void onDraw(Canvas canvas, Path selectionPath) {
        canvas.drawPath(selectionPath, paint);
    }
}
