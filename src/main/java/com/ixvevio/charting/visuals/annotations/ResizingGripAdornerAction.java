/*
 * Drags one of an annotation's base points, chosen by grip index, to the drag position. Only the
 * delta event does anything: it turns the position into one relative to the surface bounds and
 * moves that point through the annotation's axes.
 */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Rect;

/**
 * Moves the annotation point whose resizing grip was hit to the drag position.
 */
public class ResizingGripAdornerAction implements IAnnotationAdornerAction {
    public final AnnotationBase annotation;
    public final int gripIndex;

    public ResizingGripAdornerAction(AnnotationBase annotation, int gripIndex) {
        this.annotation = annotation;
        this.gripIndex = gripIndex;
    }

    @Override
    public void onAdornerDragStarted(float x, float y) {
    }

    @Override
    public void onAdornerDragDelta(float x, float y) {
        final Rect bounds = annotation.annotationCoordinates.annotationsSurfaceBounds;
        // Example: position (120, 80) with bounds left 20 and top 30 moves the point to (100, 50).
        annotation.moveBasePointTo(x - bounds.left, y - bounds.top, gripIndex, annotation.getXAxis(), annotation.getYAxis());
    }

    @Override
    public void onAdornedDragEnded() {
    }
}
