/*
 * Maps the chart's lock interface onto one ReentrantReadWriteLock: many readers at once or a
 * single writer, and a thread holding a lock may take it again.
 */
package com.ixvevio.charting.utility;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Many readers or one writer, re-entrant.
 */
public class ReadWriteLock implements IReadWriteLock {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public void readLock() {
        lock.readLock().lock();
    }

    @Override
    public void readUnlock() {
        // Unlocking a lock this thread does not hold throws IllegalMonitorStateException.
        lock.readLock().unlock();
    }

    @Override
    public void writeLock() {
        lock.writeLock().lock();
    }

    @Override
    public void writeUnlock() {
        lock.writeLock().unlock();
    }
}
