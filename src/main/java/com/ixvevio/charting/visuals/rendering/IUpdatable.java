package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.drawing.common.IAssetManager2D;

/**
 * Prepares for the render pass before drawing.
 */
public interface IUpdatable {
    void update(IAssetManager2D assetManager, RenderPassState renderPassState);
}
