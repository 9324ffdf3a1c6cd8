/*
 * Measures, places and draws an axis's tick marks and tick labels through two components chosen
 * from the axis's resolved side. attachTo picks the components, and measure sizes them and returns
 * the axis thickness. layout refreshes tick coordinates and fills the components' line and label
 * buffers, and onDraw draws both. Detaching disposes the components but keeps the objects.
 */
package com.ixvevio.charting.visuals.axes;

import android.graphics.Paint;
import android.text.TextPaint;

import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinatesProviderBase;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.Collections;
import java.util.List;

/**
 * Draws an axis's major and minor ticks and its tick labels. The ticks sit on the axis's edge
 * next to the series area, the labels fill the rest of the axis.
 */
public class DefaultAxisRenderer implements IAxisRenderer {
    /**
     * When null, measure and layout return at once.
     */
    public IAxis axis;
    /**
     * Both stay null until onAxisLayoutChanged runs with an axis; after that they are only
     * replaced, never set back to null.
     */
    public AxisTicksRendererComponent ticks;
    public AxisTickLabelsRendererComponent labels;

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxis.class);
        // Components are chosen as soon as the axis is known, so measure and onDraw have something
        // to work on.
        onAxisLayoutChanged();
    }

    @Override
    public void detach() {
        dispose();
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    /** Where the axis sits: Auto puts an X axis at the bottom and a Y axis on the right. */
    public static AxisAlignment resolveAlignment(IAxis axis) {
        final AxisAlignment alignment = axis.getAxisAlignment();
        // Center is handled like Auto here. A vertical X axis resolves to Left, a vertical Y axis
        // to Right, and any horizontal axis to Bottom.
        if (alignment == null || alignment == AxisAlignment.Auto || alignment == AxisAlignment.Center) {
            if (axis.isHorizontalAxis()) return AxisAlignment.Bottom;
            return axis.isXAxis() ? AxisAlignment.Left : AxisAlignment.Right;
        }
        return alignment;
    }

    /** Picks the tick and label components for the axis's side. */
    public void onAxisLayoutChanged() {
        // The old components are disposed before new ones replace them.
        dispose();
        if (axis == null) return;
        // Ticks face the series area: Left gets right-aligned ticks, Top bottom-aligned, Bottom
        // top-aligned, and Right (the only other resolved value) left-aligned.
        switch (resolveAlignment(axis)) {
            case Left:
                ticks = new AxisTicksRendererComponent.RightAlignedAxisTicksRendererComponent();
                break;
            case Top:
                ticks = new AxisTicksRendererComponent.BottomAlignedAxisTicksRendererComponent();
                break;
            case Bottom:
                ticks = new AxisTicksRendererComponent.TopAlignedAxisTicksRendererComponent();
                break;
            default:
                ticks = new AxisTicksRendererComponent.LeftAlignedAxisTicksRendererComponent();
                break;
        }
        labels = axis.isHorizontalAxis()
                ? new AxisTickLabelsRendererComponent.HorizontalAxisTickLabelsRendererComponent()
                : new AxisTickLabelsRendererComponent.VerticalAxisTickLabelsRendererComponent();
    }

    /**
     * Measures ticks and labels; returns the axis's size across its direction.
     */
    public int measure() {
        if (axis == null || ticks == null) return 0;
        // Tick depth is the major tick length, or zero when major ticks are off, even if minor
        // ticks are drawn.
        ticks.internalMeasure(axis.getDrawMajorTicks() ? axis.getMajorTickLineLength() : 0);
        labels.dispose();
        // Reset so that hidden labels add nothing to the axis size.
        labels.measuredWidth = labels.measuredHeight = 0;
        if (axis.getDrawLabels()) {
            final TextPaint textPaint = labels.textPaint;
            final FontStyle style = axis.getTickLabelStyle();
            // Without a tick label style, the paint keeps its previous settings.
            if (style != null) {
                textPaint.setTextSize(style.textSize);
                textPaint.setColor(style.textColor);
                textPaint.setTypeface(style.typeface);
                textPaint.setAntiAlias(style.antiAliasing);
            }
            textPaint.getFontMetricsInt(labels.fontMetrics);
            labels.measureTickLabels(tickLabels(axis), textPaint, labels.fontMetrics, axis.getAxisTickLabelStyle());
        }
        // Example: a horizontal axis with 6-pixel ticks and 14-pixel labels measures 20.
        return axis.isHorizontalAxis()
                ? ticks.measuredHeight + labels.measuredHeight
                : ticks.measuredWidth + labels.measuredWidth;
    }

    private static List<CharSequence> tickLabels(IAxis axis) {
        final ILabelProvider labelProvider = axis.getLabelProvider();
        if (labelProvider == null) return Collections.emptyList();
        return labelProvider.getFormattedTickLabels();
    }

    /**
     * Places ticks and labels in an axis area of width by height pixels.
     */
    public void layout(int width, int height) {
        if (axis == null || ticks == null) return;
        if (axis.getTickCoordinatesProvider() == null) return;
        // Tick coordinates are refreshed before they are read below. The cast needs the provider
        // to be a TickCoordinatesProviderBase.
        axis.getTickCoordinatesProvider().update();
        final TickCoordinatesProviderBase coordinatesProvider = (TickCoordinatesProviderBase) axis.getTickCoordinatesProvider();
        final float axisOffset = axis.getAxisOffset();
        ticks.majorTickPen = axis.getMajorTickLineStyle();
        ticks.minorTickPen = axis.getMinorTickLineStyle();
        final FloatValues majorCoordinates = coordinatesProvider.tickCoordinates.majorCoordinates;
        final FloatValues minorCoordinates = coordinatesProvider.tickCoordinates.minorCoordinates;
        // A tick kind that is turned off has its buffer emptied, so no old lines are drawn.
        if (axis.getDrawMajorTicks()) {
            ticks.updateTicks(ticks.majorTickLines, majorCoordinates, axis.getMajorTickLineLength(), width, height, axisOffset);
        } else {
            ticks.majorTickLines.clear();
        }
        if (axis.getDrawMinorTicks()) {
            ticks.updateTicks(ticks.minorTickLines, minorCoordinates, axis.getMinorTickLineLength(), width, height, axisOffset);
        } else {
            ticks.minorTickLines.clear();
        }

        labels.labelsToDraw.clear();
        // Labels are placed only when there are no more labels than major ticks; otherwise none
        // are drawn after this layout.
        if (axis.getDrawLabels() && labels.tickLabels.size() <= majorCoordinates.size()) {
            labels.placeTickLabels(width, height, axis);
            cullLabels(axis.getIsLabelCullingEnabled(), axis.isHorizontalAxis());
        }
    }

    /** Chooses the labels to draw: all, or with culling those that don't overlap a drawn one. */
    private void cullLabels(boolean cull, boolean horizontal) {
        final float[] rects = labels.labelRects.getItemsArray();
        // Starting from an empty range lets the first label through.
        float lastLow = Float.MAX_VALUE, lastHigh = -Float.MAX_VALUE;
        for (int i = 0, count = labels.tickLabels.size(); i < count; i++) {
            // Four floats per label, read as x at offsets 0 and 2 and y at 1 and 3; the span along
            // the axis is used.
            final float start = horizontal ? rects[i * 4] : rects[i * 4 + 1];
            final float end = horizontal ? rects[i * 4 + 2] : rects[i * 4 + 3];
            final float low = Math.min(start, end), high = Math.max(start, end);
            // Only the last drawn label is compared. Spans 0–30, 20–50 and 40–70 draw the first
            // and third. Spans that only touch, such as 0–30 and 30–60, both draw.
            if (cull && low < lastHigh && high > lastLow) continue;
            labels.labelsToDraw.add(i);
            lastLow = low;
            lastHigh = high;
        }
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        // Null only before an axis was first attached; labels is set together with ticks.
        if (ticks == null) return;
        ticks.onDraw(renderContext, assetManager);
        labels.onDraw(renderContext, assetManager);
    }

    /** The label texture belongs to the old surface; it is made again on the next draw. */
    @Override
    public void onRenderSurfaceChanged() {
    }

    @Override
    public void dispose() {
        // The null checks let dispose run before any components exist, such as on detach without
        // an axis.
        if (ticks != null) ticks.dispose();
        if (labels != null) labels.dispose();
    }
}
