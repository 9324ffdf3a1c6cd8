/*
 * Provides the shared behaviour of two-point line annotations: a stroke pen style property, theme
 * defaults, hit testing against the segment, and drawing through a subclass hook. The nested
 * placement strategy makes the annotation fill its surface, and draws the selection outline and
 * the two grips at pt1 and pt2 shifted by the surface bounds. onDraw copies pt1 and pt2 into
 * startPoint and endPoint before each call to internalDraw. Grip index 0 or 3 chooses which
 * endpoint setXYPropertiesFromIndex updates.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.ObservableSmartProperty;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.drawing.common.PenStyle;

public abstract class LineAnnotationBase extends AnnotationBase {
    public static class CartesianAnnotationPlacementStrategy<T extends LineAnnotationBase> extends CartesianAnnotationPlacementStrategyBase<T> {

        public CartesianAnnotationPlacementStrategy(T annotation, boolean shouldResizeAnnotationSurface) {
            super(annotation, shouldResizeAnnotationSurface);
        }

        @Override
        public void updateSelectionOverlay(Path pathToModify, AnnotationCoordinates annotationCoordinates) {
            // The surface bounds' left and top are added so the outline sits where the surface is
            // placed; the segment is appended to pathToModify without resetting it.
            final float x1 = annotationCoordinates.pt1.x + annotationCoordinates.annotationsSurfaceBounds.left;
            final float y1 = annotationCoordinates.pt1.y + annotationCoordinates.annotationsSurfaceBounds.top;
            final float x2 = annotationCoordinates.pt2.x + annotationCoordinates.annotationsSurfaceBounds.left;
            final float y2 = annotationCoordinates.pt2.y + annotationCoordinates.annotationsSurfaceBounds.top;
            pathToModify.moveTo(x1, y1);
            pathToModify.lineTo(x2, y2);
        }

        @Override
        public void drawResizingGrips(Canvas canvas, AnnotationCoordinates annotationCoordinates) {
            final int xOffset = annotationCoordinates.annotationsSurfaceBounds.left;
            final int yOffset = annotationCoordinates.annotationsSurfaceBounds.top;

            final float x1 = annotationCoordinates.pt1.x + xOffset;
            final float y1 = annotationCoordinates.pt1.y + yOffset;
            final float x2 = annotationCoordinates.pt2.x + xOffset;
            final float y2 = annotationCoordinates.pt2.y + yOffset;

            IResizingGrip resizingGrip = annotation.getResizingGrip();
            resizingGrip.onDraw(canvas, x1, y1);
            resizingGrip.onDraw(canvas, x2, y2);
        }

        /**
         * pt1 is tested before pt2, so where both grips overlap the point counts as the start
         * grip. Unlike drawing, no surface offset is added here, so x and y must be in the same
         * frame as pt1 and pt2. Indexes 0 and 3 match the cases in setXYPropertiesFromIndex, and
         * -1 means no grip was hit.
         */
        @Override
        public int getResizingGripHitIndex(float x, float y, AnnotationCoordinates annotationCoordinates) {
            final float x1 = annotationCoordinates.pt1.x;
            final float y1 = annotationCoordinates.pt1.y;
            final float x2 = annotationCoordinates.pt2.x;
            final float y2 = annotationCoordinates.pt2.y;

            IResizingGrip resizingGrip = annotation.getResizingGrip();

            if (resizingGrip.isHit(x, y, x1, y1))
                return 0;

            if (resizingGrip.isHit(x, y, x2, y2))
                return 3;

            return -1;
        }

        @Override
        public void placeAnnotation(AnnotationCoordinates annotationCoordinates, CanvasLayout.LayoutParams annotationLayoutParams) {
            // The annotation view covers the whole surface from its origin, so pt1 and pt2 can be
            // drawn directly as view coordinates.
            annotationLayoutParams.setLeft(0);
            annotationLayoutParams.setTop(0);
            annotationLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            annotationLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Scratch copies of the endpoints, refilled on every onDraw, so subclasses may move them (as
     * clipping does) without touching annotationCoordinates.
     */
    public final PointF startPoint = new PointF();
    public final PointF endPoint = new PointF();

    /**
     * A change converts the new value to a PenStyle, lets the subclass update its paint, then
     * schedules a redraw; the initial value is null.
     */
    public final SmartProperty<PenStyle> strokeProperty = new ObservableSmartProperty<>(new ObservableSmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
            onStrokeChanged(TextAppearanceConfig.as(newValue, PenStyle.class));
            postInvalidate();
        }
    }, null);

    public LineAnnotationBase(Context context) {
        super(context);

        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);
    }

    public final PenStyle getStroke() {
        return strokeProperty.value;
    }

    public final void setStroke(PenStyle value) {
        strokeProperty.setStrongValue(value);
    }

    public abstract void onStrokeChanged(PenStyle newValue);

    /**
     * Backgrounds are ignored, so only the stroked line shows.
     */
    @Override
    public void setBackground(Drawable background) {
        // do nothing
    }

    @Override
    public void setBackgroundColor(int color) {
        // do nothing
    }

    @Override
    public void setBackgroundResource(int resid) {
        // do nothing
    }

    @Override
    public IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem coordinateSystem) {
        return new CartesianAnnotationPlacementStrategy<LineAnnotationBase>(this, true);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Theme defaults are applied through setWeakValue, while setStroke uses setStrongValue.
        resizingGripProperty.setWeakValue(themeProvider.getDefaultAnnotationGrip());
        strokeProperty.setWeakValue(themeProvider.getDefaultLineAnnotationStyle());
    }

    @Override
    public boolean isPointWithinBounds(float x, float y, IHitTestable hitTestable) {
        // Maps the point from the hit-testable's view into this view before the distance test.
        PointF pointF = new PointF(x, y);
        TextAppearanceConfig.translatePoint(hitTestable.getView(), pointF, this);
        return isPointWithinBounds(pointF.x, pointF.y);
    }

    @Override
    public boolean isPointWithinBounds(float x, float y) {
        // the point hits the line if it lies closer than the threshold to the segment
        final float threshold = 14.0f;
        final float distance = TextAppearanceConfig.distanceFromLineSegment(x, y, annotationCoordinates.pt1.x, annotationCoordinates.pt1.y, annotationCoordinates.pt2.x, annotationCoordinates.pt2.y);
        return distance < threshold;
    }

    public abstract void internalDraw(Canvas canvas, PointF startPoint, PointF endPoint);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        startPoint.set(annotationCoordinates.pt1);
        endPoint.set(annotationCoordinates.pt2);

        internalDraw(canvas, startPoint, endPoint);
    }

    @Override
    public void setXYPropertiesFromIndex(Comparable x, Comparable y, int pointIndex) {
        switch (pointIndex) {
            case 0: {
                setX1(x);
                setY1(y);
                break;
            }
            case 3: {
                setX2(x);
                setY2(y);
                break;
            }
            default:
                break;
        }
    }
}
