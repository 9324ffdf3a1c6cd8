/*
 * Identifies one subscription by its aggregator and message class. The aggregator is held weakly,
 * so an outstanding token does not keep it alive. dispose asks the aggregator, if it is still
 * reachable, to unsubscribe this token.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.framework.DisposableBase;

import java.lang.ref.WeakReference;

public final class MessageSubscriptionToken extends DisposableBase {
    public WeakReference<IEventAggregator> aggregatorReference;
    public Class<?> messageType;

    public MessageSubscriptionToken(IEventAggregator eventAggregator, Class<?> messageType) {
        TextAppearanceConfig.notNull(eventAggregator, "eventAggregator");
        // Rejects with IllegalArgumentException any class that is not IMessage or a subtype of it.
        // A null messageType makes isAssignableFrom throw NullPointerException.
        if (!IMessage.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("messageType");
        }
        this.aggregatorReference = new WeakReference<IEventAggregator>(eventAggregator);
        this.messageType = messageType;
    }

    @Override
    public void dispose() {
        IEventAggregator aggregator = aggregatorReference.get();
        if(aggregator != null) {
            aggregator.unsubscribe(this);
        }
    }
}
