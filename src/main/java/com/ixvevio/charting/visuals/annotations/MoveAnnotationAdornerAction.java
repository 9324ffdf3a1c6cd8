/*
 * Moves an annotation by how far the drag moved since the last event. Drag start records the
 * position. Each delta works out the step from the stored position, zeroes the axis that the
 * annotation's drag directions exclude, and hands the step to the cartesian placement strategy,
 * which shifts the coordinates.
 */
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.Direction2D;

/**
 * Moves the whole annotation with the drag, along its drag directions only.
 */
public class MoveAnnotationAdornerAction implements IAnnotationAdornerAction {
    public final AnnotationBase annotation;
    public float lastX;
    public float lastY;

    public MoveAnnotationAdornerAction(AnnotationBase annotation) {
        this.annotation = annotation;
    }

    @Override
    public void onAdornerDragStarted(float x, float y) {
        lastX = x;
        lastY = y;
    }

    @Override
    public void onAdornerDragDelta(float x, float y) {
        final Direction2D directions = annotation.getDragDirections();
        // Example: last position (10, 20), new position (15, 26), directions YDirection: dx is 0
        // and dy is 6.
        final float dx = directions == Direction2D.YDirection ? 0 : x - lastX;
        final float dy = directions == Direction2D.XDirection ? 0 : y - lastY;
        lastX = x;
        lastY = y;
        final IAnnotationSurface surface = annotation.getSurface();
        // The last position has already advanced, so a drag made while the annotation has no
        // surface is not applied later.
        if (surface != null && (dx != 0 || dy != 0)) {
            ((AnnotationBase.CartesianAnnotationPlacementStrategyBase<?>) annotation.placementStrategy)
                    .internalMoveAnnotationTo(annotation.annotationCoordinates, dx, dy, surface);
        }
    }

    @Override
    public void onAdornedDragEnded() {
    }
}
