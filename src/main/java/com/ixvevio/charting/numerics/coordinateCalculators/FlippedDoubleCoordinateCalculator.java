package com.ixvevio.charting.numerics.coordinateCalculators;

/**
 * Coordinates count from min: min is at 0 and max at viewportDimension (a plain X axis).
 */
public class FlippedDoubleCoordinateCalculator extends CoordinateCalculatorBase {
    public final boolean isXAxis;

    public FlippedDoubleCoordinateCalculator(int viewportDimension, double min, double max, boolean isXAxis,
                                             boolean isHorizontalAxis, boolean flipCoordinates, int offset) {
        super(viewportDimension, min, max, isHorizontalAxis, flipCoordinates, offset, true);
        this.isXAxis = isXAxis;
    }

    @Override
    public boolean isCategoryAxisCalculator() {
        return false;
    }
}
