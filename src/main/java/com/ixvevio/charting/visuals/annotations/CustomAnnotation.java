package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvevio.charting.strategyManager.CoordinateSystem;

/**
 * Annotation whose visual is any child view, positioned by its anchor point.
 */
public class CustomAnnotation extends AnchorPointAnnotation {

    public CustomAnnotation(Context context) {
        super(context);
    }

    //// Annotation Initialization

    @Override
    public IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem coordinateSystem) {
        // Always Cartesian with the single-viewport flag set, whatever coordinateSystem is passed.
        return new CartesianAnnotationPlacementStrategy(this, true);
    }

    //// Annotation Drawing
    public void setContentId(int layoutId) {
        // With no parent given, the layout attributes on the inflated root are not applied.
        View root = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        setContentView(root);
    }

    public void setContentView(View view) {
        // Replaces any earlier content, so the annotation holds a single child view.
        removeAllViews();
        addView(view);
    }

    public static class CartesianAnnotationPlacementStrategy extends CartesianAnchorPointAnnotationPlacementStrategyBase<CustomAnnotation> {
        public CartesianAnnotationPlacementStrategy(CustomAnnotation annotation, boolean isSingleViewportPlacementStrategy) {
            super(annotation, isSingleViewportPlacementStrategy);
        }

        @Override
        public boolean isInBounds(AnnotationCoordinates coordinates, IAnnotationSurface annotationSurface) {
            PointF location = coordinates.pt1;
            // In bounds when pt1.x lies within [0, width] and pt1.y within [0, height], edges
            // included.
            float top = location.x;
            float left = location.y;
            return !(top < 0 || top > annotationSurface.getLayoutWidth() || left < 0 || left > annotationSurface.getLayoutHeight());
        }
    }
}
