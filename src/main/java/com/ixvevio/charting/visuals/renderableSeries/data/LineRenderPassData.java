package com.ixvevio.charting.visuals.renderableSeries.data;

/**
 * Render pass data of a line: whether it is drawn as steps (isDigitalLine) and whether gaps of
 * missing values are closed.
 */
public class LineRenderPassData extends XyRenderPassData {
    public boolean isDigitalLine;
    public boolean closeGaps;
}
