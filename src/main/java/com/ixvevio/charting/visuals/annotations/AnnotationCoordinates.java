/*
 * Holds the screen-space data used to place one annotation: two points, an integer offset and the
 * bounds of the annotation surface. All fields are final but mutable, so one instance can be
 * filled, read and cleared again. clear() resets the points to NaN to mark them unset. equals and
 * hashCode compare field values, so an instance mutated after being put into a hash-based
 * collection will no longer be found there.
 */
package com.ixvevio.charting.visuals.annotations;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import com.ixvevio.core.framework.ICleanable;

public final class AnnotationCoordinates implements ICleanable {

    public final PointF pt1 = new PointF();
    public final PointF pt2 = new PointF();
    public final Point offset = new Point();
    public final Rect annotationsSurfaceBounds = new Rect();

    @Override
    public void clear() {
        // NaN marks each point as unset. The move logic in the anchor-point strategy maps a NaN
        // coordinate to 0 when it clamps.
        pt1.set(Float.NaN, Float.NaN);
        pt2.set(Float.NaN, Float.NaN);
        offset.set(0, 0);
        annotationsSurfaceBounds.setEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnnotationCoordinates that = (AnnotationCoordinates) o;

        if (!pt1.equals(that.pt1)) return false;
        if (!pt2.equals(that.pt2)) return false;
        if (!offset.equals(that.offset)) return false;
        return annotationsSurfaceBounds.equals(that.annotationsSurfaceBounds);
    }

    @Override
    public int hashCode() {
        int result = pt1.hashCode();
        result = 31 * result + pt2.hashCode();
        result = 31 * result + offset.hashCode();
        result = 31 * result + annotationsSurfaceBounds.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AnnotationCoordinates{" +
                "pt1=" + pt1 +
                ", pt2=" + pt2 +
                ", offset=" + offset +
                ", annotationsSurfaceBounds=" + annotationsSurfaceBounds +
                '}';
    }
}
