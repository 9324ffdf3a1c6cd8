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

    T fromDouble(double value);

    double toDouble(T value);
}
