/*
 * Pairs a surface with a freshly created ResourceId and a mutable z-order that starts at -32 until
 * a caller assigns another; it holds nothing that needs releasing.
 */
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.drawing.common.ResourceId;

public final class SurfaceRenderState extends DisposableBase {
    public final ResourceId resourceId;
    public final IIxveVioSurface surface;
    public int zIndex;

    public SurfaceRenderState(IIxveVioSurface surface) {
        this.resourceId = new ResourceId();
        this.zIndex = -32;
        this.surface = surface;
    }

    @Override
    public void dispose() {
        // nothing to dispose
    }
}
