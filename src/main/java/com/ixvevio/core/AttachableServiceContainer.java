/*
 * A service container that can be linked to a parent: lookups try its own registrations first and,
 * only while attached, fall back to the parent container.
 */
package com.ixvevio.core;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.framework.IAttachable;

public final class AttachableServiceContainer extends ServiceContainer implements IAttachable {

    public IServiceContainer serviceContainer;
    public boolean attached;

    @Override
    public void attachTo(final IServiceContainer serviceContainer) {
        TextAppearanceConfig.notNull(serviceContainer, "IServiceContainer should be not null");

        this.serviceContainer = serviceContainer;
        this.attached = true;
    }

    @Override
    public void detach() {
        this.serviceContainer = null;
        this.attached = false;
    }

    @Override
    public <T> T getService(final Class<T> clazz) {
        T service = super.getService(clazz);

        // A local registration shadows the parent's; when detached a miss returns null, since the
        // parent reference is then cleared.
        if (service == null && attached) {
            return serviceContainer.getService(clazz);
        } else {
            return service;
        }
    }

    @Override
    public boolean isAttached() {
        return attached;
    }


}
