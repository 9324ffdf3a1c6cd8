/*
 * Holds one axis's fixed range, viewport size and direction, and converts between values and
 * pixels with a single precomputed scale. Subclasses only choose the direction and the category
 * flag. Every field is final, so a calculator never follows later changes to its axis; a change of
 * range or size needs a new calculator.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import com.ixvevio.data.model.IRange;

/**
 * Linear mapping of the range min..max onto 0..viewportDimension pixels, rising with the values
 * (or falling, for a calculator that counts from max).
 */
abstract class CoordinateCalculatorBase implements ICoordinateCalculator {
    public final int viewportDimension;
    public final double min;
    public final double max;
    public final boolean isHorizontalAxis;
    /**
     * flipCoordinates and offset are only stored and reported; the mapping in this class does not
     * use them.
     */
    public final boolean flipCoordinates;
    public final int offset;
    /** Pixels per data unit; 0 for an empty range or viewport. */
    public final double scale;
    /** Whether coordinates grow as values grow. */
    public final boolean rising;

    CoordinateCalculatorBase(int viewportDimension, double min, double max, boolean isHorizontalAxis,
                             boolean flipCoordinates, int offset, boolean rising) {
        this.viewportDimension = viewportDimension;
        this.min = min;
        this.max = max;
        this.isHorizontalAxis = isHorizontalAxis;
        this.flipCoordinates = flipCoordinates;
        this.offset = offset;
        this.rising = rising;
        final double diff = max - min;
        // Example: 200 pixels over 10..20 gives a scale of 20; when min equals max the scale is 0
        // instead of a division by zero.
        this.scale = diff != 0 ? viewportDimension / diff : 0;
    }

    @Override
    public final float getCoordinate(double dataValue) {
        // With min 10, max 20 and scale 20, value 12 maps to 40 when rising and to 160 when
        // falling.
        return (float) (rising ? (dataValue - min) * scale : (max - dataValue) * scale);
    }

    @Override
    public final void getCoordinates(double[] dataValues, float[] coordinates, int count) {
        // Reads and writes only the first count entries; both arrays must hold at least that many.
        for (int i = 0; i < count; i++) {
            coordinates[i] = getCoordinate(dataValues[i]);
        }
    }

    @Override
    public final double getDataValue(float coordinate) {
        // With scale 0 every coordinate maps back to min.
        if (scale == 0) return min;
        return rising ? min + coordinate / scale : max - coordinate / scale;
    }

    @Override
    public final void translateBy(IRange range, float pixels) {
        // Rising over 10..20 at scale 20, 40 pixels gives a delta of 2, so the range moves to
        // 12..22; a falling calculator gives -2 and moves it the other way.
        final double delta = getDataValue(pixels) - getDataValue(0);
        range.setMinMaxDouble(range.getMinAsDouble() + delta, range.getMaxAsDouble() + delta);
    }

    @Override
    public final int getViewportDimension() {
        return viewportDimension;
    }

    @Override
    public final int getCoordinatesOffset() {
        return offset;
    }

    @Override
    public final double getMinAsDouble() {
        return min;
    }

    @Override
    public final double getMaxAsDouble() {
        return max;
    }

    @Override
    public final boolean hasFlippedCoordinates() {
        return flipCoordinates;
    }

    @Override
    public final boolean isHorizontalAxisCalculator() {
        return isHorizontalAxis;
    }
}
