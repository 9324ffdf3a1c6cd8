/*
 * Builds and draws axis tick marks as line segments. Each subclass measures the axis thickness
 * from the tick extent, and its updateTicks chooses the two endpoints across that thickness. The
 * endpoints go to a static helper that writes four floats per tick (x1, y1, x2, y2), shifted by
 * the axis offset. onDraw draws the major segments with majorTickPen, then the minor segments with
 * minorTickPen, skipping any list that is empty or whose pen is invisible.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public abstract class AxisTicksRendererComponent extends AxisRendererComponent {
    /**
     * Both lists hold four floats per segment, in the form drawLines expects.
     */
    public final FloatValues minorTickLines = new FloatValues();
    public final FloatValues majorTickLines = new FloatValues();

    public PenStyle minorTickPen;
    public PenStyle majorTickPen;
    public float tickThickness;
    public float tickExtent;

    public abstract void internalMeasure(final float extent);

    public abstract void updateTicks(final FloatValues values,
                                     final FloatValues positions,
                                     final float extent,
                                     final int measuredWidth, final int measuredHeight,
                                     final float axisOffset);

    public static void updateVerticalTicks(FloatValues lines, FloatValues tickCoordinates, float left, float right, float axisOffset) {
        final int count = tickCoordinates.size();
        // count << 2 gives four floats per tick; for example, 5 ticks give 20 floats.
        lines.setSize(count << 2);
        final float[] yCoordinates = tickCoordinates.getItemsArray();
        final float[] points = lines.getItemsArray();

        for (int i = 0, offset = 0; i < count; i++) {
            // For example, tick coordinate 250 with axis offset 50 draws at y = 200 in local
            // space.
            final float yCoord = yCoordinates[i] - axisOffset;

            points[offset++] = left;
            points[offset++] = yCoord;
            points[offset++] = right;
            points[offset++] = yCoord;
        }
    }

    public static void updateHorizontalTicks(FloatValues lines, FloatValues tickCoordinates, float top, float bottom, float axisOffset) {
        final int count = tickCoordinates.size();
        lines.setSize(count << 2);
        final float[] xCoordinates = tickCoordinates.getItemsArray();
        final float[] points = lines.getItemsArray();

        for (int i = 0, offset = 0; i < count; i++) {
            final float xCoord = xCoordinates[i] - axisOffset;

            points[offset++] = xCoord;
            points[offset++] = top;
            points[offset++] = xCoord;
            points[offset++] = bottom;
        }
    }

    public static void drawTickLines(IRenderContext2D renderContext, IAssetManager2D assetManager, FloatValues tickLines, PenStyle pen) {
        // The pen is only dereferenced when there are lines, because the && short-circuits; an
        // empty list with a null pen is skipped.
        final boolean isVisible = tickLines.size() > 0 && pen.isVisible();
        if (isVisible) {
            // A pen is requested from the asset manager on each draw call. The end index is
            // size(), not the backing array length, so spare capacity is never drawn.
            renderContext.drawLines(tickLines.getItemsArray(), 0, tickLines.size(), assetManager.createPen(pen));
        }
    }

    @Override
    public void dispose() {
        minorTickLines.disposeItems();
        majorTickLines.disposeItems();
        // The pens are released here, so they must be set again before the next draw with lines.
        minorTickPen = majorTickPen = null;
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        drawTickLines(renderContext, assetManager, majorTickLines, majorTickPen);
        drawTickLines(renderContext, assetManager, minorTickLines, minorTickPen);
    }

    public static class RightAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        public void internalMeasure(float extent) {
            // The axis thickness is the tick extent truncated to int. Vertical axes set width and
            // leave height at 0.
            measuredWidth = (int) extent;
            measuredHeight = 0;
        }

        @Override
        public void updateTicks(FloatValues values, FloatValues positions, float extent,
                                final int measuredWidth, final int measuredHeight,
                                final float axisOffset) {
            // Ticks start at the inner right edge and run extent leftward. For example, width 8
            // and extent 5 give segments from x = 8 to x = 3.
            final float left = measuredWidth, right = left - extent;
            updateVerticalTicks(values, positions, left, right, axisOffset);
        }
    }

    public static class LeftAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        public void internalMeasure(float extent) {
            measuredWidth = (int) extent;
            measuredHeight = 0;
        }

        @Override
        public void updateTicks(FloatValues values, FloatValues positions, float extent,
                                final int measuredWidth, final int measuredHeight,
                                final float axisOffset) {
            // Ticks start at the left edge and run extent to the right, so measuredWidth is not
            // used.
            final float left = 0, right = extent;
            updateVerticalTicks(values, positions, left, right, axisOffset);
        }
    }

    public static class TopAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        public void internalMeasure(float extent) {
            measuredWidth = 0;
            measuredHeight = (int) extent;
        }

        @Override
        public void updateTicks(FloatValues values, FloatValues positions, float extent,
                                final int measuredWidth, final int measuredHeight,
                                final float axisOffset) {

            // Ticks hang down from the top edge for extent pixels.
            final float top = 0, bottom = top + extent;
            updateHorizontalTicks(values, positions, top, bottom, axisOffset);
        }
    }

    public static class BottomAlignedAxisTicksRendererComponent extends AxisTicksRendererComponent {
        @Override
        public void internalMeasure(float extent) {
            measuredWidth = 0;
            measuredHeight = (int) extent;
        }

        @Override
        public void updateTicks(FloatValues values, FloatValues positions, float extent,
                                final int measuredWidth, final int measuredHeight,
                                final float axisOffset) {
            // The bottom value is passed as the helper's top argument, so each segment runs from
            // the bottom edge upward. For example, height 10 and extent 4 give y from 10 to 6.
            final float bottom = measuredHeight, top = bottom - extent;
            updateHorizontalTicks(values, positions, bottom, top, axisOffset);
        }
    }
}
