/*
 * Lets a placement strategy test whether computed coordinates fall inside an annotation surface,
 * and write the resulting position into canvas layout params.
 */
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.layout.CanvasLayout;

public interface IAnnotationPlacementStrategy {
    boolean isInBounds(AnnotationCoordinates coordinates, IAnnotationSurface annotationSurface);

    void placeAnnotation(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams);
}
