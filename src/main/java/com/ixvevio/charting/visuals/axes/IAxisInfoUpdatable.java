package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.framework.ICleanable;

/**
 * Shows information about a value on an axis.
 */
public interface IAxisInfoUpdatable extends ICleanable {
    IAxis getAxis();

    void update(Comparable dataValue);
}
