/*
 * Gives every tick coordinate provider one TickCoordinates buffer, created in the constructor and
 * kept for the provider's lifetime, and registers IAxisCore as its axis type.
 */
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.charting.numerics.AxisProviderBase;
import com.ixvevio.charting.visuals.axes.IAxisCore;

public abstract class TickCoordinatesProviderBase extends AxisProviderBase<IAxisCore> implements ITickCoordinatesProvider
{
    public final TickCoordinates tickCoordinates;

    public TickCoordinatesProviderBase()
    {
        super(IAxisCore.class);
        this.tickCoordinates = new TickCoordinates();
    }
}
