/*
 * Puts a modifier's series tooltips into one container view shown on a layer of the modifier
 * surface. attachTo takes the surface and modifier from the parent services, adds a TooltipLayout
 * to the modifier surface and inflates the container from layoutId. A collection observer then
 * keeps the tooltips attached and placed as the projected collection changes. tryUpdateTooltip
 * hit-tests every series at a point, shows only the tooltips that hit and positions the container
 * by position, while tryRemoveTooltip clears them. The observer and updates use container, so
 * attachTo must run first, and detach undoes attachTo in reverse.
 */
package com.ixvevio.charting.modifiers.behaviors;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.charting.modifiers.TooltipPosition;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurfaceBase;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeriesCore;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitTestInfoUpdatable;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltipCore;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;

/**
 * Hosts the series tooltips of a chart modifier in a layer on its modifier surface.
 */
public class TooltipLayoutHelper<TRenderableSeries extends IRenderableSeriesCore, TSeriesTooltip extends ISeriesTooltipCore> implements IAttachable, IThemeable {

    /**
     * Child services of this helper; its attached flag gates theming and updates, and it carries
     * the ITooltipContainer to tooltips attached through it.
     */
    public final AttachableServiceContainer services = new AttachableServiceContainer();
    /**
     * Layout resource inflated on each attach; its root view must implement ITooltipContainer.
     */
    public final int layoutId;
    public final ProjectionCollection<TSeriesTooltip, TRenderableSeries> seriesTooltips;
    /**
     * tryUpdateTooltip casts this to TooltipBehavior, so there it must be one.
     */
    public final SeriesTooltipCallback<TSeriesTooltip> callback;
    public TooltipLayout tooltipLayout;
    /**
     * Its left and top are rewritten with an alignment on every tryUpdateTooltip call.
     */
    public CanvasLayout.LayoutParams tooltipLayoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    public CanvasLayout.LayoutParams surfaceLayoutParams = new CanvasLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public TooltipPosition position = TooltipPosition.TopRight;
    public IIxveVioSurfaceBase surface;
    public IChartModifierCore modifier;
    public ITooltipContainer container;

    public TooltipLayoutHelper(
            final int layoutId,
            final ProjectionCollection<TSeriesTooltip, TRenderableSeries> seriesTooltips,
            final SeriesTooltipCallback<TSeriesTooltip> callback) {
        this.layoutId = layoutId;
        this.seriesTooltips = seriesTooltips;
        this.callback = callback;

        // Removed tooltips leave the container before detaching, and new ones attach to services
        // before being placed, so they can already find the registered container.
        this.seriesTooltips.addObserver(new ICollectionObserver<TSeriesTooltip>() {
            @Override
            public void onCollectionChanged(ObservableCollection<TSeriesTooltip> sender, CollectionChangedEventArgs<TSeriesTooltip> args) throws Exception {
                for (TSeriesTooltip seriesTooltip : args.oldItems) {
                    seriesTooltip.removeFrom(container);
                    seriesTooltip.detach();
                }
                for (TSeriesTooltip seriesTooltip : args.newItems) {
                    seriesTooltip.attachTo(services);
                    seriesTooltip.placeInto(container);
                }

                container.requestLayout();
                container.invalidate();
            }
        });
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Before attach container is null, so a theme given then is ignored.
        if (services.attached) {
            container.applyThemeProvider(themeProvider);
        }
    }

    @Override
    public void attachTo(final IServiceContainer parentServices) {
        services.attachTo(parentServices);
        surface = parentServices.getService(IIxveVioSurfaceBase.class);
        modifier = parentServices.getService(IChartModifierCore.class);
        final Context context = surface.getContext();
        final IViewContainer modifierSurface = surface.getModifierSurface();

        tooltipLayout = new TooltipLayout(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null root the XML root's layout attributes are not applied, so
        // tooltipLayoutParams set below decide its size.
        View inflatedView = inflater.inflate(layoutId, null);
        container = TextAppearanceConfig.instanceOf(inflatedView, ITooltipContainer.class, "Expected instance of %s");
        // Registered here so tooltips attached through services can look the container up.
        services.services.put(ITooltipContainer.class, container);
        // The layer is added once per attach; the container is added to it only while some tooltip
        // is shown.
        modifierSurface.safeAdd(tooltipLayout, surfaceLayoutParams);
        container.setLayoutParams(tooltipLayoutParams);
    }

    public final void removeTooltipView() {
        // Only the container leaves the layer, which stays on the surface for the next update.
        tooltipLayout.views.remove(container.getView());
        tooltipLayout.postInvalidate();
    }

    @Override
    public void detach() {
        // The view is removed while container is still set, and services detach last, so
        // isAttached stays true until every reference is dropped.
        removeTooltipView();
        services.services.remove(ITooltipContainer.class);
        modifier.getModifierSurface().safeRemove(tooltipLayout);
        tooltipLayout = null;
        container = null;
        surface = null;
        modifier = null;
        services.detach();
    }

    @Override
    public final boolean isAttached() {
        return services.attached;
    }

    public void tryRemoveTooltip() {
        if (services.attached) {
            // Tooltips are cleared before hiding so old values do not show on the next update.
            for (TSeriesTooltip seriesTooltip : seriesTooltips) {
                seriesTooltip.clear();
            }
            removeTooltipView();
        }
    }

    public void tryUpdateTooltip(PointF pt) {
        if (services.attached) {
            final float x = pt.x;
            final float y = pt.y;
            boolean isTooltipVisible = false;

            SeriesTooltipCallback<TSeriesTooltip> callback = this.callback;

            if (!seriesTooltips.isEmpty()) {
                // Each tooltip is placed again below only if its series is hit at this point.
                container.clear();
                for (int i = 0, size = seriesTooltips.size(); i < size; i++) {
                    TSeriesTooltip seriesTooltip = seriesTooltips.get(i);
                    TooltipBehavior behavior = (TooltipBehavior) callback;
                    IHitTestInfoUpdatable updatable = (ISeriesTooltip) seriesTooltip;
                    IRenderableSeries renderableSeries = updatable.getRenderableSeries();

                    boolean canShowTooltip = false;
                    // Series outside the source mode are skipped; both read locks are held through
                    // hit test and update and released in reverse order even if either call
                    // throws.
                    if (behavior.isSeriesValid(renderableSeries)) {
                        IReadWriteLock dataSeriesLock = renderableSeries.getDataSeriesLock();
                        IReadWriteLock renderPassDataLock = renderableSeries.getRenderPassDataLock();
                        dataSeriesLock.readLock();
                        renderPassDataLock.readLock();
                        try {
                            behavior.updateHitTestInfo(behavior.hitTestInfo, renderableSeries, x, y);
                            // A hit that fails isHitPointValid counts as no hit, and that tooltip
                            // is removed and cleared.
                            if (behavior.isHitPointValid(behavior.hitTestInfo)) {
                                updatable.update(behavior.hitTestInfo, behavior.requireWithinDataBounds);
                                canShowTooltip = true;
                            }
                        } finally {
                            renderPassDataLock.readUnlock();
                            dataSeriesLock.readUnlock();
                        }
                    }

                    if (canShowTooltip) {
                        seriesTooltip.placeInto(container);
                        seriesTooltip.requestLayout();
                        seriesTooltip.invalidate();
                        isTooltipVisible = true;
                    } else {
                        seriesTooltip.removeFrom(container);
                        seriesTooltip.clear();
                    }
                }

                // The container joins the layer when at least one tooltip is shown and leaves it
                // otherwise.
                if (isTooltipVisible) {
                    TextAppearanceConfig.safeAddExact(tooltipLayout.views, container.getView());
                } else {
                    removeTooltipView();
                }
            } else {
                removeTooltipView();
            }

            // alignment of the tooltip container relative to the point, by tooltip position
            int vertAlignment = 8;
            int horzAlignment = 2;
            // TopLeft keeps both defaults, TopRight zeroes the horizontal value, BottomLeft the
            // vertical one and BottomRight both.
            switch (this.position) {
                case TopLeft:
                    break;
                case TopRight:
                    horzAlignment = 0;
                    break;
                case BottomLeft:
                    vertAlignment = 0;
                    break;
                case BottomRight:
                    vertAlignment = 0;
                    horzAlignment = 0;
                    break;
            }

            // Coordinates are truncated, e.g. 120.7 gives 120; positioning runs even when nothing
            // is shown, so the next showing starts from the latest point.
            tooltipLayoutParams.setLeftWithAlignment((int) pt.x, horzAlignment);
            tooltipLayoutParams.setTopWithAlignment((int) pt.y, vertAlignment);

            // The new layout runs TooltipLayout.layoutChildAt, which applies the offset, flip and
            // vertical clamping.
            container.requestLayout();
            container.invalidate();
        }
    }

    /**
     * Marker type with no members.
     */
    public interface SeriesTooltipCallback<T extends ISeriesTooltipCore> {
    }

}
