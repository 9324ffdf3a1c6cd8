/*
 * Read and write lock calls; each lock call needs its matching unlock.
 */
package com.ixvevio.charting.utility;

public interface IReadWriteLock {
    void readLock();

    void readUnlock();

    void writeLock();

    void writeUnlock();
}
