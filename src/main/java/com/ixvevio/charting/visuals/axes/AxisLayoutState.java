package com.ixvevio.charting.visuals.axes;

import com.ixvevio.core.framework.ICleanable;

/**
 * An axis's measured size across its direction (axisSize), and the room it needs beside that on
 * each side.
 */
public class AxisLayoutState implements ICleanable {
    public int axisSize;
    public int additionalLeftSize;
    public int additionalTopSize;
    public int additionalRightSize;
    public int additionalBottomSize;

    @Override
    public void clear() {
        axisSize = additionalLeftSize = additionalTopSize = additionalRightSize = additionalBottomSize = 0;
    }
}
