package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.IMath;

/**
 * Range contract. Implementations multiply the span by the growBy margins, so 0.1 adds one tenth
 * of the span.
 */
public interface IRange<T extends Comparable<T>> extends Cloneable {

  void addRangeChangeObserver(final IRangeChangeObserver<T> observer);

  void removeRangeChangeObserver(final IRangeChangeObserver<T> observer);

  void clipTo(final IRange<T> outerRange, RangeClipMode clipMode);

  IRange<T> clone() throws CloneNotSupportedException;

  T getDiff();

  /**
   * Whether both ends hold usable values; some implementations add extra rules.
   */
  boolean getIsDefined();

  /**
   * True when min is less than or equal to max.
   */
  boolean getIsMinMaxValid();

  boolean getIsZero();

  IMath<T> getMath();

  T getMax();

  double getMaxAsDouble();

  T getMin();

  double getMinAsDouble();

  /**
   * Grows the range by percentages of its current size.
   *
   * @param marginMin percent of the current range to grow at the left
   * @param marginMax percent of the current range to grow at the right
   */
  void growBy(final double marginMin, final double marginMax);

  void set(final IRange<T> range);

  void setMax(final T max);

  /**
   * Notifies observers only when either end actually changes.
   */
  void setMinMax(final T min, final T max);

  /**
   * Values are converted through getMath(), so integer types may truncate.
   */
  void setMinMaxDouble(final double min, final double max);

  /**
   * Forces setting of the range min and max values: raises range change event even if the range has not actually changed
   *
   * @param min range min
   * @param max range max
   */
  void setMinMaxDoubleForced(double min, double max);

  /**
   * Each end is clamped to the limit range before it is applied.
   */
  void setMinMaxWithLimit(final double min, final double max, final IRange<T> minMaxLimit);

  /**
   * Widens the range to cover both the current ends and the given ones.
   */
  void union(final T min, final T max);
}
