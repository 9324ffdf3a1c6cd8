/*
 * Contract for publishing messages to subscribers registered per message class; subscribing
 * returns a token, and passing that token to unsubscribe ends the subscription.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;

public interface IEventAggregator {
    <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction);

    <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction, boolean useStrongReference);

    void unsubscribe(MessageSubscriptionToken subscriptionToken);

    <TMessage extends IMessage> void publish(TMessage message);
}
