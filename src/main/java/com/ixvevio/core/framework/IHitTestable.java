/*
 * Contract for hit-testing a point and translating points into another hit-testable's coordinates.
 */
package com.ixvevio.core.framework;

import android.graphics.PointF;
import android.view.View;

public interface IHitTestable {
    boolean isPointWithinBounds(float x, float y);

    boolean translatePoint(PointF point, IHitTestable to);

    View getView();
}
