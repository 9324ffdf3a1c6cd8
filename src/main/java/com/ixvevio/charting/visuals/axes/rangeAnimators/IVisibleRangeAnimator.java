package com.ixvevio.charting.visuals.axes.rangeAnimators;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.data.model.IRange;

/**
 * Moves an axis's visible range to a new range over a duration.
 */
public interface IVisibleRangeAnimator extends IAttachable {
    void animate(IRange range, long duration);

    void cancelAnimation();

    boolean isAnimating();
}
