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
        MessageSubscriptionToken token = aggregator.subscribe(Ping.class, received::add);

        Ping ping = new Ping();
        aggregator.publish(ping);
        aggregator.publish(new Pong());
        token.dispose();
        aggregator.publish(new Ping());

        assertEquals(List.of(ping), received);
    }
}
