package com.ixvevio.charting.visuals.pointmarkers;

import com.ixvevio.charting.visuals.rendering.IRenderSurfaceChangedListener;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.IInvalidatableElement;

/**
 * Defines the interface for a PointMarker.
 */

public interface IPointMarker extends IInvalidatableElement, IAttachable, IRenderSurfaceChangedListener {


    /**
     * @return the Width of the PointMarker
     */
    public int getWidth();

    /**
     * @return the Height of the PointMarker
     */
    public int getHeight();

}
