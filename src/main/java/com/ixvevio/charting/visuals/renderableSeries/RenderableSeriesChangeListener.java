package com.ixvevio.charting.visuals.renderableSeries;

/**
 * Hears a series' visibility or selection change.
 */
public interface RenderableSeriesChangeListener {
    void onRenderableSeriesChanged(IRenderableSeriesCore renderableSeries);
}
