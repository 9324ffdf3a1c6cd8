/*
 * Renders one frame of a chart surface onto a 2D render context. onDraw takes the surface's read
 * lock and opens a RenderPassState. renderPass checks that the surface has a render surface, axes
 * and managers. layoutAndRange then auto-ranges the axes, lays out the chart, and resolves series
 * and annotations against their axes while SeriesLockGuard and AxisLockGuard hold read locks.
 * Next, every axis and series is updated, and drawSurfaceContent paints the background, the
 * series-area content, the border and the outer axes in a fixed order. Setup problems are recorded
 * as errors or messages on the RenderPassState, and exceptions are logged and end the pass.
 */
package com.ixvevio.charting.visuals.rendering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.viewportManagers.ViewportManagerBase2D;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.AnnotationSurfaceEnum;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IPixelTexture2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.IRenderSurfaceRenderer;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.RegionRenderContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;

public final class RenderSurfaceRenderer implements IRenderSurfaceRenderer{

    /**
     * The chart whose axes, series, managers and annotations are read on every pass; its lock also
     * guards each onDraw call.
     */
    public final IIxveVioSurface surface;
    /**
     * Holds the cached background texture's resource id and the key it was built for.
     * onSurfaceAttached sets it to null on transparent surfaces, which skips the background step
     * in drawSurfaceContent.
     */
    public SurfaceRenderState backgroundCache;

    /**
     * Reused each frame to draw inside the renderable-series area, in coordinates local to that
     * area.
     */
    public final RegionRenderContextWrapper regionContext = new RegionRenderContextWrapper();
    /**
     * Collects render operations that axes queue while drawing inside the series area. These are
     * drawn and disposed once per frame.
     */
    public final RenderOperationLayers operationLayers = new RenderOperationLayers();
    /**
     * Scratch list for deferring selected series within one frame. It is emptied in a finally
     * block, so it is always empty between frames.
     */
    public final ArrayList<IRenderableSeries> selectedSeries = new ArrayList<>();
    /**
     * Four line segments of x1, y1, x2, y2 each, reused for the series-area border so no array is
     * allocated per frame.
     */
    public final float[] linePoints = new float[16];
    /**
     * Copied from the attached render surface. onDraw passes it into every RenderPassState, and
     * updateAnnotations reads it back from there.
     */
    public boolean supportsTransparency;
    /**
     * Set by onSurfaceAttached; renderPass reads the surface's own getRenderSurface instead of
     * this field.
     */
    public IRenderSurface renderSurface;

    public RenderSurfaceRenderer(IIxveVioSurface surface) {
        this.surface = surface;
    }

    /**
     * Runs under the surface's read lock so the chart is not changed mid-frame. Any exception from
     * the pass is logged and swallowed, and the lock is released in finally in every case.
     */
    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        final Lock lock = surface.getLock().readLock();
        lock.lock();
        try {
            // The pass state is auto-closed after renderPass returns or throws, so each frame
            // starts with a fresh error and message list.
            try (RenderPassState renderPassState = new RenderPassState(supportsTransparency)) {
                renderPass(renderContext, assetManager, renderPassState);
            } catch (Exception e) {
                Log.e("Exception", null, e);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Checks preconditions in a fixed order, and only the first failure is recorded, so a surface
     * missing both axes and a layout manager reports only the axes error. When all checks pass,
     * layout and ranging must succeed before any axis or series is updated or anything is drawn.
     */
    public void renderPass(final IRenderContext2D renderContext,
                           final IAssetManager2D assetManager,
                           final RenderPassState renderPassState) {
        final IIxveVioSurface surface = this.surface;
        final IRenderSurface renderSurface = surface.getRenderSurface();
        final ArrayList<IAxis> xAxes = surface.getXAxes();
        final ArrayList<IAxis> yAxes = surface.getYAxes();
        final IViewportManager viewportManager = surface.getViewportManager();
        final ILayoutManager layoutManager = surface.getLayoutManager();
        boolean renderValid = true;

        if (renderSurface == null) {
            renderValid = false;
            renderPassState.errors.add("IxveVioSurface.RenderSurface is null. Please ensure either the default RenderSurface is set, or a custom one has been assigned to IxveVioSurface.RenderSurface");
        } else if (xAxes == null || yAxes == null) {
            renderValid = false;
            renderPassState.errors.add("IxveVioSurface.XAxes or IxveVioSurface.YAxes property is null. Please ensure that the IxveVioSurface.XAxes and IxveVioSurface.YAxes properties have been set, e.g. check for binding errors if using MVVM");
        } else if (xAxes.isEmpty()) {
            renderValid = false;
            renderPassState.errors.add("IxveVioSurface has no XAxes. Please ensure IxveVioSurface.XAxis is set, or IxveVioSurface.XAxes has at least one axis");
        } else if (yAxes.isEmpty()) {
            renderValid = false;
            renderPassState.errors.add("IxveVioSurface has no YAxes. Please ensure IxveVioSurface.YAxis is set, or IxveVioSurface.YAxes has at least one axis");
        } else if (viewportManager == null) {
            renderValid = false;
            renderPassState.errors.add("IxveVioSurface.ViewportManager is null. Please ensure either the default ViewportManager is set, or a custom one has been assigned to IxveVioSurface.ViewportManager");
        } else if (layoutManager == null) {
            renderValid = false;
            renderPassState.errors.add("IxveVioSurface.LayoutManager is null. Please ensure either the default LayoutManager is set, or a custom one has been assigned to IxveVioSurface.LayoutManager");
        }

        boolean renderStateValid;

        if (renderValid) {
            // The surface's update suspender stays open for the whole layout, update and draw
            // sequence and closes when this try block exits.
            try (UpdateSuspender ignored = surface.suspendUpdates()) {
                renderStateValid = layoutAndRange(surface, renderPassState,
                        renderContext.getViewportWidth(), renderContext.getViewportHeight());

                if (renderStateValid) {
                    // X axes, then Y axes, then series are updated, after layoutAndRange has set
                    // the render size on the pass state.
                    updateAll(surface.getXAxes(), assetManager, renderPassState);
                    updateAll(surface.getYAxes(), assetManager, renderPassState);
                    updateAll(surface.getRenderableSeries(), assetManager, renderPassState);

                    drawSurfaceContent(renderContext, assetManager);
                }
            } catch (Exception e) {
                Log.e("Exception", null, e);
            }
        }
    }

    /**
     * Draws in layers so later ones paint over earlier ones: cached background, series-area fill,
     * axis content inside the region, unselected series, selected series, border, then the outer
     * axes. onIxveVioRendered is called with 0, 1, 2 and 3 between these layers, so listeners can
     * tell which stage was reached.
     */
    public final void drawSurfaceContent(IRenderContext2D renderContext,
                                         IAssetManager2D assetManager) {

        surface.onIxveVioRendered(renderContext, assetManager, 0);

        if (backgroundCache != null) {
            ITexture2D texture;
            final Drawable background = backgroundCache.surface.getBackground();
            final int width = backgroundCache.surface.getWidth();
            final int height = backgroundCache.surface.getHeight();

            // Builds a key from the background drawable's hash, width and height. For example,
            // with no background and a 100 by 50 surface, the key is 0*31+100 = 100, then
            // 100*31+50 = 3150.
            int zIndex = background == null ? 0 : background.hashCode();

            zIndex = zIndex * 31 + width;
            zIndex = zIndex * 31 + height;

            texture = TextAppearanceConfig.tryGetTextureWithSize(assetManager,
                    backgroundCache.resourceId,
                    width, height, ITexture2D.class);

            // The texture is rebuilt when the asset manager has none stored under the resource id,
            // or when the background or size changed since it was built.
            if (texture == null || backgroundCache.zIndex != zIndex) {
                final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                final IPixelTexture2D tx;
                try {
                    final Canvas canvas = new Canvas(bitmap);

                    if (background != null) {
                        // A new drawable is made from the constant state and mutated, so the
                        // bounds set here leave the view's own background drawable untouched.
                        final Drawable backgroundDrawable = background.getConstantState().newDrawable().mutate();
                        backgroundDrawable.setBounds(0, 0, width, height);
                        backgroundDrawable.draw(canvas);
                    }

                    tx = assetManager.createTexture(bitmap);
                } finally {
                    // The bitmap is recycled whether or not texture creation succeeds; if
                    // createTexture throws, nothing is stored and the exception propagates to
                    // renderPass.
                    bitmap.recycle();
                }
                assetManager.storeResource(backgroundCache.resourceId, tx);
                // The key is recorded only after the new texture is stored, so a failed rebuild is
                // retried on the next frame.
                backgroundCache.zIndex = zIndex;

                texture = tx;
            }
            renderContext.drawSprite(texture, 0, 0);
        }

        surface.onIxveVioRendered(renderContext, assetManager, 1);

        final Rect seriesArea = surface.getRenderableSeriesArea().getLayoutRect();

        // From here until onEndDrawing, drawing through renderRegion is confined to the series
        // area, and its origin is that area's top-left corner.
        regionContext.onBeginDrawing(renderContext, seriesArea, true);

        final RegionRenderContextWrapper renderRegion = regionContext;
        final int rwidth = renderRegion.viewportWidth;
        final int rheight = renderRegion.viewportHeight;

        final BrushStyle renderableSeriesAreaFillStyle = surface.getRenderableSeriesAreaFillStyle();
        if (renderableSeriesAreaFillStyle != null && renderableSeriesAreaFillStyle.isVisible()) {
            // Fills the whole series area from the region-local origin, below axis content and
            // series.
            renderRegion.fillRect(0, 0, rwidth, rheight, assetManager.createBrush(renderableSeriesAreaFillStyle));
        }

        try {
            ArrayList<IAxis> axes = surface.getXAxes();
            for (int i = 0, size = axes.size(); i < size; i++) {
                // Uses the three-argument onDraw that queues work into operationLayers; the outer
                // axis drawing happens later through drawAxes.
                axes.get(i).onDraw(renderRegion, assetManager, operationLayers);
            }

            axes = surface.getYAxes();
            for (int i = 0, size = axes.size(); i < size; i++) {
                axes.get(i).onDraw(renderRegion, assetManager, operationLayers);
            }
        } finally {
            // Draw the render operations collected by the axes
            operationLayers.onDraw(renderRegion, assetManager);
            // Runs in finally, so operations queued before an axis throws are still drawn and
            // released before the exception leaves this method.
            operationLayers.dispose();
        }

        final ArrayList<IRenderableSeries> renderableSeries = surface.getRenderableSeries();
        if (!TextAppearanceConfig.isNullOrEmpty(renderableSeries)) {
            try {
                // Unselected series are drawn immediately in collection order, and selected ones
                // are held back. For example, with A selected and B, C not, the draw order is B,
                // C, A. Null entries are skipped.
                for (int i = 0, size = renderableSeries.size(); i < size; i++) {
                    IRenderableSeries series = renderableSeries.get(i);
                    if (series != null) {
                        if (series.getIsSelected()) {
                            selectedSeries.add(series);
                        } else {
                            series.onDraw(renderRegion, assetManager);
                        }
                    }
                }

                // Draw selected series above others
                final ArrayList<IRenderableSeries> itemList = selectedSeries;
                for (int i = 0, size = itemList.size(); i < size; i++) {
                    itemList.get(i).onDraw(renderRegion, assetManager);
                }
            } finally {
                // Clears the deferred list even if a series throws, so no series carries over into
                // the next frame.
                selectedSeries.clear();
            }
        }

        final PenStyle renderableSeriesAreaBorderStyle = surface.getRenderableSeriesAreaBorderStyle();
        if (renderableSeriesAreaBorderStyle != null && renderableSeriesAreaBorderStyle.isVisible()) {
            final IPen2D pen = assetManager.createPen(renderableSeriesAreaBorderStyle);
            // Lines are inset by half the pen thickness so the whole stroke lies inside the
            // region. With thickness 2 on a 100 by 50 area: top at y=1, bottom at y=49, left at
            // x=1 and right at x=99, with the sides spanning y=1 to 49.
            final float lineWidthHalf = pen.getThickness() / 2;
            final float[] points = linePoints;

            points[0] = 0;
            points[1] = lineWidthHalf;
            points[2] = rwidth;
            points[3] = lineWidthHalf;

            points[4] = 0;
            points[5] = rheight - lineWidthHalf;
            points[6] = rwidth;
            points[7] = rheight - lineWidthHalf;

            points[8] = lineWidthHalf;
            points[9] = lineWidthHalf;
            points[10] = lineWidthHalf;
            points[11] = rheight - lineWidthHalf;

            points[12] = rwidth - lineWidthHalf;
            points[13] = lineWidthHalf;
            points[14] = rwidth - lineWidthHalf;
            points[15] = rheight - lineWidthHalf;

            // Passes all 16 floats, meaning four separate segments, not a connected path.
            renderRegion.target.drawLines(points, 0, points.length, pen);
        }

        // Must close the region before the outer axes are drawn, because they use the unclipped
        // full render context.
        regionContext.onEndDrawing();

        surface.onIxveVioRendered(renderContext, assetManager, 2);

        final AxisCollection xAxes = surface.getXAxes();
        final AxisCollection yAxes = surface.getYAxes();

        // Outer axis drawing goes to the full context after the series, so it paints over any
        // series content that crosses the area edge.
        drawAxes(renderContext, assetManager, xAxes);
        drawAxes(renderContext, assetManager, yAxes);

        surface.onIxveVioRendered(renderContext, assetManager, 3);
    }

    /**
     * Must run before onDraw for the transparency flag and background cache to match the target
     * surface.
     */
    public void onSurfaceAttached(IRenderSurface target) {
        // Reattaching replaces the previous target and the previous background cache along with
        // it.
        renderSurface = target;
        supportsTransparency = target.supportsTransparency();

        // The background is cached as a texture only for surfaces without transparency support
        backgroundCache = supportsTransparency ? null : new SurfaceRenderState(surface);
    }

    /**
     * Shared stateless predicate; an axis passes only when it reports a valid visible range.
     */
    public static final Predicate<IAxis> validRangeAxisPredicate = new Predicate<IAxis>() {
        @Override
        public boolean select(IAxis axis) {
            return axis.hasValidVisibleRange();
        }
    };

    /**
     * Shared stateless predicate selecting series that have a data series assigned.
     */
    public static final Predicate<IRenderableSeries> hasDataSeriesPredicate = new Predicate<IRenderableSeries>() {
        @Override
        public boolean select(final IRenderableSeries series) {
            return series.hasDataSeries();
        }
    };

    /**
     * Only invalid axis ranges make this return false and add an error. A null or empty series
     * collection, or series without data, only adds messages, so a chart with valid ranges still
     * renders blank. For an empty collection, hasDataSeries stays false and both messages are
     * added.
     */
    public static boolean validateRenderState(final RenderableSeriesCollection renderableSeries,
                                              final AxisCollection xAxes, final AxisCollection yAxes,
                                              final RenderPassState renderPassState) {
        boolean renderReady = true;

        // check that all axes within IxveVioSurface are configured with a valid range
        final boolean axesRangesValid = TextAppearanceConfig.all(xAxes, validRangeAxisPredicate) &&
                TextAppearanceConfig.all(yAxes, validRangeAxisPredicate);

        if (!axesRangesValid) {
            renderReady = false;
            renderPassState.errors.add("VisibleRange on one or more X or Y Axes is null, zero or undefined.");
        }

        final boolean renderableSeriesCollectionValid = !TextAppearanceConfig.isNullOrEmpty(renderableSeries);
        boolean hasDataSeries = false;

        if (renderableSeriesCollectionValid) {
            hasDataSeries = TextAppearanceConfig.all(renderableSeries, hasDataSeriesPredicate);
        }

        if (!renderableSeriesCollectionValid) {
            renderPassState.messages.add("IxveVioSurface.RenderableSeries collection is null or empty. Please ensure that you have set some RenderableSeries with RenderableSeries.DataSeries assigned, or you have set Axis.VisibleRange for all axes in order to view a blank chart.");
        }

        if (!hasDataSeries) {
            renderPassState.messages.add("None of the IxveVioSurface.RenderableSeries has a DataSeries assigned");
        }

        return renderReady;
    }

    /**
     * Series data locks are held for the whole method, and axis parameter locks only while axes,
     * series and annotations are resolved. Both guards release in try-with-resources even if a
     * step throws. The viewport manager must be a ViewportManagerBase2D and the layout manager a
     * DefaultLayoutManager; otherwise the casts throw and renderPass logs the exception.
     */
    public static boolean layoutAndRange(final IIxveVioSurface surface, final RenderPassState renderPassState, final int viewportWidth, final int viewportHeight) throws Exception {
        final RenderableSeriesCollection renderableSeries = surface.getRenderableSeries();
        final AxisCollection xAxes = surface.getXAxes();
        final AxisCollection yAxes = surface.getYAxes();
        final IViewportManager viewportManager = surface.getViewportManager();
        final ILayoutManager layoutManager = surface.getLayoutManager();
        final AnnotationCollection annotations = surface.getAnnotations();

        try (SeriesLockGuard ignored = new SeriesLockGuard(renderableSeries)) {
            final int xAxesCount = xAxes.size();
            // Auto-ranging runs before validation, so an axis can gain a valid visible range from
            // its data before validateRenderState checks it.
            for(int i = 0; i < xAxesCount; ++i) {
                final IAxisCore xAxis = xAxes.get(i);
                ((ViewportManagerBase2D) viewportManager).tryPerformAutoRange(xAxis);
            }

            final int yAxesCount = yAxes.size();
            for(int i = 0; i < yAxesCount; ++i) {
                final IAxisCore yAxis = yAxes.get(i);
                ((ViewportManagerBase2D) viewportManager).tryPerformAutoRange(yAxis);
            }

            boolean renderReady;
            Size renderSurfaceSize;

            renderReady = validateRenderState(renderableSeries, xAxes, yAxes, renderPassState);

            if (renderReady) {
                suspendAxisUpdates(xAxes, yAxes, viewportManager);

                renderSurfaceSize = ((DefaultLayoutManager) layoutManager).onLayoutChart(viewportWidth, viewportHeight);
                // Both dimensions must be at least 2 pixels; for example, a layout result of 1 by
                // 300 fails and records the viewport-size error.
                renderReady = renderSurfaceSize.width >= 2 && renderSurfaceSize.height >= 2;

                if (!renderReady) {
                    renderPassState.errors.add("IxveVioSurface Viewport Size is not valid (e.g. 0 sized)");
                }

                if (renderReady) {
                    try (AxisLockGuard ignored1 = new AxisLockGuard(xAxes, yAxes, null)) {
                        // The render size is stored before axes update, so updateCore sees this
                        // frame's size.
                        renderPassState.renderSize = renderSurfaceSize;

                        // Axes are updated before series and annotations, so resolveSeriesAxes and
                        // updateAnnotations hand them axes already updated for this pass.
                        updateAxes(xAxes, renderPassState);
                        updateAxes(yAxes, renderPassState);

                        resolveSeriesAxes(renderableSeries, xAxes, yAxes, renderPassState);

                        updateAnnotations(annotations, xAxes, yAxes, renderPassState);
                    }
                }
            }

            return renderReady;
        }
    }

    /**
     * Calls updateCore on each axis in collection order.
     */
    public static void updateAxes(AxisCollection axes, RenderPassState renderPassState) {
        for(int i = 0, size = axes.size(); i < size; i++) {
            axes.get(i).updateCore(renderPassState);
        }
    }

    /**
     * Calls update with the same asset manager and pass state on each element in list order.
     */
    public static void updateAll(List<? extends IUpdatable> updatables, IAssetManager2D assetManager, RenderPassState renderPassState) {
        for(int i = 0, size = updatables.size(); i < size; ++i) {
            final IUpdatable updatable = updatables.get(i);
            updatable.update(assetManager, renderPassState);
        }
    }

    /**
     * Looks up each annotation's axes by id. Annotations whose axes both resolve are updated; for
     * each missing axis a message is added, showing the literal text null when the id itself is
     * null.
     */
    public static void updateAnnotations(AnnotationCollection annotations, AxisCollection xAxes, AxisCollection yAxes, RenderPassState renderPassState)
    {
        // check all XAxisId and YAxisId on annotations exist
        boolean hasBelowChartAnnotations = false;
        for(int i = 0; i < annotations.size(); ++i){
            final IAnnotation annotation = annotations.get(i);
            final String xAxisId = annotation.getXAxisId();
            final String yAxisId = annotation.getYAxisId();

            final IAxis xAxis = xAxes.getAxisById(xAxisId);
            final IAxis yAxis = yAxes.getAxisById(yAxisId);

            if (xAxis != null && yAxis != null) {
                annotation.update(xAxis, yAxis);
            } else {
                if (xAxis == null) {
                    renderPassState.messages.add(String.format("Could not draw an annotation of type %s. XAxis with Id == %s doesn't exist. Please ensure that the XAxisId property is set to a valid value.",
                            annotation.getClass().getSimpleName(), (xAxisId != null) ? xAxisId : "null"));
                }
                if (yAxis == null) {
                    renderPassState.messages.add(String.format("Could not draw an annotation of type %s. YAxis with Id == %s doesn't exist. Please ensure that the YAxisId property is set to a valid value.",
                            annotation.getClass().getSimpleName(), (yAxisId != null) ? yAxisId : "null"));
                }
            }

            // Counted whether or not the annotation's axes resolved, so an annotation with bad
            // axis ids still triggers the surface check below.
            hasBelowChartAnnotations |= (annotation.getAnnotationSurface() == AnnotationSurfaceEnum.BelowChart);
        }

        // At most one error is added, however many annotations use the below-chart surface.
        if (hasBelowChartAnnotations && !renderPassState.supportsTransparency) {
            renderPassState.errors.add("One of the annotations uses AnnotationSurfaceEnum.BelowChart which is not supported by RenderSurfaceGL. To fix this please try to use AnnotationSurfaceEnum.AboveChart for all annotations or switch to RenderSurface or GLTextureView by calling setRenderSurface() on chart instance");
        }
    }

    /**
     * A series is given its resolved axes and the pass state only when both ids resolve. Otherwise
     * one message is added per missing axis, and the series receives no pass data this frame.
     */
    public static void resolveSeriesAxes(final RenderableSeriesCollection renderableSeries, final AxisCollection xAxes, final AxisCollection yAxes, final RenderPassState renderPassState)
    {
        // check all XAxisId and YAxisId on renderableSeries exist
        final int renderableSeriesSize = renderableSeries.size();
        for(int i = 0; i < renderableSeriesSize; ++i){
            final IRenderableSeries renderable = renderableSeries.get(i);
            final String xAxisId = renderable.getXAxisId();
            final String yAxisId = renderable.getYAxisId();

            final IAxis xAxis = xAxes.getAxisById(xAxisId);
            final IAxis yAxis = yAxes.getAxisById(yAxisId);

            if (xAxis != null && yAxis != null) {
                renderable.updateRenderPassData(xAxis, yAxis, renderPassState);
            } else {
                if (xAxis == null) {
                    renderPassState.messages.add(String.format("Could not draw a renderable series of type %s. XAxis with Id == %s doesn't exist. Please ensure that the XAxisId property is set to a valid value.",
                            renderable.getClass().getSimpleName(), (xAxisId != null) ? xAxisId : "null"));
                }
                if (yAxis == null) {
                    renderPassState.messages.add(String.format("Could not draw a renderable series of type %s. YAxis with Id == %s doesn't exist. Please ensure that the YAxisId property is set to a valid value.",
                            renderable.getClass().getSimpleName(), (yAxisId != null) ? yAxisId : "null"));
                }
            }
        }
    }

    /**
     * For each axis, while the viewport manager is not itself suspended, opens the axis's
     * suspender and clears resumeOnDispose before the block closes it. The manager check is
     * repeated for every axis. An exception on one axis is logged, and the loop continues with the
     * next.
     */
    public static void suspendAxisUpdates(final AxisCollection xAxes, final AxisCollection yAxes, final IViewportManager viewportManager) {
        for (int i = 0, size = xAxes.size(); i < size; i++) {
            final IAxisCore xAxis = xAxes.get(i);
            if (!UpdateSuspender.getIsSuspended((ViewportManagerBase2D) viewportManager)) {
                try (final UpdateSuspender ignored = xAxis.suspendUpdates()) {
                    ignored.resumeOnDispose = false;
                } catch (Exception e) {
                    Log.e("Exception", null, e);
                }
            }
        }

        for (int i = 0, size = yAxes.size(); i < size; i++) {
            final IAxisCore yAxis = yAxes.get(i);
            if (!UpdateSuspender.getIsSuspended((ViewportManagerBase2D) viewportManager)) {
                try (final UpdateSuspender ignored = yAxis.suspendUpdates()) {
                    ignored.resumeOnDispose = false;
                } catch (Exception e) {
                    Log.e("Exception", null, e);
                }
            }
        }
    }

    /**
     * Uses the two-argument onDraw on the full render context, separate from the region drawing
     * that goes through operationLayers.
     */
    public static void drawAxes(final IRenderContext2D renderContext, final IAssetManager2D assetManager, final AxisCollection axcoll) {
        for(int i = 0, size = axcoll.size(); i < size; i++) {
            axcoll.get(i).onDraw(renderContext, assetManager);
        }
    }

    /**
     * Takes a read lock on the data series of every non-null series that has one. close releases
     * them in acquisition order, so it must be used in try-with-resources around any code that
     * reads series data.
     */
    public static class SeriesLockGuard implements AutoCloseable {

        public final ArrayList<IReadWriteLock> locks;

        public SeriesLockGuard(final RenderableSeriesCollection renderableSeries)
        {
            final int size = renderableSeries.size();
            this.locks = new ArrayList<IReadWriteLock>(size);

            for (int i = 0; i < size; i++) {
                final IRenderableSeries renderableSeriesObject = renderableSeries.get(i);

                if (renderableSeriesObject != null && renderableSeriesObject.hasDataSeries()) {
                    final IReadWriteLock lock = renderableSeriesObject.getDataSeriesLock();
                    this.locks.add(lock);

                    lock.readLock();
                }
            }
        }

        @Override
        public void close() throws Exception {
            for (int i = 0, size = locks.size(); i < size; i++) {
                locks.get(i).readUnlock();
            }

            // Clearing makes a second close release nothing further.
            locks.clear();
        }
    }

    /**
     * Takes a read lock on the parameters of every non-null X axis, then every Y axis. close
     * releases them in the same order and clears the list.
     */
    public static class AxisLockGuard implements AutoCloseable {

        public final ArrayList<IReadWriteLock> locks;

        public AxisLockGuard(AxisCollection xAxes, AxisCollection yAxes,
                             SurfaceRenderState surfaceRenderState)
        {
            final int xAxesCount = xAxes.size();
            final int yAxesCount = yAxes.size();

            // Capacity covers one lock per axis; null axes are skipped and leave it partly unused.
            this.locks = new ArrayList<IReadWriteLock>(xAxesCount + yAxesCount);

            for (int i = 0; i < xAxesCount; i++) {
                final IAxis axis = xAxes.get(i);
                if (axis != null) {
                    IReadWriteLock lock = axis.getAxisParamsLock();
                    this.locks.add(lock);
                    lock.readLock();
                }
            }

            for (int i = 0; i < yAxesCount; i++) {
                final IAxis axis = yAxes.get(i);
                if (axis != null) {
                    IReadWriteLock lock = axis.getAxisParamsLock();
                    this.locks.add(lock);
                    lock.readLock();
                }
            }
        }

        @Override
        public void close() throws Exception {
            for (int i = 0, size = this.locks.size(); i < size; i++) {
                this.locks.get(i).readUnlock();
            }

            this.locks.clear();
        }
    }
}
