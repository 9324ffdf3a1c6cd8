/*
 * Measures and draws an axis title as Android text. measure builds a centred StaticLayout from the
 * axis's title and title style and returns its height. layout records the area and the side the
 * title sits on, and onDraw passes the drawing to TitleDrawer. TitleDrawer paints the text into a
 * canvas texture the size of the viewport, kept in the asset manager, and then draws that texture
 * over the viewport. measure must run after attachTo and after each onAxisLayoutChanged, because
 * both drop the layout and onDraw draws nothing without one.
 */
package com.ixvevio.charting.visuals.axes;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ResourceId;

/**
 * Draws an axis's title beside its labels; a vertical axis's title is turned a quarter.
 */
public class DefaultAxisTitleRenderer implements IAxisTitleRenderer {
    /**
     * Null while detached; isAttached and measure both test it.
     */
    public IAxis axis;
    public final TitleDrawer titleDrawer = new TitleDrawer();

    @Override
    public void attachTo(IServiceContainer services) {
        axis = services.getService(IAxis.class);
        // Drops any layout made for a previous axis, so nothing is drawn until measure runs again.
        onAxisLayoutChanged();
    }

    @Override
    public void detach() {
        titleDrawer.dispose();
        axis = null;
    }

    @Override
    public boolean isAttached() {
        return axis != null;
    }

    public void onAxisLayoutChanged() {
        titleDrawer.layout = null;
    }

    /**
     * Lays the title out; returns its size across the axis (0 without a title).
     */
    public int measure() {
        // Cleared first so that an axis with no title, or no axis, draws nothing instead of a
        // stale title.
        titleDrawer.layout = null;
        if (axis == null) return 0;
        final CharSequence title = axis.getAxisTitle();
        if (title == null || title.length() == 0) return 0;
        final TextPaint paint = titleDrawer.paint;
        final FontStyle style = axis.getTitleStyle();
        // With no style, the paint keeps whatever settings it had from an earlier measure.
        if (style != null) {
            paint.setTextSize(style.textSize);
            paint.setColor(style.textColor);
            paint.setTypeface(style.typeface);
            paint.setAntiAlias(style.antiAliasing);
        }
        // Rounded up so the text fits: a desired width of 10.3 px gives 11.
        final int width = (int) Math.ceil(Layout.getDesiredWidth(title, paint));
        // Math.max keeps the layout width at least one pixel, even when the text measures zero
        // wide.
        titleDrawer.layout = new StaticLayout(title, paint, Math.max(width, 1), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        titleDrawer.vertical = !axis.isHorizontalAxis();
        // The height is the size across the axis in both orientations, because a vertical title is
        // turned so that its height runs across the axis.
        return titleDrawer.layout.getHeight();
    }

    /** Places the title in the axis area of width by height pixels, on its outer side. */
    public void layout(int width, int height, boolean outerSideIsStart) {
        titleDrawer.areaWidth = width;
        titleDrawer.areaHeight = height;
        titleDrawer.atStart = outerSideIsStart;
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        titleDrawer.onDraw(renderContext, assetManager);
    }

    @Override
    public void onRenderSurfaceChanged() {
    }

    @Override
    public void dispose() {
        titleDrawer.dispose();
    }

    public static final class TitleDrawer implements IDrawable, IDisposable {
        public final TextPaint paint = new TextPaint();
        public final ResourceId textureId = new ResourceId();
        public StaticLayout layout;
        public boolean vertical;
        public boolean atStart;
        public int areaWidth;
        public int areaHeight;

        private final Action1<Canvas> drawer = new Action1<Canvas>() {
            @Override
            public void execute(Canvas canvas) {
                // The texture is reused between frames, so the old title is wiped first.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                final StaticLayout layout = TitleDrawer.this.layout;
                final int textWidth = layout.getWidth(), textHeight = layout.getHeight();
                canvas.save();
                try {
                    if (vertical) {
                        // After rotate(-90) the text runs upward from the origin and its height
                        // runs to the right. x = areaWidth - textHeight puts the text against the
                        // far edge. The y origin centres it: with areaHeight 300 and textWidth
                        // 100, the text spans from 200 up to 100.
                        final float x = atStart ? 0 : areaWidth - textHeight;
                        canvas.translate(x, (areaHeight + textWidth) / 2f);
                        canvas.rotate(-90);
                    } else {
                        // Centred along the axis, placed against the top edge or flush with the
                        // bottom edge.
                        final float y = atStart ? 0 : areaHeight - textHeight;
                        canvas.translate((areaWidth - textWidth) / 2f, y);
                    }
                    layout.draw(canvas);
                } finally {
                    // Restored in finally so that the translation and rotation never stay on the
                    // canvas if drawing throws.
                    canvas.restore();
                }
            }
        };

        @Override
        public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            // Skips drawing when there is no measured layout or the area is empty.
            if (layout == null || areaWidth <= 0 || areaHeight <= 0) return;
            final int width = renderContext.getViewportWidth(), height = renderContext.getViewportHeight();
            // Looks for a texture stored under textureId with the viewport's size. If none is
            // returned, a new one is created and stored under the same id.
            ICanvasTexture2D texture = com.ixvevio.core.utility.TextAppearanceConfig.tryGetTextureWithSize(
                    assetManager, textureId, width, height, ICanvasTexture2D.class);
            if (texture == null) {
                texture = assetManager.createCanvasTexture(width, height);
                assetManager.storeResource(textureId, texture);
            }
            // The title is first drawn into the texture, which is then drawn over the whole
            // viewport from its top left corner.
            renderContext.drawCanvasTexture(texture, drawer);
            renderContext.drawTexture(texture, 0, 0, width, height);
        }

        @Override
        public void dispose() {
            // After this, onDraw draws nothing until measure builds a layout again.
            layout = null;
        }
    }
}
