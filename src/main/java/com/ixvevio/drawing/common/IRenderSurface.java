/*
 * A view that can be invalidated and that draws through an attached IRenderSurfaceRenderer,
 * reporting whether it can show transparent content.
 */
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.IView;

/**
 * Represents a render surface.
 */
public interface IRenderSurface extends IView, IInvalidatableElement
{
    boolean supportsTransparency();
    
    void setRenderer(IRenderSurfaceRenderer renderer);
}
