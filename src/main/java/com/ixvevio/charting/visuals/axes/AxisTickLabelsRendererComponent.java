/*
 * Lays out and paints an axis's tick labels through an off-screen canvas texture. A subclass's
 * measureTickLabels turns label strings into TickLabel objects and records the axis thickness they
 * need. placeTickLabels must run afterwards, because it reads tickLabels; it writes one rectangle
 * per label into labelRects, centred on that label's major tick coordinate. onDraw then paints
 * each label whose index is in labelsToDraw into its rectangle, honouring the style's gravity and
 * margins, and copies the texture over the viewport. The horizontal variant spreads labels along x
 * and the vertical variant along y.
 */
package com.ixvevio.charting.visuals.axes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.TextPaint;
import android.view.Gravity;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.numerics.tickCoordinatesProviders.TickCoordinatesProviderBase;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ResourceId;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisTickLabelsRendererComponent extends AxisRendererComponent {
    public final TextPaint textPaint = new TextPaint();
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final ResourceId textureId = new ResourceId();
    /**
     * Index i here matches positions[i] in the major tick coordinates and the four floats at 4*i
     * in labelRects.
     */
    public final ArrayList<TickLabel> tickLabels = new ArrayList<>();
    /**
     * Indices into tickLabels. Only the labels listed here are painted, and in this order.
     */
    public final IntegerValues labelsToDraw = new IntegerValues();
    /**
     * Flat array of four floats per label: left, top, right, bottom.
     */
    public final FloatValues labelRects = new FloatValues();

    @Override
    public void dispose() {
        TickLabel.disposeAll(tickLabels);
        labelsToDraw.disposeItems();
        labelRects.disposeItems();
    }

    public abstract void measureTickLabels(final List<CharSequence> labels, TextPaint textPaint, Paint.FontMetricsInt fontMetrics, final AxisTickLabelStyle style);

    public abstract void placeTickLabels(final int measuredWidth, final int measuredHeight, final IAxis axis);

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        // With nothing to draw, the method returns early, so no texture is fetched or created.
        if (labelsToDraw.size() > 0) {
            int width = renderContext.getViewportWidth();
            int height = renderContext.getViewportHeight();

            // Reuses the texture stored under textureId when the helper returns one. Otherwise a
            // viewport-sized texture is created and stored under that id, so the next frame can
            // reuse it.
            ICanvasTexture2D canvasTexture = TextAppearanceConfig.tryGetTextureWithSize(assetManager, textureId,
                    width, height, ICanvasTexture2D.class);
            if (canvasTexture == null) {
                canvasTexture = assetManager.createCanvasTexture(width, height);
                assetManager.storeResource(textureId, canvasTexture);
            }

            // First runs tickLabelsDrawer on the texture's canvas, then copies the finished
            // texture over the whole viewport at the origin.
            renderContext.drawCanvasTexture(canvasTexture, tickLabelsDrawer);
            renderContext.drawTexture(canvasTexture, 0, 0, width, height);
        }
    }

    public final Action1<Canvas> tickLabelsDrawer = new Action1<Canvas>() {
        @Override
        public void execute(final Canvas canvas) {
            // clear texture
            canvas.drawColor(0x0000000, PorterDuff.Mode.CLEAR);

            int tickLabelIndex;
            final int count = labelsToDraw.size();
            final int[] tickLabelIndices = labelsToDraw.getItemsArray();
            final float[] rects = labelRects.getItemsArray();

            for (int i = 0; i < count; i++) {
                tickLabelIndex = tickLabelIndices[i];
                final TickLabel tickLabel = tickLabels.get(tickLabelIndex);

                // Rectangles are indexed by label index, not by draw order. For example, label 3
                // reads rects[12] to rects[15].
                final int rectOffset = tickLabelIndex << 2;
                final float left = rects[rectOffset], top = rects[rectOffset + 1];
                final float right = rects[rectOffset + 2], bottom = rects[rectOffset + 3];

                final int gravity = tickLabel.style.gravity;
                final float width = tickLabel.layout.getWidth();

                float x, y;
                // TOP places the layout topMargin below the rectangle top. BOTTOM ends it
                // bottomMargin above the rectangle bottom. Any other vertical gravity centres it
                // and ignores both margins; for example, top 0, bottom 40 and layout height 20
                // give y = 10.
                switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.TOP:
                        y = top + tickLabel.style.topMargin;
                        break;
                    case Gravity.BOTTOM:
                        y = bottom - tickLabel.getLayoutHeight() - tickLabel.style.bottomMargin;
                        break;
                    default:
                        y = (top + bottom - tickLabel.getLayoutHeight()) / 2;
                        break;
                }

                // For example, left 100, right 160 and layout width 40 give x = 110 when centred.
                // LEFT with leftMargin 4 gives x = 104. RIGHT with rightMargin 2 gives x = 118.
                switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.LEFT:
                        x = left + tickLabel.style.leftMargin;
                        break;
                    case Gravity.RIGHT:
                        x = right - width - tickLabel.style.rightMargin;
                        break;
                    default:
                        x = (left + right - width) / 2;
                }

                // save the canvas state, move to label position and draw
                canvas.save();
                // The finally block restores the canvas even if drawing throws, so one label's
                // translation never carries over to the next.
                try {
                    canvas.translate(x, y);
                    tickLabel.layout.draw(canvas);
                } finally {
                    canvas.restore();
                }
            }
        }
    };

    public static class HorizontalAxisTickLabelsRendererComponent extends AxisTickLabelsRendererComponent {
        @Override
        public void measureTickLabels(final List<CharSequence> labels,
                                      final TextPaint textPaint,
                                      final Paint.FontMetricsInt fontMetrics,
                                      final AxisTickLabelStyle style) {
            // The axis height is the tallest label, truncated to int. Width is left at 0.
            final int count = labels.size();
            tickLabels.ensureCapacity(count);

            float maxHeight = 0;
            for (int i = 0; i < count; i++) {
                final TickLabel tickLabel = TickLabel.create(labels.get(i), textPaint, style);
                maxHeight = Math.max(tickLabel.getHeight(), maxHeight);

                tickLabels.add(tickLabel);
            }

            measuredWidth = 0;
            measuredHeight = (int) maxHeight;
        }

        @Override
        public void placeTickLabels(final int measuredWidth, final int measuredHeight, final IAxis axis) {
            // positions[i] is read for every label, so the major coordinates must hold at least as
            // many entries as tickLabels.
            final TickCoordinatesProviderBase tickCoordinatesProvider = (TickCoordinatesProviderBase) axis.getTickCoordinatesProvider();

            final float[] positions = tickCoordinatesProvider.tickCoordinates.majorCoordinates.getItemsArray();
            final int count = tickLabels.size();

            labelRects.setSize(count * 4);
            final float[] rects = labelRects.getItemsArray();

            // Every rectangle spans the full measured height, so vertical gravity acts over that
            // whole band.
            final float top = 0f, bottom = measuredHeight;

            final boolean autoFitLabels = axis.getAutoFitMarginalLabels();
            final float axisOffset = axis.getAxisOffset();
            for (int i = 0, rectIndex = 0; i < count; i++) {
                // The axis offset moves the tick coordinate into this component's local space, and
                // the cast truncates toward zero.
                final int position = (int) (positions[i] - axisOffset);
                final float halfWidth = (float) tickLabels.get(i).getWidth() / 2;

                float currentRight = position + halfWidth;
                float currentLeft = position - halfWidth;
                // Pushes edge labels back inside [0, measuredWidth]. With width 500 and a 60-wide
                // label at 10, the rectangle [-20, 40] moves to [0, 60]. At 490, [460, 520] moves
                // to [440, 500]. If a label is wider than the axis, the right-edge shift is
                // applied last, so its left edge goes negative.
                if (autoFitLabels) {
                    if (currentLeft < 0) {
                        final float delta = -currentLeft;
                        currentLeft += delta;
                        currentRight += delta;
                    }
                    if (currentRight > measuredWidth) {
                        final float delta = currentRight - measuredWidth;
                        currentLeft -= delta;
                        currentRight -= delta;
                    }
                }

                rects[rectIndex++] = currentLeft;
                rects[rectIndex++] = top;
                rects[rectIndex++] = currentRight;
                rects[rectIndex++] = bottom;
            }
        }
    }

    public static class VerticalAxisTickLabelsRendererComponent extends AxisTickLabelsRendererComponent {
        @Override
        public void measureTickLabels(final List<CharSequence> labels,
                                      final TextPaint textPaint,
                                      final Paint.FontMetricsInt fontMetrics,
                                      final AxisTickLabelStyle style) {
            // Mirrors the horizontal case: the axis width is the widest label, truncated to int,
            // and height stays 0.
            final int count = labels.size();
            tickLabels.ensureCapacity(count);

            float maxWidth = 0;
            for (int i = 0; i < count; i++) {
                final TickLabel tickLabel = TickLabel.create(labels.get(i), textPaint, style);
                maxWidth = Math.max(tickLabel.getWidth(), maxWidth);

                tickLabels.add(tickLabel);
            }

            measuredWidth = (int) maxWidth;
            measuredHeight = 0;
        }

        @Override
        public void placeTickLabels(final int measuredWidth, final int measuredHeight, final IAxis axis) {
            final TickCoordinatesProviderBase tickCoordinatesProvider = (TickCoordinatesProviderBase) axis.getTickCoordinatesProvider();

            final float[] positions = tickCoordinatesProvider.tickCoordinates.majorCoordinates.getItemsArray();
            final int count = tickLabels.size();

            labelRects.setSize(count * 4);
            final float[] rects = labelRects.getItemsArray();

            // Every rectangle spans the full measured width; only top and bottom vary per label.
            final float left = 0f, right = measuredWidth;

            final boolean autoFitLabels = axis.getAutoFitMarginalLabels();
            final float axisOffset = axis.getAxisOffset();
            for (int i = 0, rectIndex = 0; i < count; i++) {
                final int position = (int) (positions[i] - axisOffset);
                final float halfHeight = (float) tickLabels.get(i).getHeight() / 2;

                float currentBottom = position + halfHeight;
                float currentTop = position - halfHeight;
                // Same clamping as the horizontal case, but applied to [0, measuredHeight]. The
                // bottom-edge shift is applied last.
                if (autoFitLabels) {
                    if (currentTop < 0) {
                        final float delta = -currentTop;
                        currentTop += delta;
                        currentBottom += delta;
                    }
                    if (currentBottom > measuredHeight) {
                        final float delta = currentBottom - measuredHeight;
                        currentTop -= delta;
                        currentBottom -= delta;
                    }
                }

                rects[rectIndex++] = left;
                rects[rectIndex++] = currentTop;
                rects[rectIndex++] = right;
                rects[rectIndex++] = currentBottom;
            }
        }
    }
}
