/*
 * Stacked render pass data with a flag, isDigitalLine, for drawing as steps.
 */
package com.ixvevio.charting.visuals.renderableSeries.data;

public class StackedMountainRenderPassData extends StackedSeriesRenderPassData {
    public boolean isDigitalLine;
}
