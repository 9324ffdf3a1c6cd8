/*
 * Converts the axis's current major and minor tick values into screen coordinates stored in this
 * provider's tickCoordinates buffers. update reads ticks from the axis's tick provider, so that
 * provider must already be updated. It sizes each coordinate list to its tick count, then lets the
 * axis's current coordinate calculator fill each list in one bulk call per tick kind.
 */
package com.ixvevio.charting.numerics.tickCoordinatesProviders;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.tickProviders.AxisTicks;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class DefaultTickCoordinatesProvider extends TickCoordinatesProviderBase implements ITickCoordinatesProvider
{
    @Override
    public void update()
    {
        final AxisTicks ticks = this.axis.getTickProvider().getTicks();
        final ICoordinateCalculator currentCoordinateCalculator = this.axis.getCurrentCoordinateCalculator();

        DoubleValues minorTicks = ticks.minorTicks;
        DoubleValues majorTicks = ticks.majorTicks;

        final int minorBoundMin = minorTicks.size();
        final int majorBoundMin = majorTicks.size();

        final TickCoordinates tickCoordinates = this.tickCoordinates;
        FloatValues minorTickCoordinates = tickCoordinates.minorCoordinates;
        FloatValues majorTickCoordinates = tickCoordinates.majorCoordinates;

        // Sizes are set before getItemsArray is called below, so the calculator writes into the
        // arrays in use after the resize, with one coordinate per tick.
        majorTickCoordinates.setSize(majorBoundMin);
        minorTickCoordinates.setSize(minorBoundMin);

        // The count argument limits conversion to the live tick entries, not the full length of
        // the backing arrays.
        currentCoordinateCalculator.getCoordinates(minorTicks.getItemsArray(), minorTickCoordinates.getItemsArray(), minorBoundMin);
        currentCoordinateCalculator.getCoordinates(majorTicks.getItemsArray(), majorTickCoordinates.getItemsArray(), majorBoundMin);
    }
}
