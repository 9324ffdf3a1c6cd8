/*
 * Candlestick series that draws OHLC render pass data as filled bodies and stroked lines, with
 * separate up and down pens and brushes. The constructor gives the base OHLC render pass data, a
 * candlestick hit provider and a nearest OHLC point provider; the base update fills the coordinate
 * arrays that internalDraw reads. Drawing goes through the ISeriesDrawingManager from the service
 * container between beginDraw and endDraw, falling back to line drawing when candles are too
 * narrow.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Color;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.CandlestickHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestOhlcPointProvider;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.DrawingContextFactory;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class FastCandlestickRenderableSeries extends OhlcRenderableSeriesBase {
    /**
     * Up bodies default to a transparent fill; theme defaults can replace either fill.
     */
    public final SmartProperty<BrushStyle> fillUpBrushStyleProperty = new NotifiableSmartProperty<BrushStyle>(invalidateElementCallback, new SolidBrushStyle(Color.TRANSPARENT));
    public final SmartProperty<BrushStyle> fillDownBrushStyleProperty = new NotifiableSmartProperty<BrushStyle>(invalidateElementCallback, new SolidBrushStyle(0xFF4681B4));

    public FastCandlestickRenderableSeries() {
        super(new OhlcRenderPassData(), new CandlestickHitProvider(), new NearestOhlcPointProvider());
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        super.applyThemeProvider(themeProvider);
        // Theme values are set with setWeakValue rather than assigned directly.
        fillDownBrushStyleProperty.setWeakValue(themeProvider.getDefaultCandleFillDownStyle());
        fillUpBrushStyleProperty.setWeakValue(themeProvider.getDefaultCandleFillUpStyle());
    }

    @Override
    public void internalDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager, final ISeriesRenderPassData renderPassData) {
        // The cast holds because the constructor always passes an OhlcRenderPassData to the base.
        final OhlcRenderPassData ohlcData = (OhlcRenderPassData) renderPassData;

        final ISeriesDrawingManager seriesDrawingManager = services.getService(ISeriesDrawingManager.class);

        // beginDraw and endDraw bracket both branches, so endDraw runs whether candles or lines
        // are drawn.
        seriesDrawingManager.beginDraw(renderContext, ohlcData);

        // Candles need more than 1 pixel per point; at a width of 1 or less the data is drawn as
        // lines.
        if (ohlcData.dataPointWidthPx > 1) {
            float opacity = opacityProperty.value;
            // Zero opacity skips candle drawing entirely.
            if (opacity != 0) {
                PenStyle strokeUp = getStrokeUpStyle();
                PenStyle strokeDown = getStrokeDownStyle();

                final BrushStyle fillUpBrushStyle = fillUpBrushStyleProperty.value;
                final BrushStyle fillDownBrushStyle = fillDownBrushStyleProperty.value;

                // Draws only when all four styles are set and at least one of them is visible.
                if (strokeUp != null && strokeDown != null &&
                        fillUpBrushStyle != null && fillDownBrushStyle != null &&
                        (strokeUp.isVisible() || strokeDown.isVisible() ||
                                fillUpBrushStyle.isVisible() || fillDownBrushStyle.isVisible())) {

                    // Each pen and brush is created with the series opacity applied; brushes map
                    // textures per primitive.
                    IPen2D strokeUpPen2D = assetManager.createPen(strokeUp, opacity);
                    IPen2D strokeDownPen2D = assetManager.createPen(strokeDown, opacity);
                    IBrush2D fillBrushUp2D = assetManager.createBrush(fillUpBrushStyle, TextureMappingMode.PerPrimitive, opacity);
                    IBrush2D fillBrushDown2D = assetManager.createBrush(fillDownBrushStyle, TextureMappingMode.PerPrimitive, opacity);

                    // One call passes the rectangle context with the up and down brushes and the
                    // line context with the up and down pens, plus the pixel coordinates, the raw
                    // open and close values and the candle width.
                    seriesDrawingManager.iterateCandlestisks(
                            DrawingContextFactory.FILL_RECTS_DRAWING_CONTEXT,
                            fillBrushUp2D,
                            fillBrushDown2D,
                            DrawingContextFactory.LINES_DRAWING_CONTEXT,
                            strokeUpPen2D,
                            strokeDownPen2D,
                            ohlcData.xCoords,
                            ohlcData.openCoords,
                            ohlcData.highCoords,
                            ohlcData.lowCoords,
                            ohlcData.closeCoords,
                            ohlcData.openValues,
                            ohlcData.closeValues,
                            ohlcData.dataPointWidthPx
                    );
                }
            }
        } else {
            drawAsLines(assetManager, seriesDrawingManager, ohlcData);
        }
        seriesDrawingManager.endDraw();
    }
}
