/*
 * Routes published messages to the actions registered for their exact runtime class. subscribe and
 * addSubscription wrap each action in a DirectSubscription or WeakSubscription, file it under its
 * message class and return a new token. publish looks up that class and calls deliver on each
 * entry, and unsubscribe removes the entries whose token is the same instance. One lock object
 * guards the shared subscriptions map for all three operations, and delivery itself runs while
 * that lock is held.
 */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.common.Action1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventAggregator implements IEventAggregator {

    //Lock over whole event aggregator
    public final Object lock = new Object();
    /**
     * Keyed by the exact message class passed to subscribe. Each list keeps subscriptions in the
     * order they were added, which is also the delivery order. A list is created on the first
     * subscribe for its type and stays in the map when it becomes empty.
     */
    public final Map<Class<?>, List<IMessageSubscription>> subscriptions = new HashMap<Class<?>, List<IMessageSubscription>>();

    @Override
    public <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction) {
        // Without a flag the action is held strongly, so it stays reachable for as long as the
        // subscription exists.
        return addSubscription(deliveryAction, messageType, true);
    }

    @Override
    public <TMessage extends IMessage> MessageSubscriptionToken subscribe(Class<TMessage> messageType, Action1<TMessage> deliveryAction, boolean useStrongReference){
        return addSubscription(deliveryAction, messageType, useStrongReference);
    }

    @Override
    public void unsubscribe(MessageSubscriptionToken subscriptionToken) {
        TextAppearanceConfig.notNull(subscriptionToken, "subscriptionToken");

        synchronized (lock) {
            Class<?> messageType = subscriptionToken.messageType;
            List<IMessageSubscription> subscriptions = this.subscriptions.get(messageType);

            if (subscriptions != null) {
                final List<IMessageSubscription> toRemove = new ArrayList<IMessageSubscription>();

                //Find the messages to remove. Do this locally to avoid accessing the subscriptions list whilst iterating...
                for(IMessageSubscription subscription : subscriptions) {
                    // This compares references. addSubscription makes a fresh token on every call,
                    // so this matches only the subscription made with this token. A token that was
                    // already removed matches nothing, and the call then has no effect.
                    if(subscriptionToken == subscription.getSubscriptionToken()){
                        toRemove.add(subscription);
                    }
                }

                //now remove them
                for(IMessageSubscription subscription : toRemove) {
                    subscriptions.remove(subscription);
                }
            }
        }
    }

    @Override
    public <TMessage extends IMessage> void publish(TMessage message) {
        TextAppearanceConfig.notNull(message, "message");

        synchronized (lock) {
            // The lookup uses the exact runtime class, not its supertypes. A subscription made for
            // a superclass is not found when an instance of a subclass is published, and a type
            // with no subscriptions is skipped silently.
            Class<?> messageType = message.getClass();
            List<IMessageSubscription> subscriptions = this.subscriptions.get(messageType);

            if (subscriptions != null) {
                for(IMessageSubscription subscription : new ArrayList<IMessageSubscription>(subscriptions)) {
                    // Delivery runs while holding lock on the publishing thread. Iteration is
                    // over a copy, so an action that subscribes or unsubscribes this same type
                    // does not change the list being iterated.
                    subscription.deliver(message);
                }
            }
        }
    }

    /**
     * Subscribing the same action twice creates two entries and two tokens, so each publish calls
     * it twice. The token is built before the subscription because the subscription keeps it, and
     * unsubscribe matches on it.
     */
    public final <TMessage extends IMessage> MessageSubscriptionToken addSubscription(Action1<TMessage> deliveryAction, Class<TMessage> messageType, boolean useStrongReference) {
        TextAppearanceConfig.notNull(deliveryAction, "deliveryAction");
        TextAppearanceConfig.notNull(messageType, "messageType");

        synchronized (lock) {
            List<IMessageSubscription> messageTypeSubscriptions = this.subscriptions.get(messageType);

            if (messageTypeSubscriptions == null) {
                messageTypeSubscriptions = new ArrayList<IMessageSubscription>();

                subscriptions.put(messageType, messageTypeSubscriptions);
            }

            MessageSubscriptionToken subscriptionToken = new MessageSubscriptionToken(this, messageType);

            // true keeps the action strongly reachable. false wraps it in a WeakReference, so the
            // subscription alone does not keep it from being collected.
            IMessageSubscription messageSubscription = useStrongReference ?
                    new DirectSubscription<TMessage>(subscriptionToken, deliveryAction, messageType) :
                    new WeakSubscription<TMessage>(subscriptionToken, deliveryAction, messageType);

            messageTypeSubscriptions.add(messageSubscription);

            return subscriptionToken;
        }
    }

    /**
     * Keeps a strong reference to the action, so the action lives at least as long as this
     * subscription stays in the aggregator.
     */
    public final class DirectSubscription<TMessage extends IMessage> implements  IMessageSubscription {
        public final MessageSubscriptionToken subscriptionToken;
        public final Action1<TMessage> deliveryAction;
        public final Class<TMessage> messageType;

        public DirectSubscription(MessageSubscriptionToken subscriptionToken, Action1<TMessage> deliveryAction, Class<TMessage> messageType) {
            TextAppearanceConfig.notNull(subscriptionToken, "subscriptionToken");
            TextAppearanceConfig.notNull(deliveryAction, "deliveryAction");
            TextAppearanceConfig.notNull(messageType, "messageType");

            this.subscriptionToken = subscriptionToken;
            this.deliveryAction = deliveryAction;
            this.messageType = messageType;
        }

        @Override
        public void deliver(IMessage message) {
            // publish routes by exact class, so every message it delivers passes this check. The
            // IllegalArgumentException is reached only when deliver is called directly with
            // another type.
            if(messageType.isAssignableFrom(message.getClass())) {
                deliveryAction.execute((TMessage)message);
            } else {
                throw new IllegalArgumentException("Message is not the correct type");
            }
        }

        @Override
        public MessageSubscriptionToken getSubscriptionToken() {
            return subscriptionToken;
        }
    }

    /**
     * Holds the action only through a WeakReference. The subscriber must keep its own strong
     * reference, or the action may be collected; deliveries then stop without error while the
     * entry stays listed.
     */
    public final class WeakSubscription<TMessage extends IMessage> implements  IMessageSubscription {
        public final MessageSubscriptionToken subscriptionToken;
        public final WeakReference<Action1<TMessage>> deliveryAction;
        public final Class<TMessage> messageType;

        public WeakSubscription(MessageSubscriptionToken subscriptionToken, Action1<TMessage> deliveryAction, Class<TMessage> messageType) {
            TextAppearanceConfig.notNull(subscriptionToken, "subscriptionToken");
            TextAppearanceConfig.notNull(deliveryAction, "deliveryAction");
            TextAppearanceConfig.notNull(messageType, "messageType");

            this.subscriptionToken = subscriptionToken;
            this.deliveryAction = new WeakReference<Action1<TMessage>>(deliveryAction);
            this.messageType = messageType;
        }

        @Override
        public void deliver(IMessage message) {
            if(messageType.isAssignableFrom(message.getClass())) {
                Action1<TMessage> execute = this.deliveryAction.get();

                // A cleared reference means the action was collected, so the message is dropped
                // for this subscription.
                if(execute != null) {
                    execute.execute((TMessage)message);
                }
            } else {
                throw new IllegalArgumentException("Message is not the correct type");
            }
        }

        @Override
        public MessageSubscriptionToken getSubscriptionToken() {
            return subscriptionToken;
        }
    }
}
