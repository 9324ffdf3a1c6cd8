package com.ixvevio.charting.visuals.annotations;

/**
 * How an annotation is placed on its surface; holds the annotation it places.
 */
public abstract class AnnotationPlacementStrategyBase<T extends AnnotationBase> implements IAnnotationPlacementStrategy {
    public final T annotation;

    public AnnotationPlacementStrategyBase(T annotation) {
        this.annotation = annotation;
    }
}
