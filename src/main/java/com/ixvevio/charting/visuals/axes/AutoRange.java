/*
 * The three auto-range settings for an axis: Once, Always and Never.
 */
package com.ixvevio.charting.visuals.axes;

public enum AutoRange {
    Once, Always, Never
}
