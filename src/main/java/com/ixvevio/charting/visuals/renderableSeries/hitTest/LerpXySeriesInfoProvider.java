/*
 * Variant of the XY info provider whose info objects interpolate along the line. Both overrides
 * return a new LerpXySeriesInfo for the attached series, so either entry point yields interpolated
 * info.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;

public class LerpXySeriesInfoProvider extends DefaultXySeriesInfoProvider {
    @Override
    public SeriesInfo getSeriesInfoInternal() {
        return new LerpXySeriesInfo((XyRenderableSeriesBase) renderableSeries);
    }

    @Override
    public XySeriesInfo<? extends XyRenderableSeriesBase> getXySeriesInfo() {
        return new LerpXySeriesInfo((XyRenderableSeriesBase) renderableSeries);
    }
}
