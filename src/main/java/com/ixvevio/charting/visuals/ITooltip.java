package com.ixvevio.charting.visuals;

import com.ixvevio.core.framework.ICleanable;
import com.ixvevio.core.framework.IViewContainer;

/**
 * A tooltip view that is put into and taken out of a view container.
 */
public interface ITooltip extends ICleanable {
    void placeInto(IViewContainer container);

    void removeFrom(IViewContainer container);
}
