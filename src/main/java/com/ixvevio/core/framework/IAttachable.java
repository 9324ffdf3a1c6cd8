/*
 * Joined to a service container by attachTo and released by detach.
 */
package com.ixvevio.core.framework;

import com.ixvevio.core.IServiceContainer;

public interface IAttachable {
    void attachTo(IServiceContainer services);

    void detach();

    boolean isAttached();
}
