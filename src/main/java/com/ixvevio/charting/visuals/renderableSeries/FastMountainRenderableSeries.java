/*
 * Draws a mountain (area) series: a filled region between the data line and the zero line, with an
 * optional line stroke along the data points. internalUpdate copies the pixel zero line, the
 * digital-line flag and the gap mode into MountainRenderPassData, and internalDraw passes those
 * values to the shared ISeriesDrawingManager. Drawing is bracketed by beginDraw and endDraw, with
 * the area drawn as a triangle strip first and the line drawn as a line strip after it. Hit
 * testing combines the area, point-marker and line providers.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import androidx.annotation.NonNull;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.MountainRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.CompositeHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.LerpXySeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.LineHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.MountainHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.NotifiableSmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.DrawingContextFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class FastMountainRenderableSeries extends BaseMountainRenderableSeries
{
    /**
     * Copied into the pass data on each update and passed to both the area pass and the line pass.
     */
    public final SmartPropertyBoolean isDigitalLineProperty;

    public FastMountainRenderableSeries()
    {
        // A single hit test consults the mountain area, the point markers and the line through one
        // composite provider.
        super(new MountainRenderPassData(), new CompositeHitProvider(new MountainHitProvider(), new PointMarkerHitProvider(), new LineHitProvider()), new NearestXyPointProvider());
        isDigitalLineProperty = new NotifiableSmartPropertyBoolean(invalidateElementCallback);

        this.setSeriesInfoProvider(new LerpXySeriesInfoProvider());
    }

    @Override
    public void internalDraw(@NonNull IRenderContext2D renderContext, @NonNull IAssetManager2D assetManager, @NonNull ISeriesRenderPassData renderPassData)
    {
        final float opacity = this.opacityProperty.value;
        // Transparency is checked first, so the styles are not read at all when opacity is 0.
        if (opacity == 0f) {
            return;
        }

        final PenStyle stroke = this.getStrokeStyle();
        final BrushStyle area = this.getAreaStyle();

        final boolean hasStroke = stroke != null && stroke.isVisible();
        final boolean hasArea = area != null && area.isVisible();

        // Drawing is skipped when both the stroke and the area are null or invisible; otherwise
        // only the passes whose style is visible run.
        if (!hasStroke && !hasArea) {
            return;
        }

        final MountainRenderPassData data = (MountainRenderPassData)renderPassData;
        // The manager is looked up from the series services on each draw. Both passes run between
        // its beginDraw and endDraw calls.
        final ISeriesDrawingManager drawingProvider = this.services.getService(ISeriesDrawingManager.class);

        drawingProvider.beginDraw(renderContext, data);

        if (hasArea) {
            final IDrawingContext mountainDrawingContext = DrawingContextFactory.TRIANGLES_STRIP_DRAWING_CONTEXT;
            final IBrush2D areaBrush = assetManager.createBrush(area, areaBrushMappingModeProperty.value, opacity);
            // The area is closed against data.zeroLineCoord, the pixel baseline computed in
            // internalUpdate.
            drawingProvider.iterateMountainArea(mountainDrawingContext, areaBrush, data.xCoords, data.yCoords,
                    data.isDigitalLine, data.closeGaps, data.zeroLineCoord);
        }

        if (hasStroke) {
            final IDrawingContext lineDrawingContext = DrawingContextFactory.LINES_STRIP_DRAWING_CONTEXT;
            final IPen2D strokePen = assetManager.createPen(stroke, opacity);
            drawingProvider.iterateLines(lineDrawingContext, strokePen, data.xCoords, data.yCoords,
                    data.isDigitalLine, data.closeGaps);
        }

        drawingProvider.endDraw();
    }

    @Override
    public void internalUpdate(@NonNull IAssetManager2D assetManager, @NonNull final RenderPassState prevRenderPassState)
    {
        final MountainRenderPassData data = (MountainRenderPassData)this.renderPassData;
        // The zero line is converted from a data value to a pixel with the Y calculator already
        // held in the pass data.
        data.zeroLineCoord = data.yCoordCalc.getCoordinate(zeroLineYProperty.value);
        data.isDigitalLine = isDigitalLineProperty.value;
        // Gaps are closed only in ClosedLines mode. The flag fills the drawNAsZeros parameter of
        // the drawing manager.
        data.closeGaps = this.drawNaNAsProperty.value == LineDrawMode.ClosedLines;
    }
}
