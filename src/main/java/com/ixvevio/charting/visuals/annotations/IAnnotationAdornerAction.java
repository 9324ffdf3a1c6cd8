package com.ixvevio.charting.visuals.annotations;

/**
 * What a drag on a selected annotation does, given positions in the adorner layer.
 */
public interface IAnnotationAdornerAction {
    void onAdornerDragStarted(float x, float y);

    void onAdornerDragDelta(float x, float y);

    void onAdornedDragEnded();
}
