package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.data.model.IRange;

/**
 * Converts between an axis's data values (as doubles) and pixel coordinates along it.
 */
public interface ICoordinateCalculator {
    float getCoordinate(double dataValue);

    /** Writes the coordinates of the first count values into coordinates. */
    void getCoordinates(double[] dataValues, float[] coordinates, int count);

    double getDataValue(float coordinate);

    /** Shifts range by the data distance that pixels covers along the axis. */
    void translateBy(IRange range, float pixels);

    int getViewportDimension();

    int getCoordinatesOffset();

    double getMinAsDouble();

    double getMaxAsDouble();

    boolean hasFlippedCoordinates();

    boolean isCategoryAxisCalculator();

    boolean isHorizontalAxisCalculator();
}
