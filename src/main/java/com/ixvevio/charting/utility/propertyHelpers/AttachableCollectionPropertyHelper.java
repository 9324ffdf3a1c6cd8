/*
 * Keeps the items of an observable collection attached to the owner's services and reports each
 * change to the chart listener service. An incremental change detaches the removed items, attaches
 * the added ones and invalidates the owner, all while the owner's updates are suspended. A
 * wholesale swap does this for every item and also moves this observer to the new collection. The
 * listener is called in a finally block after the suspension ends, so it runs even when attaching
 * throws.
 */
package com.ixvevio.charting.utility.propertyHelpers;

import com.ixvevio.charting.visuals.changeListener.IChartListener;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

import java.util.List;

public class AttachableCollectionPropertyHelper<E extends IAttachable> implements ICollectionObserver
{
    public final IPropertyHolder propertyHolder;
    public final int changeSourceId;

    public AttachableCollectionPropertyHelper(IPropertyHolder propertyHolder, int changeSourceId)
    {
        this.propertyHolder = propertyHolder;
        this.changeSourceId = changeSourceId;
    }

    @SuppressWarnings("unchecked")
    public void attachTo(Object element, IServiceContainer services)
    {
        // The cast is unchecked, so only an element that is not an IAttachable fails here. The
        // call lands on the E overload, which erases to the IAttachable signature that subclasses
        // override.
        attachTo((E)(IAttachable)element, services);
    }

    @SuppressWarnings("unchecked")
    public void detach(Object element)
    {
        detach((E)(IAttachable)element);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCollectionChanged(ObservableCollection collection, CollectionChangedEventArgs args) throws Exception
    {
        List<E> oldItems = (List<E>) args.oldItems;
        List<E> newItems = (List<E>) args.newItems;
        IServiceContainer services = propertyHolder.getServices();
        IChartListener chartListenerService = services.getService(IChartListenerService.class);

        // Try-with-resources closes the suspender before the finally block runs, so the listener
        // hears of the change after updates resume.
        try (UpdateSuspender ignored = propertyHolder.suspendUpdates())
        {
            // Removed items are detached before added ones are attached, so an item that is both
            // removed and re-added ends up attached.
            for (int i = 0; i < oldItems.size(); i++)
            {
                detach(oldItems.get(i));
            }

            for (int i = 0; i < newItems.size(); i++)
            {
                attachTo(newItems.get(i), services);
            }

            propertyHolder.invalidateElement();
        }
        finally
        {
            if (chartListenerService != null)
            {
                chartListenerService.onCollectionChanged(changeSourceId, args);
            }
        }
    }

    @Override
    public void onCollectionDrasticallyChanged(ObservableCollection oldCollection, ObservableCollection newCollection)
    {
        IServiceContainer services = propertyHolder.getServices();
        IChartListener chartListenerService = services.getService(IChartListenerService.class);

        UpdateSuspender suspender = propertyHolder.suspendUpdates();
        try
        {
            if (oldCollection != null)
            {
                for (int i = 0; i < oldCollection.size(); i++)
                {
                    detach(oldCollection.get(i));
                }

                // The observer moves with the collection, so later edits to the old collection are
                // no longer tracked.
                oldCollection.removeObserver(this);
            }

            if (newCollection != null)
            {
                newCollection.addObserver(this);

                for (int i = 0; i < newCollection.size(); i++)
                {
                    attachTo(newCollection.get(i), services);
                }
            }

            propertyHolder.invalidateElement();
        }
        finally
        {
            suspender.dispose();

            if (chartListenerService != null)
            {
                // A wholesale swap is reported as a property change for this source id, not as a
                // collection change.
                chartListenerService.onPropertyChanged(changeSourceId);
            }
        }
    }

    public void attachTo(E element, IServiceContainer services)
    {
        element.attachTo(services);
    }

    public void detach(E element)
    {
        element.detach();
    }
}
