/*
 * Callbacks for the start, each step and the end of an annotation drag.
 */
package com.ixvevio.charting.visuals.annotations;

public interface OnAnnotationDragListener {
    void onDragStarted(AnnotationBase annotation);

    void onDragDelta(AnnotationBase annotation, float x, float y);

    void onDragEnded(AnnotationBase annotation);
}
