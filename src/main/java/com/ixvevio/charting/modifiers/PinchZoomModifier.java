/*
 * Turns a pinch gesture into axis zooms. onScale records the gesture focus and has deltaCalculator
 * turn the detector's scale change into x and y deltas. It then passes those deltas to zoomAxes
 * for the x axes, the y axes or both, as direction selects. zoomAxes scales each delta by
 * zoomFactor and splits it between the two ends of each axis in proportion to where the focus
 * lies. The calculator keeps its last deltas in fields that onScale reads right after
 * calculateDelta.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.Collection;
import java.util.Collections;

/**
 * Uses {@link android.view.ScaleGestureDetector} to implement pinch zooming on {@link IAxis axes} along the x-axis, y-axis or xy-axis(both)
 */
public class PinchZoomModifier extends ScaleModifierBase {

    public float zoomFactor = 2.0f;
    public Direction2D direction = Direction2D.XyDirection;

    public PinchDeltaCalculator deltaCalculator;
    public final PointF focusPoint;

    public PinchZoomModifier() {
        super();

        deltaCalculator = new SpanPinchDeltaCalculator();
        focusPoint = new PointF();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        focusPoint.set(detector.getFocusX(), detector.getFocusY());
        deltaCalculator.calculateDelta(detector);

        double deltaX = deltaCalculator.deltaX;
        double deltaY = deltaCalculator.deltaY;

        PointF pinchCenter = focusPoint;
        Direction2D direction = this.direction;
        if (direction == Direction2D.XDirection || direction == Direction2D.XyDirection) {
            // When the modifier is not attached an empty list is passed, so no axis zooms.
            zoomAxes(deltaX, deltaY, pinchCenter, this.services.attached ? parentSurface.getXAxes() : Collections.<IAxis>emptyList());
        }
        direction = this.direction;
        if (direction == Direction2D.YDirection || direction == Direction2D.XyDirection) {
            zoomAxes(deltaX, deltaY, pinchCenter, this.services.attached ? parentSurface.getYAxes() : Collections.<IAxis>emptyList());
        }
        // Returning true tells ScaleGestureDetector the event was handled, so the next scale
        // factor is measured from this event instead of accumulating.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        focusPoint.set(detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    public final void zoomAxes(double deltaX,
                               double deltaY,
                               PointF pinchCenter,
                               Collection<IAxis> axes) {

        for (IAxis axis : axes) {
            double zoomDelta = (axis.isHorizontalAxis() ? deltaX : deltaY) * zoomFactor;
            int layoutSize = axis.isHorizontalAxis() ? axis.getLayoutWidth() : axis.getLayoutHeight();
            if (axis.getVisibility() == View.GONE && parentSurface != null) {
                layoutSize = axis.isHorizontalAxis() ? parentSurface.getWidth() : parentSurface.getHeight();
            }
            // Screen y grows downward, so a vertical axis measures the focus from its bottom edge.
            float pinchCoord = axis.isHorizontalAxis() ? pinchCenter.x : layoutSize - pinchCenter.y;

            boolean isXAxis = axis.isXAxis();
            boolean axisHorizontal = axis.isHorizontalAxis();
            boolean axisPlacedAtLeft = isXAxis && !axisHorizontal || !isXAxis && axisHorizontal;
            boolean flipCoordinates = axis.getFlipCoordinates();
            boolean originMarginInUse = axisPlacedAtLeft && !flipCoordinates || !axisPlacedAtLeft && flipCoordinates;

            // Example: layoutSize 1000, pinchCoord 250, a delta of 0.1 and zoomFactor 2 give
            // zoomDelta 0.2, split into 0.05 before and 0.15 after. The swap below reverses the
            // two when originMarginInUse is true.
            double zoomDeltaBefore = (pinchCoord / layoutSize) * zoomDelta;
            double zoomDeltaAfter = (1f - pinchCoord / layoutSize) * zoomDelta;

            if (originMarginInUse) {
                double tmp = zoomDeltaBefore;
                zoomDeltaBefore = zoomDeltaAfter;
                zoomDeltaAfter = tmp;
            }

            axis.zoomBy(zoomDeltaBefore, zoomDeltaAfter);
        }
    }

    public static final class SpanPinchDeltaCalculator extends PinchDeltaCalculator {

        @Override
        public void calculateDelta(ScaleGestureDetector detector) {
            long timeDelta = detector.getTimeDelta();
            // With no elapsed time, the previous deltaX and deltaY are left as they were and
            // reused by onScale.
            if (timeDelta == 0) {
                return;
            }

            float scaleDeltaPx = 1f - detector.getScaleFactor();
            float spanDeltaPxX = Math.abs(detector.getCurrentSpanX() - detector.getPreviousSpanX());
            float spanDeltaPxY = Math.abs(detector.getCurrentSpanY() - detector.getPreviousSpanY());

            double spanXPerMs = spanDeltaPxX / timeDelta;
            double spanYPerMs = spanDeltaPxY / timeDelta;
            double spanPerMs = Math.hypot(spanXPerMs, spanYPerMs);

            // Example: scale factor 1.1 and span changes of 30 px in x and 40 px in y over 10 ms
            // give 3 and 4 px/ms, so spanPerMs is 5 and resolution is -0.02. That yields deltaX
            // -0.06 and deltaY -0.08, whose combined length equals 1 minus the scale factor. Zero
            // span movement yields zero deltas.
            double resolution = spanPerMs != 0 ? scaleDeltaPx / spanPerMs : 0;

            deltaX = spanXPerMs * resolution;
            deltaY = spanYPerMs * resolution;
        }
    }

    public static abstract class PinchDeltaCalculator {
        public double deltaX;
        public double deltaY;

        public abstract void calculateDelta(ScaleGestureDetector detector);
    }
}
