/*
 * Token that suspends updates on an ISuspendable for its lifetime by counting. Constructing one
 * increments the shared counter; disposing decrements it, and the release that brings the count to
 * zero calls resumeUpdates if resumeOnDispose is still true. Nested suspenders thus resume once,
 * at the last release; using wraps an action in a suspender plus the write lock.
 */
package com.ixvevio.core.framework;

import android.util.Log;

import com.ixvevio.charting.visuals.IxveVioSurfaceBase;

import java.util.concurrent.locks.Lock;

public final class UpdateSuspender extends DisposableBase implements IDisposable {
    public final ISuspendable suspendable;
    /**
     * Set false to let dispose decrement the counter without calling resumeUpdates.
     */
    public boolean resumeOnDispose;

    public UpdateSuspender(final ISuspendable suspendable) {
        this.suspendable = suspendable;
        resumeOnDispose = true;
        suspendable.getUpdateSuspenderCount().incrementAndGet();
    }

    public static boolean getIsSuspended(ISuspendable suspendable) {
        return suspendable.getUpdateSuspenderCount().get() != 0;
    }

    public static void using(final ISuspendableWithLock suspendableWithLock, final Runnable action) {
        try (UpdateSuspender ignored = new UpdateSuspender((IxveVioSurfaceBase) suspendableWithLock)) {
            final Lock writeLock = suspendableWithLock.getLock().writeLock();

            writeLock.lock();
            try {
                action.run();
            } finally {
                writeLock.unlock();
            }

        } catch (Exception e) {
            // Exceptions from the cast, lock or action are logged here and not rethrown to the
            // caller.
            Log.e("Exception", null, e);
        }
    }

    @Override
    public void dispose() {
        if (suspendable.getUpdateSuspenderCount().decrementAndGet() == 0
                && resumeOnDispose) {
            suspendable.resumeUpdates(this);
        }
    }
}
