/*
 * Title orientation options for an axis; Auto is the only value.
 */
package com.ixvevio.charting.visuals.axes;

public enum AxisTitleOrientation {
    Auto
}
