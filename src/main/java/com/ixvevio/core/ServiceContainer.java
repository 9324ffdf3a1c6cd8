/*
 * Keeps services in a map keyed by exact Class object and returns them cast to the requested type;
 * a missing key yields null.
 */
package com.ixvevio.core;

import java.util.HashMap;

public class ServiceContainer implements IServiceContainer {

    public final HashMap<Class<?>, Object> services = new HashMap<>();

    @Override
    @SuppressWarnings({"unchecked"})
    public <T> T getService(final Class<T> clazz) {
        return (T) services.get(clazz);
    }

}
