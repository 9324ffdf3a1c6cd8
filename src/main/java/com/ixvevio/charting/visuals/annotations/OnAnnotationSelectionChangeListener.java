/*
 * Callbacks for an annotation becoming selected or unselected.
 */
package com.ixvevio.charting.visuals.annotations;

public interface OnAnnotationSelectionChangeListener {
    void onSelected(AnnotationBase annotation);

    void onUnselected(AnnotationBase annotation);
}
