package com.ixvevio.charting.visuals.renderableSeries.data;

/**
 * Render pass data of columns: their width in pixels and the zero line's coordinate they rise from.
 */
public class ColumnRenderPassData extends XyRenderPassData {
    public float columnPixelWidth;
    public float zeroLineCoord;
}
