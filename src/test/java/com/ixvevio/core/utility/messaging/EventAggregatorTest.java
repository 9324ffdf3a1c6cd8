/*
 * Checks that the aggregator delivers messages by their class, stops once a token is disposed, and
 * keeps delivering to the others when a subscriber removes itself during a publish.
 */
package com.ixvevio.core.utility.messaging;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EventAggregatorTest {

    static final class Ping implements IMessage {
    }

    static final class Pong implements IMessage {
    }

    @Test
    public void deliversByMessageTypeUntilTheTokenIsDisposed() {
        EventAggregator aggregator = new EventAggregator();
        List<IMessage> received = new ArrayList<>();
        // The handler is registered for Ping only, so the Pong is not delivered, and after dispose
        // the second Ping is not delivered either.
        MessageSubscriptionToken token = aggregator.subscribe(Ping.class, received::add);

        Ping ping = new Ping();
        aggregator.publish(ping);
        aggregator.publish(new Pong());
        token.dispose();
        aggregator.publish(new Ping());

        assertEquals(List.of(ping), received);
    }

    @Test
    public void aSubscriberUnsubscribingItselfDoesNotStopTheOthers() {
        EventAggregator aggregator = new EventAggregator();
        List<String> received = new ArrayList<>();
        // The token is held in a one-element array because the lambda needs it before subscribe
        // has returned it.
        MessageSubscriptionToken[] once = new MessageSubscriptionToken[1];
        once[0] = aggregator.subscribe(Ping.class, message -> {
            received.add("once");
            aggregator.unsubscribe(once[0]);
        });
        aggregator.subscribe(Ping.class, message -> received.add("always"));

        aggregator.publish(new Ping());
        aggregator.publish(new Ping());

        // The second subscriber still gets the first Ping, although the first subscriber left
        // during that publish. Delivery follows the order of subscription.
        assertEquals(List.of("once", "always", "always"), received);
    }
}
