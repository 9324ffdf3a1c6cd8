/*
 * A registered subscription, identified by its token, that receives delivered messages.
 */
package com.ixvevio.core.utility.messaging;

public interface IMessageSubscription {
    MessageSubscriptionToken getSubscriptionToken();

    void deliver(IMessage message);
}
