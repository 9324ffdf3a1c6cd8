/*
 * Defines what the chart needs from a renderable series: its axes and their ids, its data series,
 * and the data ranges used for auto-ranging. It also provides locks guarding the data and the
 * render pass data, the update that rebuilds render pass data from the axes, hit testing, and a
 * representative colour. Drawing, updating, theming and render-surface notifications come from the
 * extended interfaces.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import androidx.annotation.NonNull;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.rendering.IRenderSurfaceChangedListener;
import com.ixvevio.charting.visuals.rendering.IUpdatable;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.IDrawable;

public interface IRenderableSeries extends IRenderableSeriesCore, IDrawable, IUpdatable, IThemeable, IRenderSurfaceChangedListener {
    IAxis getXAxis();

    IAxis getYAxis();

    String getXAxisId();

    String getYAxisId();

    IDataSeries getDataSeries();

    boolean hasDataSeries();

    ISeriesInfoProvider getSeriesInfoProvider();

    ISeriesRenderPassData getCurrentRenderPassData();

    void invalidateRenderPassData();

    IRange getXRange();

    IReadWriteLock getDataSeriesLock();

    IReadWriteLock getRenderPassDataLock();

    /**
     * The category X range is written into the caller's result object instead of being returned.
     */
    void getCategoryXRange(@NonNull IRange<Double> result);

    IRange getYRange();

    IPointMarker getPointMarker();

    /**
     * Rebuilds the render pass data from the given axes, and also receives the previous render
     * pass state.
     */
    void updateRenderPassData(@NonNull IAxis xAxis, @NonNull IAxis yAxis, @NonNull final RenderPassState prevRenderPassState);

    /**
     * Unlike the point hit tests below, this tests a vertical slice at the given coordinate; each
     * variant writes into result.
     */
    void verticalSliceHitTest(@NonNull HitTestInfo result, float xCoord, float yCoord);

    void hitTest(@NonNull HitTestInfo result, float xCoord, float yCoord);

    /**
     * Same as the overload above, but with an explicit hit radius.
     */
    void hitTest(@NonNull HitTestInfo result, float xCoord, float yCoord, float hitTestRadius);

    /**
     * The Y range may depend on the visible X window through the calculator, and the flag selects
     * a positive-only range.
     */
    IRange getYRange(@NonNull ICoordinateCalculator xCoordinateCalculator, boolean getPositiveRange);

    int getSeriesColor();
}
