/*
 * Tooltip data for an XY series at a hit point. update reads the x and y data values at
 * dataSeriesIndex, set by the base update, and sets xyCoordinate from the pixel coordinates at
 * pointSeriesIndex. clear also nulls both values.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;

public class XySeriesInfo<TRenderableSeries extends XyRenderableSeriesBase> extends SeriesInfo<TRenderableSeries> {
    public Comparable<?> xValue;
    public Comparable<?> yValue;

    public XySeriesInfo(TRenderableSeries renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public void clear() {
        super.clear();
        xValue = null;
        yValue = null;
    }

    @Override
    public void update(final HitTestInfo hitTestInfo, boolean isHorizontalChart) {
        // Runs first so that dataSeriesIndex is current before the values are read.
        super.update(hitTestInfo, isHorizontalChart);
        IXyDataSeriesValues dataSeries = (IXyDataSeriesValues) renderableSeries.dataSeries;
        if (dataSeries != null) {
            xValue = (Comparable<?>) dataSeries.getXValues().get(dataSeriesIndex);
            yValue = (Comparable<?>) dataSeries.getYValues().get(dataSeriesIndex);

            XyRenderPassData renderPassData = (XyRenderPassData) renderableSeries.renderPassData;
            // A vertical chart swaps the axes, so yCoords give the screen x and xCoords give the
            // screen y.
            if (renderPassData.isVerticalChart()) {
                xyCoordinate.set(renderPassData.yCoords.get(hitTestInfo.pointSeriesIndex), renderPassData.xCoords.get(hitTestInfo.pointSeriesIndex));
            } else {
                xyCoordinate.set(renderPassData.xCoords.get(hitTestInfo.pointSeriesIndex), renderPassData.yCoords.get(hitTestInfo.pointSeriesIndex));
            }
        }
    }
}
