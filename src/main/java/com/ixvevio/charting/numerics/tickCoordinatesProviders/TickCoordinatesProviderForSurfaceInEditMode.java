/*
 * Fills an axis's minor and major tick coordinates by converting each tick value individually
 * through getCoordinate rather than in a bulk call. update fetches the ticks and current
 * coordinate calculator from the axis and hands each tick list with its matching coordinate list
 * to fillCoordinates.
 */
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public final class TickCoordinatesProviderForSurfaceInEditMode extends TickCoordinatesProviderBase implements ITickCoordinatesProvider
{  
    /**
     * Resizes floatValues to the number of doubleValues, then writes the screen coordinate at each
     * matching index, so output and input line up one to one. An empty input leaves an empty
     * output. The arrays are fetched after the resize so the loop writes into the current storage.
     */
    public static void fillCoordinates(FloatValues floatValues, DoubleValues doubleValues, ICoordinateCalculator currentCoordinateCalculator)
    {
        int boundMin = doubleValues.size();

        floatValues.setSize(boundMin);

        final double[] dataTicks = doubleValues.getItemsArray();
        final float[] screenCoordinates = floatValues.getItemsArray();

        for (int i = 0; i < boundMin; i++)
        {
            screenCoordinates[i] = currentCoordinateCalculator.getCoordinate(dataTicks[i]);
        }
    }

    /**
     * The minor and major lists are filled independently, so their order does not affect the
     * result; the axis's tick provider must be updated first.
     */
    @Override
    public void update()
    {
        final AxisTicks ticks = this.axis.getTickProvider().getTicks();
        final ICoordinateCalculator currentCoordinateCalculator = this.axis.getCurrentCoordinateCalculator();

        final TickCoordinates tickCoordinates = this.tickCoordinates;
        fillCoordinates(tickCoordinates.minorCoordinates, ticks.minorTicks, currentCoordinateCalculator);
        fillCoordinates(tickCoordinates.majorCoordinates, ticks.majorTicks, currentCoordinateCalculator);
    }
}
