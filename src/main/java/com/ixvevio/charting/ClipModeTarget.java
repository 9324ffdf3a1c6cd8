package com.ixvevio.charting;

/**
 * What a scrolled range is clipped to: the axis data range, the visible range limit, or the
 * maximum range.
 */
public enum ClipModeTarget {
    MaximumRange, Axis, VisibleRangeLimit
}
