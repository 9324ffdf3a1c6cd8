/*
 * Assembles the chart view and wires its parts together. The constructor creates the layers,
 * registers the surface and its managers in the service container, adds the render surface and
 * layers as children, attaches the managers, and gives each collection a property helper tagged
 * with that collection's id. Measuring gives every child the full size, and onLayout then moves
 * each layer into the rectangle it stored through layoutArea. A theme change passes on to every
 * axis, series, annotation and modifier, and size changes and the final render step are announced
 * on the event aggregator.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ixvevio.charting.layoutManagers.BottomInnerAxisLayoutStrategy;
import com.ixvevio.charting.layoutManagers.BottomOuterAxisLayoutStrategy;
import com.ixvevio.charting.layoutManagers.DefaultLayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutManager;
import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.charting.layoutManagers.LeftInnerAxisLayoutStrategy;
import com.ixvevio.charting.layoutManagers.LeftOuterAxisLayoutStrategy;
import com.ixvevio.charting.layoutManagers.RightInnerAxisLayoutStrategy;
import com.ixvevio.charting.layoutManagers.RightOuterAxisLayoutStrategy;
import com.ixvevio.charting.layoutManagers.TopInnerAxisLayoutStrategy;
import com.ixvevio.charting.layoutManagers.TopOuterAxisLayoutStrategy;
import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.model.AxisCollection;
import com.ixvevio.charting.model.ChartModifierCollection;
import com.ixvevio.charting.model.RenderableSeriesCollection;
import com.ixvevio.charting.strategyManager.DefaultStrategyManager;
import com.ixvevio.charting.strategyManager.IStrategyManager;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.utility.propertyHelpers.AttachableCollectionPropertyHelper;
import com.ixvevio.charting.utility.propertyHelpers.AxesPropertyHelper;
import com.ixvevio.charting.utility.propertyHelpers.IPropertyHolder;
import com.ixvevio.charting.utility.propertyHelpers.RenderableSeriesPropertyHelper;
import com.ixvevio.charting.viewportManagers.DefaultViewportManager;
import com.ixvevio.charting.viewportManagers.IViewportManager;
import com.ixvevio.charting.visuals.annotations.IAdornerLayer;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.axes.IAxisModifierSurface;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.charting.visuals.rendering.RenderSurfaceRenderer;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.ServiceContainer;
import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.IRenderSurface;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.opengl.GLTextureView;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The chart view: X and Y axes, series, annotations and modifiers over a render surface. Its
 * children, bottom to top: the render surface, the annotations under the series, the axes'
 * modifier surfaces, the annotations over the series, the modifier surface and the adorner layer.
 * The render surface draws the chart through a RenderSurfaceRenderer, which also lays out the axes
 * and the series area on each render pass.
 */
public class IxveVioSurface extends IxveVioSurfaceBase implements IIxveVioSurface, IPropertyHolder {
    // ids of the chart's collections in change notifications
    private static final int RENDERABLE_SERIES_ID = 0;
    /**
     * The four ids must stay distinct; each is passed once, to the helper of its own collection,
     * in the constructor.
     */
    private static final int X_AXES_ID = 1;
    private static final int Y_AXES_ID = 2;
    private static final int ANNOTATIONS_ID = 3;

    /** Hands the runtime licence key to the native licence check, which decides what it unlocks. */
    public static void setRuntimeLicenseKey(String key) {
        IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKey(key);
    }

    /**
     * This is java.util.concurrent's ReadWriteLock, not the chart's own ReadWriteLock class of the
     * same name; getLock hands it out, so every caller shares this one lock.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final AxisCollection xAxes = new AxisCollection();
    public final AxisCollection yAxes = new AxisCollection();
    public final RenderableSeriesCollection renderableSeries = new RenderableSeriesCollection();
    /**
     * Passed to the series property helper in the constructor, alongside the series collection
     * itself.
     */
    public final ObservableCollection<IRenderableSeries> selectedRenderableSeries = new ObservableCollection<>();
    public final AnnotationCollection annotations = new AnnotationCollection();
    public final ChartModifierCollection chartModifiers = new ChartModifierCollection();

    /**
     * Not added as a child view in the constructor, unlike the layers below.
     */
    public final RenderableSeriesArea renderableSeriesArea = new RenderableSeriesArea();
    /**
     * Built in the constructor because they need the Context.
     */
    public final ChartModifierSurface modifierSurface;
    public final AnnotationSurface annotationUnderlaySurface;
    public final AnnotationSurface annotationOverlaySurface;
    public final AdornerLayer adornerLayer;
    public final RenderSurfaceRenderer renderer;
    /**
     * Strategies for the left, right, top and bottom outer axes, then the same four inner ones;
     * each writes one field of ChartLayoutState and places its own axes.
     */
    public final ILayoutManager layoutManager = new DefaultLayoutManager(
            new LeftOuterAxisLayoutStrategy(), new RightOuterAxisLayoutStrategy(),
            new TopOuterAxisLayoutStrategy(), new BottomOuterAxisLayoutStrategy(),
            new LeftInnerAxisLayoutStrategy(), new RightInnerAxisLayoutStrategy(),
            new TopInnerAxisLayoutStrategy(), new BottomInnerAxisLayoutStrategy());
    public final IViewportManager viewportManager = new DefaultViewportManager();
    /**
     * setRenderSurface keeps this at child index 0 and attached to the renderer; null means no
     * surface is set.
     */
    public IRenderSurface renderSurface;

    /**
     * Both styles come from the theme in applyThemeProvider and stay null until a theme is
     * applied.
     */
    public BrushStyle renderableSeriesAreaFillStyle;
    public PenStyle renderableSeriesAreaBorderStyle;

    public IxveVioSurface(Context context) {
        this(context, null);
    }

    public IxveVioSurface(Context context, AttributeSet attrs) {
        // The base constructor runs first, so services and themeId exist before anything below
        // uses them.
        super(context, attrs);
        // Created before setRenderSurface below, which hands this renderer to the surface.
        renderer = new RenderSurfaceRenderer(this);
        annotationUnderlaySurface = new AnnotationSurface(context);
        annotationOverlaySurface = new AnnotationSurface(context);
        modifierSurface = new ChartModifierSurface(context);
        adornerLayer = new AdornerLayer(context);

        // The cast throws ClassCastException unless the base class's services is a
        // ServiceContainer; the entries below go straight into its map.
        final ServiceContainer container = (ServiceContainer) services;
        // Every service is registered before the managers and collections attach to services
        // further down.
        container.services.put(IIxveVioSurface.class, this);
        container.services.put(IChartListenerService.class, new DefaultChartChangeService());
        container.services.put(ILayoutManager.class, layoutManager);
        container.services.put(IViewportManager.class, viewportManager);
        container.services.put(IStrategyManager.class, new DefaultStrategyManager(this));

        // Added first and at index 0, so the layers added after it stack above it in add order:
        // underlay, overlay, modifier surface, adorner layer.
        setRenderSurface(new GLTextureView(context));
        addView(annotationUnderlaySurface);
        addView(annotationOverlaySurface);
        addView(modifierSurface);
        addView(adornerLayer);

        // Attached after registration, so the service container already holds every entry put
        // above.
        layoutManager.attachTo(services);
        viewportManager.attachTo(services);
        // Each helper gets this chart and its collection's id; the boolean is true for the X axes
        // and false for the Y axes.
        xAxes.addObserver(new AxesPropertyHelper(this, X_AXES_ID, true));
        yAxes.addObserver(new AxesPropertyHelper(this, Y_AXES_ID, false));
        renderableSeries.addObserver(new RenderableSeriesPropertyHelper<IRenderableSeries>(this, RENDERABLE_SERIES_ID, selectedRenderableSeries, 1));
        annotations.addObserver(new AttachableCollectionPropertyHelper(this, ANNOTATIONS_ID));
        chartModifiers.attachTo(services, true);

        // Runs after every layer and collection has been created and attached.
        ThemeManager.applyTheme(this, themeId, context);
    }

    /**
     * Replaces the view the chart is drawn on; it is kept at the bottom of the children.
     */
    public final void setRenderSurface(IRenderSurface renderSurface) {
        final IRenderSurface old = this.renderSurface;
        // Setting the same surface again does nothing, not even a redraw.
        if (old == renderSurface) return;
        if (old != null) {
            // The old surface loses the renderer before its view leaves the hierarchy.
            old.setRenderer(null);
            removeView(old.getView());
        }
        this.renderSurface = renderSurface;
        if (renderSurface != null) {
            // Index 0 keeps the chart drawing under every layer; onLayout always gives this view
            // the full size.
            addView(renderSurface.getView(), 0);
            renderSurface.setRenderer(renderer);
        }
        // Redraws after any change, including a change to null.
        invalidateElement();
    }

    @Override
    public final IRenderSurface getRenderSurface() {
        return renderSurface;
    }

    @Override
    public void invalidateRenderSurface() {
        // Read into a local so the null check and the call see the same surface.
        final IRenderSurface renderSurface = this.renderSurface;
        if (renderSurface != null) {
            renderSurface.invalidateElement();
        }
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Base theming first, then the area styles, then each collection in turn, with one redraw
        // at the end.
        super.applyThemeProvider(themeProvider);
        renderableSeriesAreaFillStyle = themeProvider.getRenderableSeriesAreaFillStyle();
        renderableSeriesAreaBorderStyle = themeProvider.getRenderableSeriesAreaBorderStyle();
        applyTheme(xAxes, themeProvider);
        applyTheme(yAxes, themeProvider);
        applyTheme(renderableSeries, themeProvider);
        applyTheme(annotations, themeProvider);
        applyTheme(chartModifiers, themeProvider);
        invalidateElement();
    }

    private static void applyTheme(List<? extends IThemeable> themeables, IThemeProvider themeProvider) {
        // Applied in list order with an index loop.
        for (int i = 0, size = themeables.size(); i < size; i++) {
            themeables.get(i).applyThemeProvider(themeProvider);
        }
    }

    /**
     * The render surface and the layers fill the surface; the modifier and annotation layers, and
     * the axes' modifier surfaces, sit in the areas the layout manager gave them on the last render
     * pass, or fill the surface before that.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed in this view's own coordinates, so only the size is used, not l and
        // t.
        final int width = r - l, height = b - t;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View child = getChildAt(i);
            Rect area = child instanceof ILayoutable ? ((ILayoutable) child).getLayoutRect() : null;
            // Example: a modifier surface with area 50,0,400,300 is placed there, and one with an
            // empty area fills 0,0,width,height; the render surface always fills, even if it is
            // ILayoutable.
            if (area == null || area.isEmpty() || child == renderSurfaceView()) {
                child.layout(0, 0, width, height);
            } else {
                child.layout(area.left, area.top, area.right, area.bottom);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure fixes this view's size; each child is then measured exactly at that full
        // size, even layers that onLayout places in a smaller area.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth(), height = getMeasuredHeight();
        for (int i = 0, count = getChildCount(); i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private View renderSurfaceView() {
        // Null when no render surface is set, so onLayout's comparison is then false for every
        // child.
        return renderSurface != null ? renderSurface.getView() : null;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The message goes out through the event aggregator before the redraw is requested.
        services.getService(IEventAggregator.class).publish(new ResizedMessage(this));
        invalidateElement();
    }

    /**
     * Called by the renderer during a render pass; after its last step (3) the chart announces
     * that it has been rendered.
     */
    @Override
    public void onIxveVioRendered(IRenderContext2D context, IAssetManager2D assetManager, int gpuSafeId) {
        // Other step values publish nothing.
        if (gpuSafeId == 3) {
            services.getService(IEventAggregator.class).publish(new RenderedMessage(this));
        }
    }

    @Override
    public void addAxisModifierSurface(IAxisModifierSurface surface) {
        // The cast requires every axis modifier surface to be a View.
        final View view = (View) surface;
        // A view that already has a parent is left where it is, as addView would throw
        // IllegalStateException for it.
        if (view.getParent() == null) {
            // Inserting at the overlay's index puts it above the underlay and below the overlay
            // annotations; later surfaces land just above earlier ones.
            addView(view, indexOfChild(annotationOverlaySurface));
        }
    }

    @Override
    public void removeAxisModifierSurface(IAxisModifierSurface surface) {
        // Android's removeView ignores a view that is not a child.
        removeView((View) surface);
    }

    @Override
    public void zoomExtentsY() {
        // Both zoom calls only delegate to the viewport manager.
        viewportManager.zoomExtentsY();
    }

    @Override
    public void animateZoomExtentsY(long duration) {
        viewportManager.animateZoomExtentsY(duration);
    }

    /**
     * These getters return the live fields, not copies, so changes made through them affect the
     * chart.
     */
    @Override
    public final ReadWriteLock getLock() {
        return lock;
    }

    @Override
    public final IChartModifierSurface getModifierSurface() {
        return modifierSurface;
    }

    @Override
    public final IViewportManager getViewportManager() {
        return viewportManager;
    }

    @Override
    public final IRenderableSeriesArea getRenderableSeriesArea() {
        return renderableSeriesArea;
    }

    @Override
    public final AxisCollection getXAxes() {
        return xAxes;
    }

    @Override
    public final AxisCollection getYAxes() {
        return yAxes;
    }

    @Override
    public final AnnotationCollection getAnnotations() {
        return annotations;
    }

    @Override
    public final IAnnotationSurface getAnnotationUnderlaySurface() {
        return annotationUnderlaySurface;
    }

    @Override
    public final IAnnotationSurface getAnnotationOverlaySurface() {
        return annotationOverlaySurface;
    }

    @Override
    public final IAdornerLayer getAdornerLayer() {
        return adornerLayer;
    }

    @Override
    public final BrushStyle getRenderableSeriesAreaFillStyle() {
        return renderableSeriesAreaFillStyle;
    }

    @Override
    public final PenStyle getRenderableSeriesAreaBorderStyle() {
        return renderableSeriesAreaBorderStyle;
    }

    @Override
    public final ILayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public final RenderableSeriesCollection getRenderableSeries() {
        return renderableSeries;
    }

    public final ChartModifierCollection getChartModifiers() {
        return chartModifiers;
    }
}
