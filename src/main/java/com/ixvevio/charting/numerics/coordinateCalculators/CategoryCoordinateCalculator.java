package com.ixvevio.charting.numerics.coordinateCalculators;

/**
 * Calculator of a category axis, whose values are point indexes: index min is at 0 and index max
 * at viewportDimension.
 */
public class CategoryCoordinateCalculator extends CoordinateCalculatorBase {
    public CategoryCoordinateCalculator(int viewportDimension, double min, double max, boolean isHorizontalAxis, int offset) {
        super(viewportDimension, min, max, isHorizontalAxis, false, offset, true);
    }

    @Override
    public boolean isCategoryAxisCalculator() {
        return true;
    }
}
