/*
 * Keeps the service container and the surface looked up from it, plus an attached flag. Subclasses
 * read all three during layout, and detach resets them together.
 */
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.core.IServiceContainer;

public abstract class LayoutManagerBase implements ILayoutManager {
    public IServiceContainer services;
    public IIxveVioSurface parentSurface;
    public boolean attached;

    /**
     * attached becomes true even if the container returns no surface, in which case parentSurface
     * stays null.
     */
    @Override
    public void attachTo(IServiceContainer services) {
        this.services = services;
        this.parentSurface = services.getService(IIxveVioSurface.class);
        attached = true;
    }

    /**
     * After detach, layout returns early and strategy lookup yields null.
     */
    @Override
    public void detach() {
        parentSurface = null;
        services = null;
        attached = false;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }
}
