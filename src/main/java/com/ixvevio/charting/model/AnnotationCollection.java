/*
 * An observable list of annotations whose deselectAll clears the selected flag on every annotation
 * it currently holds.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.core.observable.ObservableCollection;

public class AnnotationCollection extends ObservableCollection<IAnnotation> {

    public final void deselectAll() {
        int size = this.size();
        for (int i = 0; i < size; i++) {
            this.get(i).setSelected(false);
        }
    }
}
