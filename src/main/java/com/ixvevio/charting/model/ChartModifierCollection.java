/*
 * A modifier collection that forwards chart events to each modifier it holds. attachTo registers
 * the collection as a chart listener. When motion events are enabled, it also subscribes to
 * rendered and resized messages through the event aggregator. detach undoes these steps before the
 * base class releases the services. Collection and property changes arrive with a numeric object
 * ID. Annotation changes are fanned out here, and the other kinds are passed to
 * TextAppearanceConfig helpers.
 */
package com.ixvevio.charting.model;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.changeListener.IChartListenerService;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.messaging.IEventAggregator;
import com.ixvevio.core.utility.messaging.MessageSubscriptionToken;

import java.util.Collection;

public class ChartModifierCollection extends ChartModifierCollectionBase<IChartModifier> {

    /**
     * Adapts the event aggregator's Action1 callback by casting the message and sending it to the
     * owning collection's onRenderSurfaceRendered.
     */
    public static class RenderedMessageHandler implements Action1 {

        public final ChartModifierCollection owner;

        public RenderedMessageHandler(ChartModifierCollection owner) {
            this.owner = owner;
        }

        @Override
        public void execute(Object message) {
            RenderedMessage renderedMessage = (RenderedMessage) message;
            owner.onRenderSurfaceRendered(renderedMessage);
        }
    }

    public final RenderedMessageHandler renderedHandler = new RenderedMessageHandler(this);
    /**
     * Passes the collection itself as the listener list, so each resize reaches whichever
     * modifiers the collection holds at that moment.
     */
    public final ChartResizeNotifier resizedHandler = new ChartResizeNotifier(this);
    /**
     * Both tokens are kept so that detach can unsubscribe exactly these subscriptions.
     */
    public MessageSubscriptionToken renderedSubscription;
    public MessageSubscriptionToken resizedSubscription;

    public ChartModifierCollection() {
    }

    public ChartModifierCollection(Collection<IChartModifier> modifiers) {
        super(modifiers);
    }

    @Override
    public void attachTo(IServiceContainer services, boolean motionEventsEnabled) {
        // The base call sets services and motionEventsEnabled and attaches every modifier before
        // this class adds its own subscriptions.
        super.attachTo(services, motionEventsEnabled);
        changeService = services.getService(IChartListenerService.class);
        changeService.addListener(this);
        if (motionEventsEnabled) {
            IEventAggregator eventAggregator = services.getService(IEventAggregator.class);
            renderedSubscription = eventAggregator.subscribe(RenderedMessage.class, renderedHandler);
            resizedSubscription = eventAggregator.subscribe(ResizedMessage.class, resizedHandler);
        }
    }

    @Override
    public void detach() {
        // The unsubscribe runs before super.detach, because the base detach clears services and
        // resets motionEventsEnabled, which this step reads.
        if (motionEventsEnabled) {
            IEventAggregator eventAggregator = services.getService(IEventAggregator.class);
            eventAggregator.unsubscribe(renderedSubscription);
            eventAggregator.unsubscribe(resizedSubscription);
        }
        changeService.removeListener(this);
        changeService = null;
        super.detach();
    }

    @Override
    public void onCollectionChanged(int changedObjectId, CollectionChangedEventArgs<?> changedArgs) {
        // The IDs handled are 0 for series, 1 for X axes, 2 for Y axes, 3 for annotations and 4
        // for selected series; any other ID is ignored.
        switch (changedObjectId) {
            case 0:
                TextAppearanceConfig.onRenderableSeriesCollectionChanged(this, (CollectionChangedEventArgs) changedArgs);
                break;
            case 1:
                TextAppearanceConfig.onXAxesCollectionChanged(this, (CollectionChangedEventArgs) changedArgs);
                break;
            case 2:
                TextAppearanceConfig.onYAxesCollectionChanged(this, (CollectionChangedEventArgs) changedArgs);
                break;
            case 4:
                TextAppearanceConfig.onSelectedSeriesCollectionChanged(this, (CollectionChangedEventArgs) changedArgs);
                break;
            case 3:
                onAnnotationsCollectionChanged((CollectionChangedEventArgs) changedArgs);
                break;
        }
    }

    @Override
    public void onPropertyChanged(int changedObjectId) {
        // Only IDs 0 to 3 have a drastic-change handler here; ID 4 and any other ID do nothing.
        switch (changedObjectId) {
            case 0:
                TextAppearanceConfig.onRenderableSeriesDrasticallyChanged(this);
                break;
            case 1:
                TextAppearanceConfig.onXAxesDrasticallyChanged(this);
                break;
            case 2:
                TextAppearanceConfig.onYAxesDrasticallyChanged(this);
                break;
            case 3:
                onAnnotationsDrasticallyChanged();
                break;
        }
    }

    public final void onRenderSurfaceRendered(RenderedMessage message) {
        for (IChartModifier modifier : this) {
            modifier.onRenderSurfaceRendered(message);
        }
    }

    public final void onAnnotationsCollectionChanged(CollectionChangedEventArgs<IAnnotation> eventArgs) {
        for (IChartModifier chartModifier : this) {
            chartModifier.onAnnotationsCollectionChanged(eventArgs);
        }
    }

    public final void onAnnotationsDrasticallyChanged() {
        for (IChartModifier modifier : this) {
            modifier.onAnnotationsDrasticallyChanged();
        }
    }
}
