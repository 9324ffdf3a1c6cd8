/*
 * Gives out the service container that attachable parts receive.
 */
package com.ixvevio.core;

public interface IServiceProvider {
    IServiceContainer getServices();
}
