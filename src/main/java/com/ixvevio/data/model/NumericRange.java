/*
 * Base for ranges over boxed Number types; it converts the bounds to double with
 * Number.doubleValue and makes those conversions final.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.IMath;

public abstract class NumericRange<T extends Number & Comparable<T>> extends RangeBase<T> {
  public NumericRange(final T min, final T max, final IMath<T> math) {
    super(min, max, math);
  }

  /**
   * Copies only the bounds; the caller supplies the math, and no observers are carried over.
   */
  public NumericRange(final NumericRange<T> range, final IMath<T> math) {
    super(range.min, range.max, math);
  }

  @Override
  public final double getMaxAsDouble() {
    return max.doubleValue();
  }

  @Override
  public final double getMinAsDouble() {
    return min.doubleValue();
  }
}
