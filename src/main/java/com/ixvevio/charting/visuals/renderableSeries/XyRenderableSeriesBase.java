/*
 * Base for series whose data is a pair of X and Y value columns. It installs the default XY info
 * provider when constructed. On each render pass update it casts the pass data and data series to
 * their XY types and picks a point resampler keyed by the X and Y value classes. The resampler
 * then writes the reduced points straight into the pass data's buffers. isOfValidType accepts only
 * series that expose XY values, which matches the series cast made during the update.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultXySeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestPointProviderBase;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResampler;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;

public abstract class XyRenderableSeriesBase extends
        BaseRenderableSeries {

    public XyRenderableSeriesBase(XyRenderPassData renderPassData, IHitProvider hitProvider, NearestPointProviderBase nearestPointProvider) {
        // The series info provider is set right after the base constructor, so every XY series
        // starts with XY tooltips unless it is replaced later.
        super(renderPassData, hitProvider, nearestPointProvider);
        setSeriesInfoProvider(new DefaultXySeriesInfoProvider());
    }

    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode mode, IPointResamplerFactory factory) throws Exception
	{
        // Both casts assume the caller passes an XyRenderPassData and a series accepted by
        // isOfValidType; any other argument type throws ClassCastException.
        XyRenderPassData xyRenderPassData = (XyRenderPassData)renderPassData;
		IXyDataSeriesValues<?, ?> xyDataSeries = (IXyDataSeriesValues<?, ?>) dataSeries;
		Class<?> xType = xyDataSeries.getXType();
		Class<?> yType = xyDataSeries.getYType();
		// The factory must be a NativePointResamplerFactory. The resampler is chosen per pair of X
		// and Y value classes, so a series with double X and float Y values gets the resampler for
		// that pair.
		IPointResampler resampler = ((NativePointResamplerFactory)factory).get(xType, yType);
        // The wrapper writes into the pass data's own xValues, yValues and indices collections, so
        // the resampler's output needs no copy back.
        Point2DSeries resamplingPoints = new Point2DSeries(xyRenderPassData.xValues, xyRenderPassData.yValues, xyRenderPassData.indices);
        IndexRange xPointRange = xyRenderPassData.xPointRange;
        ICoordinateCalculator xCoordCalc = xyRenderPassData.xCoordCalc;
        // The sortedness and even spacing of the data, the category axis flag, the viewport size
        // in pixels and the visible X range all go to the resampler. Together with xPointRange,
        // which isValidForUpdate fills, they control how the points are reduced.
        final boolean isDataEvenlySpaced = xyDataSeries.isDataEvenlySpaced();
		final boolean isDataSortedAscending = xyDataSeries.isDataSortedAscending();
        final boolean isCategoryAxis = xCoordCalc.isCategoryAxisCalculator();
        final int xCalcViewportDimension = xCoordCalc.getViewportDimension();
        final double xCalcMinAsDouble = xCoordCalc.getMinAsDouble();
        final double xCalcMaxAsDouble = xCoordCalc.getMaxAsDouble();
        resampler.execute(resamplingPoints, xyDataSeries.getXValues(), xyDataSeries.getYValues(), mode,
                xPointRange, isCategoryAxis, isDataSortedAscending, isDataEvenlySpaced, xCalcViewportDimension, xCalcMinAsDouble, xCalcMaxAsDouble);
	}
	
	/**
	 * This method is final, so subclasses cannot change which series types are accepted.
	 */
	@Override
	public final boolean isOfValidType(IDataSeries dataSeries)
	{
		return dataSeries instanceof IXyDataSeriesValues<?, ?>;
	}
}
