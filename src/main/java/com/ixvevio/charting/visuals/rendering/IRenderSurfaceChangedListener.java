package com.ixvevio.charting.visuals.rendering;

/**
 * Hears that the surface it is drawn on changed, so cached drawing resources are stale.
 */
public interface IRenderSurfaceChangedListener {
    void onRenderSurfaceChanged();
}
