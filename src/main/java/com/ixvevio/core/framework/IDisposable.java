package com.ixvevio.core.framework;

public interface IDisposable extends AutoCloseable {
    void dispose();
}
