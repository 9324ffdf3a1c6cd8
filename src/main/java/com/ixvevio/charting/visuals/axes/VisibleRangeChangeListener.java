package com.ixvevio.charting.visuals.axes;

import com.ixvevio.data.model.IRange;

/**
 * Hears an axis's visible range change, with the range before and after, and whether the change
 * is part of an animation.
 */
public interface VisibleRangeChangeListener {
    void onVisibleRangeChanged(IAxisCore axis, IRange oldRange, IRange newRange, boolean isAnimating);
}
