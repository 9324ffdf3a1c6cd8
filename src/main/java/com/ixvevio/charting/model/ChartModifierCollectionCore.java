/*
 * An observable list of chart modifiers that binds each modifier's lifetime to the collection's
 * own attachment. attachTo stores the service container and attaches every modifier. It can also
 * subscribe each modifier to the motion event manager with the publisher from the services. An
 * observer detaches removed modifiers and attaches added ones, but it attaches them only while the
 * collection is attached. A modifier added before attachTo is attached when attachTo runs. detach
 * reverses all of this and clears the stored state.
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifierCore;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.IServiceProvider;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.touch.IMotionEventManager;
import com.ixvevio.core.utility.touch.IPublishMotionEvents;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ChartModifierCollectionCore<T extends IChartModifierCore> extends ObservableCollection<T> implements IServiceProvider, IAttachable {

    public IServiceContainer services;
    public IPublishMotionEvents motionEventPublisher;
    public boolean attached = false;
    public boolean motionEventsEnabled = false;

    public ChartModifierCollectionCore() {
        // The no-argument form starts from an empty list and installs the same observer as the
        // other constructor.
        super(Collections.<T>emptyList());
        addObserver(new ICollectionObserver<T>() {
            @Override
            public void onCollectionChanged(ObservableCollection<T> sender, CollectionChangedEventArgs<T> args) {
                List<T> oldItems = args.oldItems;
                List<T> newItems = args.newItems;
                // Removed modifiers are always detached. While the collection is unattached,
                // motionEventsEnabled is false, so only each modifier's own detach runs.
                if (oldItems != null)
                    detachAll(oldItems);
                if (newItems != null && attached)
                    attachAll(newItems);
            }
        });
    }

    public ChartModifierCollectionCore(Collection<T> elements) {
        super(elements);
        addObserver(new ICollectionObserver<T>() {
            @Override
            public void onCollectionChanged(ObservableCollection<T> sender, CollectionChangedEventArgs<T> args) {
                List<T> oldItems = args.oldItems;
                List<T> newItems = args.newItems;
                if (oldItems != null)
                    detachAll(oldItems);
                if (newItems != null && attached)
                    attachAll(newItems);
            }
        });
    }

    /**
     * This relies on services and motionEventPublisher having been set by attachTo. The motion
     * manager is looked up again for each modifier.
     */
    public final void attachAll(Collection<T> newItems) {
        for (T modifier : newItems) {
            modifier.attachTo(services);
            if (motionEventsEnabled)
                services.getService(IMotionEventManager.class).subscribe(motionEventPublisher, modifier);
        }
    }

    public final void detachAll(Collection<T> oldItems) {
        // Each modifier stops receiving motion events before its own detach runs.
        for (T modifier : oldItems) {
            if (motionEventsEnabled)
                services.getService(IMotionEventManager.class).unsubscribe(modifier);
            modifier.detach();
        }
    }

    @Override
    public void detach() {
        // The modifiers are detached while services and motionEventsEnabled still hold their
        // values, because detachAll needs them for unsubscribing.
        detachAll(this);
        motionEventPublisher = null;
        services = null;
        attached = false;
        motionEventsEnabled = false;
    }

    @Override
    public IServiceContainer getServices() {
        return services;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    @Override
    public final void attachTo(IServiceContainer services) {
        attachTo(services, true);
    }

    public void attachTo(IServiceContainer services, boolean motionEventsEnabled) {
        // The fields are set before attachAll because it reads services, motionEventsEnabled and
        // motionEventPublisher.
        this.services = services;
        this.attached = true;
        this.motionEventsEnabled = motionEventsEnabled;
        this.motionEventPublisher = services.getService(IPublishMotionEvents.class);
        attachAll(this);
    }
}
