package com.ixvevio.charting.layoutManagers;

import com.ixvevio.core.framework.ICleanable;

/**
 * The room the axes take on each side of the series area: outer axes outside it, inner (centered)
 * axes over it.
 */
public class ChartLayoutState implements ICleanable {
    public int leftOuterAreaSize;
    public int topOuterAreaSize;
    public int rightOuterAreaSize;
    public int bottomOuterAreaSize;
    public int leftInnerAreaSize;
    public int topInnerAreaSize;
    public int rightInnerAreaSize;
    public int bottomInnerAreaSize;

    @Override
    public void clear() {
        leftOuterAreaSize = topOuterAreaSize = rightOuterAreaSize = bottomOuterAreaSize = 0;
        leftInnerAreaSize = topInnerAreaSize = rightInnerAreaSize = bottomInnerAreaSize = 0;
    }
}
