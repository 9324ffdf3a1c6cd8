package com.ixvevio.charting.visuals.axes;

import com.ixvevio.charting.numerics.coordinateCalculators.CategoryCoordinateCalculator;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.rangeCalculators.CategoryRangeCalculationHelper;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

public abstract class CategoryAxisBase extends AxisBase<Double> {

    public CategoryAxisBase(IRange<Double> growBy, IAxisModifierSurface modifierSurface) {
        super(growBy, modifierSurface);
        setRangeCalculationHelper(new CategoryRangeCalculationHelper());
    }

    @Override
    public ICoordinateCalculator createCoordinateCalculator(AxisParams axisParams, double min, double max) {
        // Passes the viewport size, the visible min and max, the orientation and the axis offset,
        // all taken from axisParams except the range.
        return new CategoryCoordinateCalculator(axisParams.viewportDimension, min, max, axisParams.isHorizontalAxis, axisParams.offset);
    }

    @Override
    public final Double fromDouble(double coordinate) {
        return coordinate;
    }

    @Override
    public double toDouble(Comparable value) {
        // A plain cast, so any Comparable that is not a Double throws ClassCastException.
        return (Double) value;
    }

    @Override
    public Class<? extends IRange<Double>> getVisibleRangeType() {
        return DoubleRange.class;
    }
}
