/*
 * Turns an axis's tick coordinates into grid-line and band geometry at layout, then queues draw
 * actions for that geometry on render layers. onLayout rebuilds three flat float buffers from the
 * tick provider's major and minor coordinates. onDraw adds actions that read those same buffers
 * only when they run, so a later layout changes what a pending action draws. The axis comes from
 * the service container on attach, and both phases do nothing while it is missing.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinatesProviderBase;
import com.ixvevio.charting.visuals.rendering.RenderOperationLayers;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

/**
 * Draws an axis's grid lines across the series area at its ticks, and bands between every other
 * pair of major ticks: bands first, then minor lines, then major lines.
 */
public class DefaultAxisGridLinesRenderer implements IAxisGridLinesRenderer {
    public IAxis axis;
    /**
     * Each line takes four floats (x1, y1, x2, y2) inside the width and height given to onLayout.
     */
    public final FloatValues majorLines = new FloatValues();
    public final FloatValues minorLines = new FloatValues();
    /**
     * Each band takes four floats: two opposite corners of a rectangle.
     */
    public final FloatValues bands = new FloatValues();

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxis.class);
    }

    @Override
    public void detach() {
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    @Override
    public void onLayout(IAssetManager2D assetManager, int width, int height) {
        // Cleared first, so a missing axis or a provider of another type leaves nothing to draw.
        majorLines.clear();
        minorLines.clear();
        bands.clear();
        if (axis == null || !(axis.getTickCoordinatesProvider() instanceof TickCoordinatesProviderBase)) return;
        final TickCoordinatesProviderBase provider = (TickCoordinatesProviderBase) axis.getTickCoordinatesProvider();
        final boolean horizontal = axis.isHorizontalAxis();
        // Grid lines cross the series area: a horizontal axis's lines span the height, and a
        // vertical axis's lines span the width.
        final float extent = horizontal ? height : width;
        if (axis.getDrawMajorGridLines()) lines(majorLines, provider.tickCoordinates.majorCoordinates, horizontal, extent);
        if (axis.getDrawMinorGridLines()) lines(minorLines, provider.tickCoordinates.minorCoordinates, horizontal, extent);
        if (axis.getDrawMajorBands()) {
            final FloatValues ticks = provider.tickCoordinates.majorCoordinates;
            // Steps by two, so bands fill alternate gaps. Ticks at 0, 50, 100, 150 and 200 give
            // bands 0–50 and 100–150, and the last tick stays unpaired.
            for (int i = 0; i + 1 < ticks.size(); i += 2) {
                final float from = ticks.get(i), to = ticks.get(i + 1);
                if (horizontal) {
                    rect(from, 0, to, height);
                } else {
                    rect(0, from, width, to);
                }
            }
        }
    }

    /**
     * Appends one full-length line per coordinate. It is vertical at x = c for a horizontal axis
     * and horizontal at y = c otherwise. For example, c 40 with extent 300 gives (40, 0, 40, 300).
     */
    private static void lines(FloatValues lines, FloatValues coordinates, boolean horizontal, float extent) {
        for (int i = 0, count = coordinates.size(); i < count; i++) {
            final float c = coordinates.get(i);
            if (horizontal) {
                lines.add(c);
                lines.add(0);
                lines.add(c);
                lines.add(extent);
            } else {
                lines.add(0);
                lines.add(c);
                lines.add(extent);
                lines.add(c);
            }
        }
    }

    private void rect(float x1, float y1, float x2, float y2) {
        bands.add(x1);
        bands.add(y1);
        bands.add(x2);
        bands.add(y2);
    }

    /**
     * Bands go on layer 0, minor lines on layer 1 and major lines on layer 2. An empty buffer or a
     * missing or invisible style adds no action.
     */
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, RenderOperationLayers layers) {
        if (axis == null) return;
        final BrushStyle bandStyle = axis.getAxisBandsStyle();
        if (bands.size() > 0 && bandStyle != null && bandStyle.isVisible()) {
            layers.get(0).operations.add(new Action2<IRenderContext2D, IAssetManager2D>() {
                @Override
                public void execute(IRenderContext2D context, IAssetManager2D assets) {
                    // The buffer is read and the brush created when the action runs, not when it
                    // is queued.
                    context.fillRects(bands.getItemsArray(), 0, bands.size(), assets.createBrush(bandStyle));
                }
            });
        }
        addLines(layers, 1, minorLines, axis.getMinorGridLineStyle());
        addLines(layers, 2, majorLines, axis.getMajorGridLineStyle());
    }

    /**
     * The buffer itself is captured, so the action draws whatever the buffer holds when it runs.
     */
    private static void addLines(RenderOperationLayers layers, int layer, final FloatValues lines, final PenStyle style) {
        if (lines.size() == 0 || style == null || !style.isVisible()) return;
        layers.get(layer).operations.add(new Action2<IRenderContext2D, IAssetManager2D>() {
            @Override
            public void execute(IRenderContext2D context, IAssetManager2D assets) {
                context.drawLines(lines.getItemsArray(), 0, lines.size(), assets.createPen(style));
            }
        });
    }

    /**
     * Nothing here belongs to the render surface: geometry is plain floats, and pens and brushes
     * are made on each draw.
     */
    @Override
    public void onRenderSurfaceChanged() {
    }

    @Override
    public void dispose() {
        majorLines.disposeItems();
        minorLines.disposeItems();
        bands.disposeItems();
    }
}
