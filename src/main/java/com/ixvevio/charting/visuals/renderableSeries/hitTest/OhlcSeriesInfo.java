/*
 * Tooltip data for an OHLC series at a hit point. update first runs SeriesInfo.update, which sets
 * dataSeriesIndex. It then reads the x, open, high, low and close values at that index and sets
 * xyCoordinate from the render pass's x and close pixels at pointSeriesIndex. clear nulls all five
 * values after the base reset.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IOhlcDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;

public class OhlcSeriesInfo extends SeriesInfo<OhlcRenderableSeriesBase> {
    public Comparable<?> xValue;
    public Comparable<?> openValue;
    public Comparable<?> highValue;
    public Comparable<?> lowValue;
    public Comparable<?> closeValue;

    public OhlcSeriesInfo(OhlcRenderableSeriesBase renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public void clear() {
        super.clear();
        xValue = null;
        openValue = null;
        highValue = null;
        lowValue = null;
        closeValue = null;
    }

    @Override
    public void update(final HitTestInfo hitTestInfo, boolean isHorizontalChart) {
        // Has to come first, because dataSeriesIndex, used below, is assigned inside the base
        // update.
        super.update(hitTestInfo, isHorizontalChart);
        IOhlcDataSeriesValues dataSeries = (IOhlcDataSeriesValues) renderableSeries.dataSeries;
        // With no data series the five values and xyCoordinate keep whatever they held before,
        // which is null and NaN after clear.
        if (dataSeries != null) {
            // Data values use dataSeriesIndex, while the pixel coordinates below use
            // pointSeriesIndex from the render pass.
            xValue = (Comparable<?>) dataSeries.getXValues().get(dataSeriesIndex);
            openValue = (Comparable<?>) dataSeries.getOpenValues().get(dataSeriesIndex);
            highValue = (Comparable<?>) dataSeries.getHighValues().get(dataSeriesIndex);
            lowValue = (Comparable<?>) dataSeries.getLowValues().get(dataSeriesIndex);
            closeValue = (Comparable<?>) dataSeries.getCloseValues().get(dataSeriesIndex);

            final OhlcRenderPassData renderPassData = (OhlcRenderPassData) renderableSeries.renderPassData;
            // On a vertical chart the axes swap, so the close pixel becomes the screen x and the x
            // pixel becomes the screen y.
            if (renderPassData.isVerticalChart()) {
                xyCoordinate.set(renderPassData.closeCoords.get(hitTestInfo.pointSeriesIndex), renderPassData.xCoords.get(hitTestInfo.pointSeriesIndex));
            } else {
                xyCoordinate.set(renderPassData.xCoords.get(hitTestInfo.pointSeriesIndex), renderPassData.closeCoords.get(hitTestInfo.pointSeriesIndex));
            }
        }
    }
}
