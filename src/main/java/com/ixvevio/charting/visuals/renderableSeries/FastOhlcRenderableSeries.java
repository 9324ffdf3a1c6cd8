/*
 * Draws OHLC bars through the shared ISeriesDrawingManager, using separate pens for up and down
 * bars. When a bar is wider than one pixel it draws full bars with iterateOhlc. Otherwise it falls
 * back to the inherited drawAsLines, and it always brackets the work with beginDraw and endDraw.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import androidx.annotation.NonNull;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.CandlestickHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestOhlcPointProvider;
import com.ixvevio.drawing.common.DrawingContextFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class FastOhlcRenderableSeries extends OhlcRenderableSeriesBase {
    public FastOhlcRenderableSeries() {
        super(new OhlcRenderPassData(), new CandlestickHitProvider(), new NearestOhlcPointProvider());
    }


    @Override
    public void internalDraw(@NonNull IRenderContext2D renderContext, @NonNull IAssetManager2D assetManager, @NonNull ISeriesRenderPassData renderPassData) {
        final OhlcRenderPassData data = (OhlcRenderPassData) renderPassData;
        final ISeriesDrawingManager drawingProvider = services.getService(ISeriesDrawingManager.class);

        drawingProvider.beginDraw(renderContext, data);

        // The pixel width of a bar comes from the pass data, not from a property.
        final float barWidth = data.dataPointWidthPx;

        // Bars of 1 px or less are handed to drawAsLines, and this branch does not check opacity
        // or pen styles here.
        if (barWidth > 1) {
            final float opacity = opacityProperty.value;

            if (opacity != 0f) {
                final PenStyle upStroke = getStrokeUpStyle();
                final PenStyle downStroke = getStrokeDownStyle();

                // Both pens must exist, but only one needs to be visible for the bars to be drawn.
                if (upStroke != null && downStroke != null && (upStroke.isVisible() || downStroke.isVisible())) {
                    final IPen2D pen = assetManager.createPen(upStroke, opacity);
                    final IPen2D penDown = assetManager.createPen(downStroke, opacity);

                    // barWidth is passed in the slot the interface names lineThicknessHalf.
                    drawingProvider.iterateOhlc(DrawingContextFactory.LINES_DRAWING_CONTEXT, pen, penDown,
                            data.xCoords, data.openCoords, data.highCoords, data.lowCoords, data.closeCoords,
                            data.openValues, data.closeValues, barWidth);
                }
            }
        } else {
            drawAsLines(assetManager, drawingProvider, data);
        }

        drawingProvider.endDraw();
    }

}
