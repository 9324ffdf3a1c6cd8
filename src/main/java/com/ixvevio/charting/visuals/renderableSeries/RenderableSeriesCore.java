/*
 * Shared state of a renderable series: opacity, visibility and selection properties, listener
 * lists for visibility and selection changes, a service container and an update-suspension
 * counter. The constructor registers the instance under IRenderableSeriesCore in its own service
 * container, where providers look it up. A visibility change notifies listeners before
 * invalidating the element, and a selection change does the reverse. Several callbacks cast this
 * to BaseRenderableSeries, so a subclass that does not extend it throws ClassCastException when
 * they run.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IPropertyChangeListener;
import com.ixvevio.core.framework.InvalidatableElementCallback;
import com.ixvevio.core.framework.NotifiableSmartPropertyBoolean;
import com.ixvevio.core.framework.NotifiableSmartPropertyFloat;
import com.ixvevio.core.framework.ObservableSmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyFloat;
import com.ixvevio.core.framework.UpdateSuspender;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RenderableSeriesCore implements IRenderableSeriesCore
{
    public final InvalidatableElementCallback invalidateElementCallback;

    public final SmartPropertyFloat opacityProperty;
    public final SmartPropertyBoolean isVisibleProperty;
    public final SmartPropertyBoolean isSelectedProperty;

    public final ArrayList<RenderableSeriesChangeListener> visibleChangeListeners;
    public final ArrayList<RenderableSeriesChangeListener> selectedChangeListeners;

    public final AttachableServiceContainer services;
    public final AtomicInteger updateSuspenderCount;

    public RenderableSeriesCore()
    {
        // Must be created before the properties below, which receive it; created later, they would
        // get null.
        this.invalidateElementCallback = new InvalidatableElementCallback(this);

        this.opacityProperty = new NotifiableSmartPropertyFloat(this.invalidateElementCallback, 1f);
        // The listener reads visibleChangeListeners only when it fires. The field is assigned
        // further down in the constructor, which finishes before any change can happen.
        this.isVisibleProperty = new NotifiableSmartPropertyBoolean(new IPropertyChangeListener()
        {
            @Override
            public void onPropertyChanged()
            {
                notifyListeners(RenderableSeriesCore.this, visibleChangeListeners);
                ((BaseRenderableSeries) RenderableSeriesCore.this).invalidateElement();
            }
        }, true);
        // The old and new values given to this listener are not used; it only invalidates and then
        // notifies.
        this.isSelectedProperty = new ObservableSmartPropertyBoolean(new ObservableSmartPropertyBoolean.IPropertyChangeListener()
        {
            @Override
            public void onPropertyChanged(boolean oldValue, boolean newValue)
            {
                ((BaseRenderableSeries) RenderableSeriesCore.this).invalidateElement();
                notifyListeners(RenderableSeriesCore.this, selectedChangeListeners);
            }
        }, false);

        this.visibleChangeListeners = new ArrayList<RenderableSeriesChangeListener>();
        this.selectedChangeListeners = new ArrayList<RenderableSeriesChangeListener>();

        this.services = new AttachableServiceContainer();
        this.updateSuspenderCount = new AtomicInteger();

        // This lets providers attached to this container find the series through
        // getService(IRenderableSeriesCore.class).
        this.services.services.put(IRenderableSeriesCore.class, this);
    }

    @Override
    public final boolean getIsSelected()
    {
        return this.isSelectedProperty.value;
    }

    @Override
    public final boolean getIsVisible()
    {
        return this.isVisibleProperty.value;
    }

    @Override
    public final IServiceContainer getServices()
    {
        return this.services;
    }

    @Override
    public final AtomicInteger getUpdateSuspenderCount()
    {
        return this.updateSuspenderCount;
    }

    @Override
    public void resumeUpdates(UpdateSuspender suspender)
    {
        ((BaseRenderableSeries) this).invalidateElement();
    }

    @Override
    public void attachTo(IServiceContainer parentServices)
    {
        this.services.attachTo(parentServices);
    }

    @Override
    public void detach()
    {
        this.services.detach();
    }

    @Override
    public final boolean isAttached()
    {
        return this.services.attached;
    }

    @Override
    public final UpdateSuspender suspendUpdates()
    {
        return new UpdateSuspender(this);
    }

    /**
     * Adds a listener which will be notified when VisibleProperty changed
     *
     * @param listener to notify IsVisible changed
     */
    @Override
    public final void addIsVisibleChangeListener(RenderableSeriesChangeListener listener)
    {
        // The null check runs before the lock is taken, so a null listener fails without touching
        // the list.
        TextAppearanceConfig.notNull(listener, "listener");

        // This is the same monitor used by the synchronized remove methods and by notifyListeners,
        // so adding, removing and notifying never overlap. The contains check makes a repeated add
        // do nothing.
        synchronized (this)
        {
            if (!this.visibleChangeListeners.contains(listener))
            {
                this.visibleChangeListeners.add(listener);
            }
        }
    }

    /**
     * Removes listener that has been subscribed for IsVisible changing by {@link #addIsVisibleChangeListener(RenderableSeriesChangeListener)}
     *
     * @param listener to remove from notification
     */
    @Override
    public final synchronized void removeIsVisibleChangeListener(RenderableSeriesChangeListener listener)
    {
        // Removing a listener that is not in the list leaves the list unchanged.
        this.visibleChangeListeners.remove(listener);
    }

    /**
     * Adds a listener which will be notified when IsSelected property changed
     *
     * @param listener to notify IsSelected changed
     */
    @Override
    public final void addIsSelectedChangeListener(RenderableSeriesChangeListener listener)
    {
        TextAppearanceConfig.notNull(listener, "listener");

        synchronized (this)
        {
            if (!this.selectedChangeListeners.contains(listener))
            {
                this.selectedChangeListeners.add(listener);
            }
        }
    }

    /**
     * Removes listener that has been subscribed for IsSelected changing by {@link #addIsSelectedChangeListener(RenderableSeriesChangeListener)}
     *
     * @param listener to remove from notification
     */
    @Override
    public final synchronized void removeIsSelectedChangeListener(RenderableSeriesChangeListener listener)
    {
        this.selectedChangeListeners.remove(listener);
    }

    /**
     * Listeners run while the monitor of series is held. The count is read once before the loop, so
     * listeners added during the loop are not called.
     */
    public static void notifyListeners(RenderableSeriesCore series, ArrayList<RenderableSeriesChangeListener> listeners)
    {
        synchronized (series)
        {
            // Listeners run on the copy, so one that removes itself, or adds another, does not
            // disturb the loop. Because the monitor is reentrant, such calls from the notifying
            // thread do not block.
            ArrayList<RenderableSeriesChangeListener> snapshot = new ArrayList<RenderableSeriesChangeListener>(listeners);
            int count = snapshot.size();

            for (int i = 0; i < count; i++)
            {
                snapshot.get(i).onRenderableSeriesChanged(series);
            }
        }
    }
}
