/*
 * Contract for pausing updates, counted through an AtomicInteger that UpdateSuspender increments
 * and decrements.
 */
package com.ixvevio.core.framework;

import java.util.concurrent.atomic.AtomicInteger;

public interface ISuspendable {
    AtomicInteger getUpdateSuspenderCount();

    void resumeUpdates(final UpdateSuspender updateSuspender);

    UpdateSuspender suspendUpdates();
}
