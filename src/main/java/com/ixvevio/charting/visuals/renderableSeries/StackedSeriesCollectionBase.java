/*
 * Groups stacked child series into one renderable series. It is an observable list of children
 * that passes attach and detach, listener registration, render-pass updates, drawing and hit tests
 * on to them, and it keeps a separate list of just the visible children. Adding or removing
 * children fires the collection observer, which unwires the old children and wires the new ones to
 * the collection's services and its stored change listeners. In a render pass,
 * updateRenderPassData refreshes each visible child first. Then, if any child asks for it and some
 * child has valid data, it calls the subclass hook that recomputes stacked values across the
 * children. The data and render locks are composites projected over the children's own locks.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.content.Context;
import android.graphics.Color;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.MultiReadWriteLock;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ISeriesInfoProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.cpp.IxveVioCoreNativeJNI;
import com.ixvevio.core.framework.InvalidatableElementCallback;
import com.ixvevio.core.framework.NotifiableSmartProperty;
import com.ixvevio.core.framework.NotifiableSmartPropertyBoolean;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.licensing.Credentials;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.observable.ProjectionCollection;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class StackedSeriesCollectionBase<T extends IStackedRenderableSeries> extends ObservableCollection<T> implements IRenderableSeries {
    /**
     * Passed to every smart property below, so changing an axis id, the visibility or the
     * selection calls invalidateElement on this collection.
     */
    public final InvalidatableElementCallback invalidateElementCallback = new InvalidatableElementCallback(this);

    /**
     * Counter exposed through getUpdateSuspenderCount for UpdateSuspender; invalidateElement
     * checks the suspended state before it reaches the surface.
     */
    public final AtomicInteger updateSuspenderCount;
    public final AttachableServiceContainer services;

    /**
     * Axes of the latest render pass, assigned at the end of updateRenderPassData; both are null
     * before the first pass.
     */
    public IAxis yAxis;
    public IAxis xAxis;
    /**
     * Taken from the parent container in attachTo and cleared in detach; while it is null,
     * invalidateElement does nothing and getContext returns null.
     */
    public IIxveVioSurface surface;

    /**
     * Assigned once in the constructor, attached to this collection in attachTo and detached in
     * detach.
     */
    public ISeriesInfoProvider seriesInfoProvider;

    public final SmartProperty<String> xAxisIdProperty;
    public final SmartProperty<String> yAxisIdProperty;
    public final SmartPropertyBoolean isVisibleProperty;
    public final SmartPropertyBoolean isSelectedProperty;

    /**
     * Listeners registered on the collection itself. Each one is also added to every current child
     * and to every child attached later, so children report their changes straight to these
     * listeners.
     */
    public final ArrayList<RenderableSeriesChangeListener> isVisibleChangeListeners;
    public final ArrayList<RenderableSeriesChangeListener> isSelectedChangeListeners;

    /**
     * Built over a projection of this collection that maps each child to its own lock, so the
     * collection's lock stands for all of its children's locks.
     */
    public final MultiReadWriteLock renderPassDataLock;
    public final MultiReadWriteLock dataSeriesLock;

    /**
     * Only the visible children, in collection order; updateVisibility rebuilds it and
     * detachSeries prunes it. The render, draw, hit-test and range code iterates this list rather
     * than the full collection.
     */
    public final ArrayList<T> series;

    @SuppressWarnings("unchecked")
    public StackedSeriesCollectionBase(final ISeriesInfoProvider seriesInfoProvider) {
        super();
        this.xAxisIdProperty = new NotifiableSmartProperty<>(invalidateElementCallback, "DefaultAxisId");
        this.yAxisIdProperty = new NotifiableSmartProperty<>(invalidateElementCallback, "DefaultAxisId");
        this.isVisibleProperty = new NotifiableSmartPropertyBoolean(invalidateElementCallback, true);
        this.isSelectedProperty = new NotifiableSmartPropertyBoolean(invalidateElementCallback, false);
        this.isVisibleChangeListeners = new ArrayList<>();
        this.isSelectedChangeListeners = new ArrayList<>();
        this.renderPassDataLock = new MultiReadWriteLock(new ProjectionCollection<>(this, IRenderableSeries::getRenderPassDataLock));
        this.dataSeriesLock = new MultiReadWriteLock(new ProjectionCollection<>(this, IRenderableSeries::getDataSeriesLock));
        this.updateSuspenderCount = new AtomicInteger();
        this.series = new ArrayList<>();
        this.services = new AttachableServiceContainer();
        this.services.services.put(IRenderableSeriesCore.class, this);
        this.services.services.put(IRenderableSeries.class, this);

        // The field is still null at this point, so any non-null provider passes the check and is
        // attached here; the invalidation reaches nothing yet because surface is null.
        final ISeriesInfoProvider currentProvider = this.seriesInfoProvider;
        if (currentProvider != seriesInfoProvider) {
            TextAppearanceConfig.tryDetachFrom(this, currentProvider);
            this.seriesInfoProvider = seriesInfoProvider;
            TextAppearanceConfig.tryAttachTo(this, seriesInfoProvider);
            this.invalidateElement();
        }

        // keep child series attached and wired to the listeners as the collection changes
        this.addObserver((collection, args) -> {
            // Old items are detached before new ones are attached, so a replaced child is unwired
            // and dropped from the visible list before attachSeries rebuilds that list.
            detachSeries(args.oldItems);
            attachSeries(args.newItems);
        });

        Credentials credentials = new CollectionCredentials();
        if (IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid()) {
            credentials.hasFeature(Credentials.FEATURE_2D);
        }
    }

    @Override
    public final UpdateSuspender suspendUpdates() {
        return new UpdateSuspender(this);
    }

    @Override
    public void resumeUpdates(final UpdateSuspender suspender) {
        // Resuming any suspender issues one redraw request that covers every change made while
        // suspended.
        this.invalidateElement();
    }

    @Override
    public void invalidateElement() {
        // A redraw is passed to the surface only when updates are not suspended and the collection
        // is attached.
        if (!UpdateSuspender.getIsSuspended(this) && surface != null) {
            surface.invalidateElement();
        }
    }

    @Override
    public boolean isValidForUpdate() {
        // Reads the same flag as getIsVisible, which updateVisibility sets to false when no child
        // is visible.
        return this.isVisibleProperty.value;
    }

    @Override
    public void applyThemeProvider(final IThemeProvider themeProvider) {
        // do nothing
    }

    @Override
    public String getXAxisId() {
        return xAxisIdProperty.value;
    }

    @Override
    public String getYAxisId() {
        return yAxisIdProperty.value;
    }

    @Override
    public ISeriesInfoProvider getSeriesInfoProvider() {
        return seriesInfoProvider;
    }

    @Override
    public int getSeriesColor() {
        // Takes the first child of the full collection, whether it is visible or not; an empty
        // collection reports white.
        return size() > 0 ? get(0).getSeriesColor() : Color.WHITE;
    }

    @Override
    public boolean getIsSelected() {
        return this.isSelectedProperty.value;
    }

    @Override
    public boolean getIsVisible() {
        return this.isVisibleProperty.value;
    }

    @Override
    public final void addIsVisibleChangeListener(final RenderableSeriesChangeListener listener) {
        TextAppearanceConfig.notNull(listener, "listener");

        synchronized (this.isVisibleChangeListeners) {
            // A duplicate registration is ignored, so this path adds a listener to each child at
            // most once.
            if (!this.isVisibleChangeListeners.contains(listener)) {
                this.isVisibleChangeListeners.add(listener);

                for (int i = 0, n = this.size(); i < n; i++) {
                    this.get(i).addIsVisibleChangeListener(listener);
                }
            }
        }
    }

    @Override
    public final void addIsSelectedChangeListener(final RenderableSeriesChangeListener listener) {
        TextAppearanceConfig.notNull(listener, "listener");

        synchronized (this.isSelectedChangeListeners) {
            if (!this.isSelectedChangeListeners.contains(listener)) {
                this.isSelectedChangeListeners.add(listener);

                for (int i = 0, n = this.size(); i < n; i++) {
                    this.get(i).addIsSelectedChangeListener(listener);
                }
            }
        }
    }

    @Override
    public final void removeIsVisibleChangeListener(final RenderableSeriesChangeListener listener) {
        // Removal goes to every child even if the listener was never registered on the collection.
        synchronized (this.isVisibleChangeListeners) {
            this.isVisibleChangeListeners.remove(listener);

            for (int i = 0, n = this.size(); i < n; i++) {
                this.get(i).removeIsVisibleChangeListener(listener);
            }
        }
    }

    @Override
    public final void removeIsSelectedChangeListener(final RenderableSeriesChangeListener listener) {
        synchronized (this.isSelectedChangeListeners) {
            this.isSelectedChangeListeners.remove(listener);

            for (int i = 0, n = this.size(); i < n; i++) {
                this.get(i).removeIsSelectedChangeListener(listener);
            }
        }
    }

    @Override
    public IAxis getYAxis() {
        return yAxis;
    }

    @Override
    public IAxis getXAxis() {
        return xAxis;
    }

    @Override
    public void onRenderSurfaceChanged() {
        // Reaches every child, including hidden ones that are absent from the visible list.
        for (int i = 0, n = this.size(); i < n; i++) {
            this.get(i).onRenderSurfaceChanged();
        }
    }

    @Override
    public final IServiceContainer getServices() {
        return services;
    }

    @Override
    public final boolean isAttached() {
        return services.attached;
    }

    @Override
    public void attachTo(final IServiceContainer parentServices) {
        // The collection's own services are linked to the parent before the children attach to
        // them, and passing this attaches every child, including hidden ones.
        services.attachTo(parentServices);
        surface = parentServices.getService(IIxveVioSurface.class);
        this.attachSeries(this);
        TextAppearanceConfig.tryAttachTo(this, seriesInfoProvider);
    }

    @Override
    public void detach() {
        // Undoes attachTo in reverse order: provider, then children, then surface and services.
        TextAppearanceConfig.tryDetachFrom(this, seriesInfoProvider);
        this.detachSeries(this);
        surface = null;
        services.detach();
    }

    @Override
    public final IReadWriteLock getDataSeriesLock() {
        return this.dataSeriesLock;
    }

    @Override
    public final IReadWriteLock getRenderPassDataLock() {
        return this.renderPassDataLock;
    }

    /**
     * The collection has no render pass data, point marker or data series of its own, so these
     * three getters throw; callers must query the children instead.
     */
    @Override
    public final ISeriesRenderPassData getCurrentRenderPassData() {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    @Override
    public IPointMarker getPointMarker() {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    @Override
    public IDataSeries getDataSeries() {
        throw new UnsupportedOperationException("This operation is not supported in StackedSeriesCollectionBase and inheritors");
    }

    @Override
    public boolean hasDataSeries() {
        // Returns true for an empty collection; otherwise it is true only when every child has a
        // data series. The non-short-circuit &= still queries each child.
        boolean hasDataSeries = true;
        for (int i = 0, n = this.size(); i < n; i++) {
            hasDataSeries &= this.get(i).hasDataSeries();
        }
        return hasDataSeries;
    }

    @Override
    public void updateRenderPassData(final IAxis xAxis, final IAxis yAxis, final RenderPassState renderPassState) {
        // Walks only the visible children.
        final ArrayList<T> series = this.series;
        final int count = series.size();
        boolean isUpdateRequired = false;
        boolean isValidData = false;

        for (int i = 0; i < count; i++) {
            final T renderSeries = series.get(i);
            // Each child is asked whether stacking must be redone before its own render pass data
            // is refreshed, and the answers are ORed together across children.
            isUpdateRequired |= renderSeries.isUpdateOfStackedRenderPassDataRequired(
                xAxis.getCurrentCoordinateCalculator(),
                yAxis.getCurrentCoordinateCalculator(),
                renderPassState.renderSize);
            renderSeries.updateRenderPassData(xAxis, yAxis, renderPassState);
            isValidData |= renderSeries.hasValidRenderPassData();
        }

        // Stacking is recomputed only when some child asked for it and some child holds valid
        // data; if every child's data is invalid, the hook is skipped even when an update was
        // requested.
        if (isUpdateRequired && isValidData) {
            this.updateStackedRenderPassDataValues(xAxis, yAxis);
        }

        // The axes are stored after the children are refreshed, so getXAxis and getYAxis report
        // the axes of the last completed pass.
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }

    @Override
    public void update(final IAssetManager2D assetManager, final RenderPassState renderPassState) {
        final ArrayList<T> series = this.series;
        final int count = series.size();

        for (int i = 0; i < count; i++) {
            // Children update before the subclass hook runs, so the hook sees their refreshed
            // state.
            series.get(i).update(assetManager, renderPassState);
        }

        this.internalUpdate(assetManager, renderPassState);
    }

    public abstract void internalUpdate(final IAssetManager2D assetManager, final RenderPassState renderPassState);

    @Override
    public void onDraw(final IRenderContext2D renderContext, final IAssetManager2D assetManager) {
        final ArrayList<T> series = this.series;
        final int count = series.size();

        for (int i = 0; i < count; i++) {
            // Visible children draw in list order.
            series.get(i).onDraw(renderContext, assetManager);
        }
    }

    @Override
    public final Context getContext() {
        return surface != null ? surface.getContext() : null;
    }

    @Override
    public void hitTest(final HitTestInfo outHitTestInfo, final float x, final float y) {
        // Uses a default hit radius of 10 and passes it to the four-argument overload.
        this.hitTest(outHitTestInfo, x, y, 10);
    }

    @Override
    public void hitTest(final HitTestInfo outHitTestInfo, final float xCoord, final float yCoord, final float hitTestRadius) {
        final ArrayList<T> series = this.series;
        final int count = series.size();

        // Stops at the first visible child that reports a hit, so earlier children take precedence
        // over later ones.
        for (int i = 0; i < count; i++) {
            IStackedRenderableSeries renderableSeries = series.get(i);
            renderableSeries.hitTest(outHitTestInfo, xCoord, yCoord, hitTestRadius);
            if (outHitTestInfo.isHit) {
                // a nested collection has already reported its own hit series
                if (!(renderableSeries instanceof StackedSeriesCollectionBase)) {
                    outHitTestInfo.hitRenderableSeries = renderableSeries;
                }
                break;
            }
        }
    }

    @Override
    public void verticalSliceHitTest(final HitTestInfo outHitTestInfo, final float xCoord, final float yCoord) {
        final ArrayList<T> series = this.series;
        final int count = series.size();

        for (int i = 0; i < count; i++) {
            IStackedRenderableSeries renderableSeries = series.get(i);
            renderableSeries.verticalSliceHitTest(outHitTestInfo, xCoord, yCoord);
            if (outHitTestInfo.isHit) {
                // a nested collection has already reported its own hit series
                if (!(renderableSeries instanceof StackedSeriesCollectionBase)) {
                    outHitTestInfo.hitRenderableSeries = renderableSeries;
                }
                break;
            }
        }
    }

    @Override
    public void invalidateRenderPassData() {
        // The collection stays suspended while each child invalidates its data, and disposing in
        // finally ends the suspension even if a child throws.
        UpdateSuspender suspender = new UpdateSuspender(this);
        try {
            for (int i = 0, n = this.size(); i < n; i++) {
                T item = this.get(i);
                item.invalidateRenderPassData();
            }
        } finally {
            suspender.dispose();
        }
    }

    /**
     * Rebuilds the visible list from scratch in collection order. For example, children A
     * (visible), B (hidden) and C (visible) give [A, C]. The collection's own visibility becomes
     * true only if at least one child is visible.
     */
    public final void updateVisibility() {
        series.clear();
        for (int i = 0, n = this.size(); i < n; i++) {
            T renderableSeries = this.get(i);
            if (renderableSeries.getIsVisible()) {
                this.series.add(renderableSeries);
            }
        }
        isVisibleProperty.setWeakValue(!series.isEmpty());
    }

    // rebuilds the list of visible series whenever a child's visibility changes
    public final RenderableSeriesChangeListener visibilityListener = renderableSeries -> updateVisibility();

    /**
     * Wires each child: attaches it to this collection's services, refreshes the visible list, and
     * then adds the stored visibility listeners, visibilityListener and the stored selection
     * listeners.
     */
    public final void attachSeries(final List<T> series) {
        for (T renderableSeries : series) {
            renderableSeries.attachTo(this.services);
            updateVisibility();

            synchronized (this.isVisibleChangeListeners) {
                for (int j = 0, m = this.isVisibleChangeListeners.size(); j < m; j++) {
                    renderableSeries.addIsVisibleChangeListener(this.isVisibleChangeListeners.get(j));
                }
            }

            // Registered on each attached child, so later visibility changes of that child rebuild
            // the visible list.
            renderableSeries.addIsVisibleChangeListener(visibilityListener);

            synchronized (this.isSelectedChangeListeners) {
                for (int j = 0, m = this.isSelectedChangeListeners.size(); j < m; j++) {
                    renderableSeries.addIsSelectedChangeListener(this.isSelectedChangeListeners.get(j));
                }
            }
        }
    }

    /**
     * Reverses attachSeries for each child: removes every listener it added, drops the child from
     * the visible list and detaches it last.
     */
    public final void detachSeries(final List<T> series) {
        for (T item : series) {
            synchronized (this.isVisibleChangeListeners) {
                for (int i = 0, n = this.isVisibleChangeListeners.size(); i < n; i++) {
                    item.removeIsVisibleChangeListener(this.isVisibleChangeListeners.get(i));
                }
            }
            item.removeIsVisibleChangeListener(visibilityListener);
            synchronized (this.isSelectedChangeListeners) {
                for (int i = 0, n = this.isSelectedChangeListeners.size(); i < n; i++) {
                    item.removeIsSelectedChangeListener(this.isSelectedChangeListeners.get(i));
                }
            }
            // Removed directly, because the removed child is no longer in the collection and its
            // visibilityListener has already been taken off.
            this.series.remove(item);
            item.detach();
        }
    }

    public abstract void updateStackedRenderPassDataValues(final IAxis xAxis, final IAxis yAxis);

    @Override
    public final AtomicInteger getUpdateSuspenderCount() {
        return this.updateSuspenderCount;
    }

    public static final class CollectionCredentials extends Credentials {
        public CollectionCredentials() {}
    }
}
