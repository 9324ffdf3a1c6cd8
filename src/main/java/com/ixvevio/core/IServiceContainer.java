/*
 * Contract for looking up a service instance by its class key.
 */
package com.ixvevio.core;

public interface IServiceContainer {
    <T> T getService(final Class<T> clazz);
}
