package com.ixvevio.charting.numerics;

import com.ixvevio.core.framework.IAttachable;

/**
 * A provider an axis attaches (ticks, tick coordinates, labels); update recomputes what it
 * provides from the axis's current state.
 */
public interface IAxisProviderBase extends IAttachable {
    void update();
}
