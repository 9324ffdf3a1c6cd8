/*
 * Mountain series meant for stacking: its area fills the band between its own y coordinates and
 * the previous series' y coordinates held in StackedMountainRenderPassData, with an optional
 * outline along its own y coordinates. A visibility change invalidates the render pass data of the
 * parent found in the attached services. The digital-line flag is copied into the pass data in
 * internalUpdate, and internalDraw reads it from there. Whether the stacked data needs updating is
 * decided by the ordinary render-pass check.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedMountainRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedMountainHitProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.NotifiableSmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.DrawingContextFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

@SuppressWarnings("unused")
public class StackedMountainRenderableSeries extends BaseMountainRenderableSeries implements IStackedRenderableSeries
{
    public final SmartPropertyBoolean isDigitalLineProperty;

    public StackedMountainRenderableSeries()
    {
        super(new StackedMountainRenderPassData(),
                new StackedMountainHitProvider(),
                new NearestXyPointProvider());

        // The property is tied to invalidateElementCallback, so toggling the digital line
        // invalidates this series.
        this.isDigitalLineProperty = new NotifiableSmartPropertyBoolean(this.invalidateElementCallback);
        // Any change of visibility invalidates the parent collection.
        this.addIsVisibleChangeListener(new RenderableSeriesChangeListener()
        {
            @Override
            public void onRenderableSeriesChanged(IRenderableSeriesCore renderableSeries)
            {
                invalidateParentCollection();
            }
        });
    }

    /**
     * The collection holding this series is registered under IRenderableSeries in the services
     * this series is attached to. Invalidating its render pass data makes every child rebuild and
     * the collection stack them again, so a series shown again gets its place in the stack.
     */
    public final void invalidateParentCollection()
    {
        // serviceContainer is null when the series is not attached, in which case nothing is
        // invalidated.
        final IServiceContainer parentServices = this.services.serviceContainer;
        final IRenderableSeries parent = parentServices != null ? parentServices.getService(IRenderableSeries.class) : null;
        if (parent != null)
        {
            parent.invalidateRenderPassData();
        }
    }

    @Override
    public final boolean hasValidRenderPassData()
    {
        // Validity is read straight from the render pass data object.
        return this.renderPassData.isValid();
    }

    @Override
    public void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState)
    {
        final StackedMountainRenderPassData pd = (StackedMountainRenderPassData) this.renderPassData;

        // Copied into the pass data so drawing uses the value captured at update time.
        pd.isDigitalLine = isDigitalLineProperty.value;
    }

    @Override
    public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData rpd)
    {
        final float opacity = this.opacityProperty.value;

        // Exact comparison: only an opacity of exactly zero skips drawing; any small positive
        // value still draws.
        if (opacity == 0)
        {
            return;
        }

        final PenStyle penStyle = this.getStrokeStyle();
        final BrushStyle brushStyle = this.getAreaStyle();

        boolean hasStroke = penStyle != null && penStyle.isVisible();
        boolean hasArea = brushStyle != null && brushStyle.isVisible();

        // beginDraw and endDraw are called only inside this block, so they stay paired even when
        // nothing is drawn.
        if (hasStroke || hasArea)
        {
            final StackedMountainRenderPassData pd = (StackedMountainRenderPassData) rpd;

            // The drawing manager comes from the service container, so the series must be attached
            // to services that provide one.
            final ISeriesDrawingManager seriesDrawingManager = this.services.getService(ISeriesDrawingManager.class);

            seriesDrawingManager.beginDraw(renderContext, pd);

            final IDrawingContext trianglesStripDC = DrawingContextFactory.TRIANGLES_STRIP_DRAWING_CONTEXT;

            if (hasArea)
            {
                // The same brush is passed for both brush arguments, and the band lower edge is
                // prevSeriesYCoords.
                final IBrush2D areaBrush = assetManager.createBrush(brushStyle, this.areaBrushMappingModeProperty.value, opacity);

                seriesDrawingManager.iterateBandArea(
                        trianglesStripDC,
                        areaBrush,
                        areaBrush,
                        pd.xCoords,
                        pd.yCoords,
                        pd.prevSeriesYCoords,
                        pd.isDigitalLine,
                        false,
                        false);
            }

            // The stroke is drawn after the area, so the line is drawn over the fill.
            if (hasStroke)
            {
                seriesDrawingManager.iterateLines(
                        DrawingContextFactory.LINES_STRIP_DRAWING_CONTEXT,
                        assetManager.createPen(penStyle, opacity),
                        pd.xCoords,
                        pd.yCoords,
                        pd.isDigitalLine,
                        false);
            }

            seriesDrawingManager.endDraw();
        }
    }

    @Override
    public boolean isUpdateOfStackedRenderPassDataRequired(
            ICoordinateCalculator xCoordCalc,
            ICoordinateCalculator yCoordCalc,
            Size resamplingWindow)
    {
        // Delegates to the non-stacked check with the same calculators and resampling window.
        return this.isUpdateOfRenderPassDataRequired(xCoordCalc, yCoordCalc, resamplingWindow);
    }
}
