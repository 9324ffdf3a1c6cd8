package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.IIxveVioSurface;

/**
 * Resolves its parent as the IIxveVioSurface service when attached.
 */
public class DefaultViewportManager extends ViewportManagerBase2D<IIxveVioSurface>
{
    public DefaultViewportManager()
    {
        super(IIxveVioSurface.class);
    }
}
