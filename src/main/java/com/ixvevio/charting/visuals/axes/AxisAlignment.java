/*
 * Where an axis sits. DefaultAxisRenderer.resolveAlignment turns Auto and Center into a side.
 */
package com.ixvevio.charting.visuals.axes;

public enum AxisAlignment {
    Auto, Left, Top, Right, Bottom, Center
}
