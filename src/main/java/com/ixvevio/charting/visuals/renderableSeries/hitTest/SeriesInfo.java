/*
 * Tooltip data shared by every series. update copies the series colour, the data series name and
 * the hit results from HitTestInfo. clear resets them to defaults, which lets an instance be
 * reused between hit tests. xyCoordinate is left to subclasses to fill in.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public class SeriesInfo<T extends IRenderableSeries> extends SeriesInfoCore<T> implements IHitTestInfoUpdatable {
    /**
     * Final and reused; clear sets it to NaN, NaN, which marks it as not filled in.
     */
    public final PointF xyCoordinate = new PointF();
    /**
     * -1 means no data point is selected, both at construction and after clear.
     */
    public int dataSeriesIndex = -1;
    public boolean isWithinDataBounds;

    public SeriesInfo(T renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public void clear() {
        this.seriesColor = 0;
        this.seriesName = null;
        this.isHit = false;
        this.xyCoordinate.set(Float.NaN, Float.NaN);
        this.dataSeriesIndex = -1;
        this.isWithinDataBounds = false;
    }

    public final CharSequence formatYCursorValue(final Comparable<?> yValue) {
        // Formats a y value using the cursor-text rules of the series' own y axis.
        return this.renderableSeries.getYAxis().formatCursorText(yValue);
    }

    @Override
    public final IRenderableSeries getRenderableSeries() {
        return this.renderableSeries;
    }

    @Override
    public void update(final HitTestInfo hitTestInfo, boolean isHorizontalChart) {
        this.seriesColor = this.renderableSeries.getSeriesColor();

        final IDataSeries ds = this.renderableSeries.getDataSeries();
        if (ds != null) {
            this.seriesName = ds.getSeriesName();
            ds.getDataSeriesType();
        } else {
            this.seriesName = null;
        }

        // This is the index subclasses use to read data values, so it must be assigned before they
        // do so.
        this.dataSeriesIndex = hitTestInfo.dataSeriesIndex;
        this.isHit = hitTestInfo.isHit;
        this.isWithinDataBounds = hitTestInfo.isWithinDataBounds;
    }
}
