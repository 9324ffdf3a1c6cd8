package com.ixvevio.charting.utility;

import java.util.List;

/**
 * Takes the locks of all the listed items, in list order, and releases them in reverse order.
 */
public class MultiReadWriteLock implements IReadWriteLock {
    public final List<IReadWriteLock> locks;

    public MultiReadWriteLock(List<IReadWriteLock> locks) {
        this.locks = locks;
    }

    @Override
    public void readLock() {
        for (int i = 0, size = locks.size(); i < size; i++) locks.get(i).readLock();
    }

    @Override
    public void readUnlock() {
        for (int i = locks.size() - 1; i >= 0; i--) locks.get(i).readUnlock();
    }

    @Override
    public void writeLock() {
        for (int i = 0, size = locks.size(); i < size; i++) locks.get(i).writeLock();
    }

    @Override
    public void writeUnlock() {
        for (int i = locks.size() - 1; i >= 0; i--) locks.get(i).writeUnlock();
    }
}
