/*
 * Binds a provider to the IAxisCore service taken from a service container and reports whether it
 * is bound. detach clears both the axis and the flag.
 */
package com.ixvevio.charting.numerics;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.IServiceContainer;

/** Base class for providers attached to an axis */
public abstract class AxisProviderBase<T extends IAxisCore> implements IAxisProviderBase {

    public final Class<T> axisType;

    public T axis;
    public boolean attached;

    public AxisProviderBase(Class<T> axisType)
    {
        this.axisType = axisType;
    }

    @Override
    public final boolean isAttached() {
        return this.attached;
    }


    @Override
    public void attachTo(IServiceContainer services) {
        IAxisCore service = services.getService(IAxisCore.class);
        // Attaching the same axis again changes nothing, so attached keeps its current value.
        if (this.axis != service) {
            //noinspection unchecked
            this.axis = (T) TextAppearanceConfig.instanceOf(service, this.axisType);
            this.attached = true;
        }
    }

    @Override
    public void detach() {
        this.axis = null;
        this.attached = false;
    }
}
