package com.ixvevio.data.numerics.math;

/**
 * Arithmetic over one boxed value type, so that ranges and series can be generic in it.
 */
public interface IMath<T extends Comparable<T>> {
    int compare(T a, T b);

    T subtract(T a, T b);

    T min(T a, T b);

    T max(T a, T b);

    T getZeroValue();

    /** The lowest value of the type. */
    T getMinValue();

    /** The highest value of the type. */
    T getMaxValue();

    T fromDouble(double value);
}
