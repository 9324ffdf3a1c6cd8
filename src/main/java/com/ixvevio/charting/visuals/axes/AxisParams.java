package com.ixvevio.charting.visuals.axes;

/**
 * What an axis's coordinate calculator is built from: its orientation and its length in pixels.
 */
public class AxisParams {
    public boolean flipCoordinates;
    public boolean isXAxis;
    public boolean isHorizontalAxis;
    public int viewportDimension;
    public int offset;
}
