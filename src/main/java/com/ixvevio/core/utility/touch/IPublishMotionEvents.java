/*
 * Motion event source that holds dispatchers and can translate a point into another hit-testable
 * group's coordinates.
 */
package com.ixvevio.core.utility.touch;

import android.graphics.PointF;

import com.ixvevio.core.framework.IHitTestable;

public interface IPublishMotionEvents {
    void addMotionEventDispatcher(IMotionEventDispatcher dispatcher);

    void removeMotionEventDispatcher(IMotionEventDispatcher dispatcher);

    boolean translatePoint(PointF point, IHitTestable toViewGroup);
}
