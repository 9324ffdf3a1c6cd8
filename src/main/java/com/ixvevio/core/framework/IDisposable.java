/*
 * Releases resources in dispose; close calls it, so try-with-resources works.
 */
package com.ixvevio.core.framework;

public interface IDisposable extends AutoCloseable {
    void dispose();

    @Override
    default void close() {
        dispose();
    }
}
