/*
 * Holds the minor and major tick screen coordinates for an axis as two float lists that last as
 * long as the holder; clear empties both lists for reuse.
 */
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.core.framework.ICleanable;
import com.ixvevio.core.model.FloatValues;

public final class TickCoordinates implements ICleanable
{
    public final FloatValues minorCoordinates = new FloatValues();
    public final FloatValues majorCoordinates = new FloatValues();

    @Override
    public void clear()
    {
        this.minorCoordinates.clear();
        this.majorCoordinates.clear();
    }
}
