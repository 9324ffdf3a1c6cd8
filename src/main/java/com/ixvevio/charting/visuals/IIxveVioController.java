/*
 * Declares zoom-extents on the Y axis, either immediate or animated over a duration, on top of
 * invalidation and suspension.
 */
package com.ixvevio.charting.visuals;

import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;

public interface IIxveVioController extends IInvalidatableElement, ISuspendable {
    void zoomExtentsY();

    void animateZoomExtentsY(long duration);
}
