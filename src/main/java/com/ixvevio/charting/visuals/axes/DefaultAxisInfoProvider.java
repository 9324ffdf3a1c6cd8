/*
 * Keeps the IAxis obtained from the service container while attached. isAttached simply reports
 * whether that reference is non-null, and detach clears it.
 */
package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;

public class DefaultAxisInfoProvider implements IAttachable {
    public IAxis axis;

    @Override
    public void attachTo(final IServiceContainer serviceProvider) {
        this.axis = serviceProvider.getService(IAxis.class);
    }

    @Override
    public void detach() {
        this.axis = null;
    }

    @Override
    public boolean isAttached() {
        return this.axis != null;
    }
}
