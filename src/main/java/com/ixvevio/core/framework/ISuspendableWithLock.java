/*
 * A suspendable object that also exposes its read-write lock.
 */
package com.ixvevio.core.framework;

import java.util.concurrent.locks.ReadWriteLock;

public interface ISuspendableWithLock extends ISuspendable {
    ReadWriteLock getLock();
}
