package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IOhlcDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.DefaultOhlcSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestPointProviderBase;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.NotifiableSmartPropertyDouble;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResampler;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.data.numerics.pointresamplers.NativePointResamplerFactory;
import com.ixvevio.data.numerics.pointresamplers.ResamplingHelper;
import com.ixvevio.drawing.common.DrawingContextFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

/**
 * Base for OHLC-style series. It keeps separate up and down stroke styles and a data point width
 * given as a fraction of the slot between points. It accepts only IOhlcDataSeriesValues data.
 */
public abstract class OhlcRenderableSeriesBase extends BaseRenderableSeries {

    public final SmartProperty<PenStyle> strokeUpStyleProperty;
    public final SmartProperty<PenStyle> strokeDownStyleProperty;
    public final SmartPropertyDouble dataPointWidthProperty;
    /**
     * Scratch buffers for resampling. They are filled only while the resampled indices are merged,
     * and cleared right after.
     */
    public final Point2DSeries lowPoints;
    public final Point2DSeries highPoints;

    public OhlcRenderableSeriesBase(OhlcRenderPassData renderPassData, IHitProvider hitProvider, NearestPointProviderBase nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);

        this.strokeUpStyleProperty = new NotifiableSmartProperty<PenStyle>(this.invalidateElementCallback, SolidPenStyle.DEFAULT_PEN_STYLE);
        this.strokeDownStyleProperty = new NotifiableSmartProperty<PenStyle>(this.invalidateElementCallback, SolidPenStyle.DEFAULT_PEN_STYLE);
        // 0.8 is a fraction of the slot width, not pixels. internalUpdate multiplies the measured
        // slot width by it.
        this.dataPointWidthProperty = new NotifiableSmartPropertyDouble(this.invalidateElementCallback, 0.8);
        this.lowPoints = new Point2DSeries();
        this.highPoints = new Point2DSeries();

        this.setSeriesInfoProvider(new DefaultOhlcSeriesInfoProvider());
    }

    @Override
    public final boolean isOfValidType(IDataSeries dataSeries) {
        return dataSeries instanceof IOhlcDataSeriesValues;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        this.strokeDownStyleProperty.setWeakValue(themeProvider.getDefaultCandleStrokeDownStyle());
        this.strokeUpStyleProperty.setWeakValue(themeProvider.getDefaultCandleStrokeUpStyle());
    }

    @Override
    public void disposeCachedData() {
        super.disposeCachedData();

        this.lowPoints.disposeItems();
        this.highPoints.disposeItems();
    }

    /**
     * Draws nothing when either style is null or both are invisible. If only one style is visible,
     * both pens are still created and passed on.
     */
    public final void drawAsLines(final IAssetManager2D assetManager,
                                  final ISeriesDrawingManager seriesDrawingManager,
                                  final OhlcRenderPassData renderPassData) {
        final PenStyle strokeUpStyle = this.getStrokeUpStyle();
        final PenStyle strokeDownStyle = this.getStrokeDownStyle();

        if (strokeUpStyle == null || strokeDownStyle == null) {
            return;
        }

        if (!strokeUpStyle.isVisible() && !strokeDownStyle.isVisible()) {
            return;
        }

        final IPen2D strokeUpPen = assetManager.createPen(strokeUpStyle);
        final IPen2D strokeDownPen = assetManager.createPen(strokeDownStyle);
        seriesDrawingManager.iterateCandlesticksAsLines(
                DrawingContextFactory.LINES_DRAWING_CONTEXT,
                strokeUpPen,
                strokeDownPen,
                renderPassData.xCoords,
                renderPassData.highCoords,
                renderPassData.lowCoords,
                renderPassData.openValues,
                renderPassData.closeValues);
    }

    @Override
    public int getSeriesColor() {
        PenStyle style = this.getStrokeUpStyle();
        // Returns -1 (all bits set) when no up style is set.
        return style != null ? style.getColor() : -1;
    }

    /**
     * Gets the "candle stick up" stroke style.
     *
     * @return The stroke style of candlestick up elements.
     */
    public final PenStyle getStrokeUpStyle() {
        return this.strokeUpStyleProperty.value;
    }

    /**
     * Gets the "candle stick down" stroke style.
     *
     * @return The stroke style of candlestick down elements.
     */
    public final PenStyle getStrokeDownStyle() {
        return this.strokeDownStyleProperty.value;
    }

    /**
     * Gets the X-Range of this RenderableSeries
     *
     * @return the X-Axis range
     */
    @Override
    public IRange getXRange() {
        // The base range is widened by DrawingHelper using the point count and the relative width.
        // Changing dataPointWidthProperty therefore changes the X range as well as the drawing.
        final IRange xRange = super.getXRange();
        //noinspection unchecked
        DrawingHelper.expandXRange(xRange, dataSeries.getCount(), dataPointWidthProperty.value);
        return xRange;
    }

    @Override
    public void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState) {
        final OhlcRenderPassData pd = (OhlcRenderPassData) this.renderPassData;
        final ICoordinateCalculator xCoordCalc = pd.xCoordCalc;
        final FloatValues xCoords = pd.xCoords;

        // The viewport width is the fallback. With 0 or 1 points it is kept, so a single candle on
        // a 1000 px viewport gets 1000 * 0.8 = 800 px.
        float dataPointWidth = xCoordCalc.getViewportDimension();
        final int size = xCoords.size();
        if (size > 1) {
            final float[] xCoordsArray = xCoords.getItemsArray();
            if (size <= 3) {
                final float first = xCoordsArray[0];
                final float last = xCoordsArray[size - 1];
                // few points reaching past both viewport edges: use the spacing between neighbours
                if (first < 0f && last > dataPointWidth) {
                    if (size == 2) {
                        dataPointWidth = Math.abs(last - first);
                    } else {
                        // Example: coords -100, 50, 400 on a 300 px viewport give min(150, 350) =
                        // 150 px.
                        final float middle = xCoordsArray[1];
                        dataPointWidth = Math.min(Math.abs(middle - first), Math.abs(last - middle));
                    }
                } else {
                    dataPointWidth = DrawingHelper.calculateDataPointWidth(xCoordsArray, size, dataPointWidth);
                }
            } else {
                dataPointWidth = DrawingHelper.calculateDataPointWidth(xCoordsArray, size, dataPointWidth);
            }
        }
        // Converts to pixels, e.g. a 20 px slot * 0.8 = 16 px body width.
        pd.dataPointWidthPx = (float) (dataPointWidth * this.dataPointWidthProperty.value);
    }

    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries,
                                             ResamplingMode mode, IPointResamplerFactory resamplerFactory) throws Exception {
        final OhlcRenderPassData pd = (OhlcRenderPassData) renderPassData;
        final IOhlcDataSeriesValues<?, ?> ds = (IOhlcDataSeriesValues) dataSeries;
        final Class<?> xType = ds.getXType();
        final Class<?> yType = ds.getYType();
        // Only NativePointResamplerFactory is accepted. Any other factory fails this cast with a
        // ClassCastException.
        final IPointResampler resampler = ((NativePointResamplerFactory) resamplerFactory).get(xType, yType);

        final IndexRange xPointRange = pd.xPointRange;

        final ICoordinateCalculator xCoordCalc = pd.xCoordCalc;

        final int pixelWidth = xCoordCalc.getViewportDimension();
        final boolean isCategoryCoordinateCalculator = xCoordCalc.isCategoryAxisCalculator();
        final double calcMin = xCoordCalc.getMinAsDouble();
        final double calcMax = xCoordCalc.getMaxAsDouble();

        final boolean dataEvenlySpaced = ds.isDataEvenlySpaced();
        final boolean dataSortedAscending = ds.isDataSortedAscending();

        // Highs are reduced with Max and lows with Min, each on its own. This keeps every bucket's
        // extremes, and the union of both index sets picks the candles to draw.
        if (ResamplingHelper.requiresReduction(mode, xPointRange, pixelWidth)) {
            resampler.execute(
                    highPoints, ds.getXValues(), ds.getHighValues(), ResamplingMode.Max,
                    xPointRange, isCategoryCoordinateCalculator, dataSortedAscending, dataEvenlySpaced,
                    pixelWidth, calcMin, calcMax);
            resampler.execute(
                    lowPoints, ds.getXValues(), ds.getLowValues(), ResamplingMode.Min,
                    xPointRange, isCategoryCoordinateCalculator, dataSortedAscending, dataEvenlySpaced,
                    pixelWidth, calcMin, calcMax);

            final IntegerValues newIndices = pd.indices;

            try {
                final IntegerValues lowIndices = lowPoints.indices;
                final IntegerValues highIndices = highPoints.indices;

                // The sum of both sizes is an upper bound for the merged count. mergeIndices
                // returns the real count, which can be smaller.
                newIndices.setSize(lowIndices.size() + highIndices.size());
                final int size = DrawingHelper.mergeIndices(lowIndices.getItemsArray(), highIndices.getItemsArray(),
                        newIndices.getItemsArray(), lowIndices.size(), highIndices.size());
                newIndices.setSize(size);
            } finally {
                lowPoints.clear();
                highPoints.clear();
            }

            // On a category axis the X value is the index itself, converted to double.
            if (isCategoryCoordinateCalculator) {
                pd.xValues.setSize(newIndices.size());
                DrawingHelper.setIntToDouble(newIndices.getItemsArray(), pd.xValues.getItemsArray(), pd.xValues.size());
            } else {
                ds.getXValues().getDoubleValues(pd.xValues, newIndices);
            }

            ds.getOpenValues().getDoubleValues(pd.openValues, newIndices);
            ds.getCloseValues().getDoubleValues(pd.closeValues, newIndices);
            ds.getLowValues().getDoubleValues(pd.lowValues, newIndices);
            ds.getHighValues().getDoubleValues(pd.highValues, newIndices);
        } else {
            // temp wraps pd's own arrays, so the resampler writes X, high and indices straight
            // into the render pass data. This is why highValues is not fetched below.
            final Point2DSeries temp = new Point2DSeries(pd.xValues, pd.highValues, pd.indices);

            resampler.execute(
                    temp, ds.getXValues(), ds.getHighValues(), ResamplingMode.None,
                    xPointRange, isCategoryCoordinateCalculator, dataSortedAscending, dataEvenlySpaced,
                    pixelWidth, calcMin, calcMax);
            final IntegerValues newIndices = pd.indices;

            ds.getOpenValues().getDoubleValues(pd.openValues, newIndices);
            ds.getCloseValues().getDoubleValues(pd.closeValues, newIndices);
            ds.getLowValues().getDoubleValues(pd.lowValues, newIndices);
        }
    }

    @Override
    public void updateCategoryXRangeInternal(IRange<Double> range, IDataSeries<?, ?> dataSeries) {
        super.updateCategoryXRangeInternal(range, dataSeries);
        // Widens the range by half a slot on each side so the edge candles fit, e.g. indices 0..9
        // become -0.5..9.5.
        range.setMinMaxDouble(range.getMinAsDouble() - 0.5, range.getMaxAsDouble() + 0.5);
    }
}
