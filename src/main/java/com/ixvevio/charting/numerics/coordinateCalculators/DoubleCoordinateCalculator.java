package com.ixvevio.charting.numerics.coordinateCalculators;

/**
 * Coordinates count from max: max is at 0 and min at viewportDimension (a plain Y axis, whose
 * pixels grow downwards).
 */
public class DoubleCoordinateCalculator extends CoordinateCalculatorBase {
    public final boolean isXAxis;

    public DoubleCoordinateCalculator(int viewportDimension, double min, double max, boolean isXAxis,
                                      boolean isHorizontalAxis, boolean flipCoordinates, int offset) {
        super(viewportDimension, min, max, isHorizontalAxis, flipCoordinates, offset, false);
        this.isXAxis = isXAxis;
    }

    @Override
    public boolean isCategoryAxisCalculator() {
        return false;
    }
}
