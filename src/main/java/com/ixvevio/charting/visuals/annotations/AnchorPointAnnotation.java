/*
 * Adds horizontal and vertical anchor points to an annotation and provides a Cartesian placement
 * strategy base that uses them. The strategy places the annotation from its single point pt1: the
 * anchor points choose which edge or centre of the view is aligned to that point. It also draws
 * and hit-tests one resizing grip at pt1, and moves the annotation by a drag delta that is clamped
 * to keep the point inside the annotation surface.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.framework.SmartProperty;

public abstract class AnchorPointAnnotation extends AnnotationBase {
    /**
     * The defaults are Left and Top, so a new annotation has its top-left corner at pt1.
     */
    public final SmartProperty<HorizontalAnchorPoint> horizontalAnchorPointProperty = new SmartProperty<>(HorizontalAnchorPoint.Left);
    public final SmartProperty<VerticalAnchorPoint> verticalAnchorPointProperty = new SmartProperty<>(VerticalAnchorPoint.Top);

    public AnchorPointAnnotation(Context context) {
        super(context);
    }

    public final HorizontalAnchorPoint getHorizontalAnchorPoint() {
        return horizontalAnchorPointProperty.value;
    }

    public final void setHorizontalAnchorPoint(HorizontalAnchorPoint horizontalAnchorPoint) {
        horizontalAnchorPointProperty.setStrongValue(horizontalAnchorPoint);
    }

    public final VerticalAnchorPoint getVerticalAnchorPoint() {
        return verticalAnchorPointProperty.value;
    }

    public final void setVerticalAnchorPoint(VerticalAnchorPoint verticalAnchorPoint) {
        verticalAnchorPointProperty.setStrongValue(verticalAnchorPoint);
    }

    public abstract static class CartesianAnchorPointAnnotationPlacementStrategyBase<T extends AnchorPointAnnotation> extends CartesianAnnotationPlacementStrategyBase<T> {
        public CartesianAnchorPointAnnotationPlacementStrategyBase(T annotation, boolean isSingleViewportPlacementStrategy) {
            super(annotation, isSingleViewportPlacementStrategy);
        }

        /**
         * The grip is drawn at pt1 shifted by the left and top of the surface bounds.
         */
        @Override
        public void drawResizingGrips(Canvas canvas, AnnotationCoordinates coordinates) {
            PointF location = coordinates.pt1;
            Rect bound = coordinates.annotationsSurfaceBounds;
            annotation.getResizingGrip().onDraw(canvas, location.x + bound.left, location.y + bound.top);
        }

        @Override
        public int getResizingGripHitIndex(float x, float y, AnnotationCoordinates coordinates) {
            PointF location = coordinates.pt1;
            // The hit test compares against pt1 without the bounds offset used for drawing. Index
            // 0 means the only grip, and -1 means no grip was hit.
            if (annotation.getResizingGrip().isHit(x, y, location.x, location.y)) {
                return 0;
            }

            return -1;
        }

        @Override
        public void internalMoveAnnotationTo(final AnnotationCoordinates coordinates, float dx, float dy, IAnnotationSurface annotationSurface) {
            float x1 = coordinates.pt1.x;
            float y1 = coordinates.pt1.y;

            x1 += dx;
            y1 += dy;

            int annotationSurfaceHeight = annotationSurface.getLayoutHeight();
            int annotationSurfaceWidth = annotationSurface.getLayoutWidth();

            // The clamp applies only when the moved point fails the validity check against the
            // surface size.
            if (!isCoordinateValid(x1, annotationSurfaceWidth) || !isCoordinateValid(y1, annotationSurfaceHeight)) {
                // A NaN coordinate is treated as 0, so no correction is made on that axis.
                float x = Float.isNaN(x1) ? 0 : x1;
                float y = Float.isNaN(y1) ? 0 : y1;
                //drag coordinates is out of view bounds area, limit a drag move at once
                float delta;

                //   X < 0
                if (x < 0) {
                    // For example, pt1.x 10 and dx -30 give x -20, so dx grows by 20 to -10 and
                    // the point ends at 0.
                    delta = 0 - x;
                    dx += delta;
                }

                //   X >= w
                if (x >= annotationSurfaceWidth) {
                    // For example, with width 500, pt1.x 480 and dx 30, x is 510, so delta is 11
                    // and dx becomes 19. The point ends at 499, the last pixel inside the surface.
                    delta = x - (annotationSurfaceWidth - 1);
                    dx -= delta;
                }
                //   Y < 0
                if (y < 0) {
                    delta = 0 - y;
                    dy += delta;
                }

                //   y >= h
                if (y >= annotationSurfaceHeight) {
                    delta = y - (annotationSurfaceHeight - 1);
                    dy -= delta;
                }
            }

            // The position is rebuilt from the original pt1 plus the corrected deltas, because x1
            // and y1 above were only used to measure the overshoot.
            x1 = coordinates.pt1.x;
            y1 = coordinates.pt1.y;
            x1 += dx;
            y1 += dy;

            IAxis xAxis = annotation.getXAxis();
            IAxis yAxis = annotation.getYAxis();

            // Index 0 moves the base point, which is the only point an anchor-point annotation
            // positions by.
            annotation.moveBasePointTo(x1, y1, 0, xAxis, yAxis);
        }

        @Override
        public void placeAnnotation(AnnotationCoordinates coordinates, CanvasLayout.LayoutParams layoutParams) {
            PointF point1 = coordinates.pt1;
            // The casts truncate toward zero, so 12.9 places at 12 and -0.5 at 0.
            int x1 = (int) point1.x;
            int y1 = (int) point1.y;

            HorizontalAnchorPoint horizontalAnchorPoint = annotation.getHorizontalAnchorPoint();
            switch (horizontalAnchorPoint) {
                // Any other enum value falls through to Left. A null anchor point throws
                // NullPointerException at the switch instead of reaching default.
                default:
                case Left:
                    layoutParams.setLeft(x1);
                    break;
                case Center:
                    // Center and Right pass different alignment codes to the layout params instead
                    // of setting the left edge directly.
                    layoutParams.setLeftWithAlignment(x1, 1);
                    break;
                case Right:
                    layoutParams.setLeftWithAlignment(x1, 2);
                    break;
            }

            VerticalAnchorPoint verticalAnchorPoint = annotation.getVerticalAnchorPoint();
            switch (verticalAnchorPoint) {
                // As above, values other than Center and Bottom behave as Top, and the codes for
                // Center and Bottom are passed through as given.
                default:
                case Top:
                    layoutParams.setTop(y1);
                    break;
                case Center:
                    layoutParams.setTopWithAlignment(y1, 4);
                    break;
                case Bottom:
                    layoutParams.setTopWithAlignment(y1, 8);
                    break;
            }
        }
    }
}
