package com.ixvevio.charting.visuals.renderableSeries.data;

/**
 * Render pass data of a mountain: a line filled down to the zero line's coordinate.
 */
public class MountainRenderPassData extends LineRenderPassData {
    public float zeroLineCoord;
}
