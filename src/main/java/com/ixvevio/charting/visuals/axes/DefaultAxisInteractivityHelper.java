package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;

/**
 * Converts gestures on an axis with the calculator the axis had when it was made.
 */
public class DefaultAxisInteractivityHelper<T extends Comparable<T>> implements IAxisInteractivityHelper {
    public final ICoordinateCalculator coordinateCalculator;

    public DefaultAxisInteractivityHelper(ICoordinateCalculator coordinateCalculator) {
        this.coordinateCalculator = coordinateCalculator;
    }
}
