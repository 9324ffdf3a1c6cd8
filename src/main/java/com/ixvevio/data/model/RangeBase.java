/*
 * Holds a min and max of any Comparable type, a math helper for compare, subtract, zero and
 * fromDouble, and a list of change observers. Every setter goes through setMin, setMax or
 * setMinMax, which do nothing when the values are unchanged and otherwise call notifyRangeChanged
 * with a part code: 0 for both bounds, 1 for max, 2 for min. setMinMaxDoubleForced is the only
 * path that notifies without that check. clipTo, set, union and setMinMaxDouble all end in
 * setMinMax.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.data.numerics.math.IMath;

import java.util.ArrayList;
import java.util.Objects;

public abstract class RangeBase<T extends Comparable<T>> implements IRange<T> {
  /**
   * Public fields: subclasses read them directly, and assigning them skips change notification.
   */
  public T max;
  public T min;

  /**
   * Fixed per instance; growth, clipping and double conversion all rely on it.
   */
  public final IMath<T> math;

  public RangeBase(final T min, final T max, final IMath<T> math) {
    this.max = max;
    this.min = min;
    this.math = math;
  }

  public final ArrayList<IRangeChangeObserver<T>> observers = new ArrayList<IRangeChangeObserver<T>>();

  /**
   * Calls observers in list order while holding this range's monitor, the same lock that add and
   * remove use; the list size is read once before the loop.
   */
  public final synchronized void notifyRangeChanged(final T oldMinimum, final T oldMaximum, final T newMinimum, final T newMaximum, final int rangePart) {
    for (int i = 0, n = observers.size(); i < n; i++) {
      observers.get(i).onRangeChanged(oldMinimum, oldMaximum, newMinimum, newMaximum, rangePart);
    }
  }

  @Override
  public final void addRangeChangeObserver(final IRangeChangeObserver<T> observer) {
    TextAppearanceConfig.notNull(observer, "observer");

    synchronized (this) {
      TextAppearanceConfig.safeAddExact(observers, observer);
    }
  }

  @Override
  public final void clipTo(IRange<T> outerRange, RangeClipMode clipMode) {
    T clipMin = null;
    T clipMax = null;
    // Min mode keeps this max and clips only the lower side, Max mode does the reverse, and MinMax
    // or any other mode uses both outer bounds.
    switch (clipMode) {
      case Min:
        clipMin = outerRange.getMin();
        clipMax = this.max;
        break;
      case Max:
        clipMin = this.min;
        clipMax = outerRange.getMax();
        break;
      default:
      case MinMax:
        clipMin = outerRange.getMin();
        clipMax = outerRange.getMax();
        break;
    }

    // Clamps min, and below it max, into clipMin..clipMax; e.g. 0..100 clipped by 10..50 gives
    // 10..50, and 60..80 clipped by 10..50 collapses to 50..50.
    T localMin = math.compare(this.min, clipMin) < 0 ? clipMin : this.min;
    localMin = math.compare(localMin, clipMax) > 0 ? clipMax : localMin;

    T localMax = math.compare(this.max, clipMax) <= 0 ? this.max : clipMax;
    localMax = math.compare(localMax, clipMin) >= 0 ? localMax : clipMin;

    setMinMax(localMin, localMax);
  }

  /**
   * Two ranges are equal only when they have the exact same class and equal bounds; observers and
   * math are ignored, so an IntegerRange and an IndexRange with the same bounds differ.
   */
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;

    if (obj == null || getClass() != obj.getClass())
      return false;

    RangeBase<T> range = (RangeBase<T>) obj;
    if (!max.equals(range.max))
      return false;
    if (!min.equals(range.min))
      return false;
    return true;
  }

  @Override
  public T getDiff() {
    return math.subtract(max, min);
  }

  @Override
  public boolean getIsDefined() {
    return TextAppearanceConfig.isDefined(min) && TextAppearanceConfig.isDefined(max);
  }

  /**
   * Uses the bounds' own compareTo instead of math, and accepts a zero-width range.
   */
  @Override
  public final boolean getIsMinMaxValid() {
    return min.compareTo(max) <= 0;
  }

  @Override
  public boolean getIsZero() {
    return getDiff().compareTo(math.getZeroValue()) == 0;
  }

  @Override
  public final IMath<T> getMath() {
    return math;
  }

  @Override
  public final T getMax() {
    return max;
  }

  @Override
  public final T getMin() {
    return min;
  }

  /**
   * Combines the same two fields that equals compares, as 31*max.hashCode() + min.hashCode().
   */
  public int hashCode() {
    final int prime = 31;
    int result = max.hashCode() * prime;
    return min.hashCode() + result;
  }

  @Override
  public final synchronized void removeRangeChangeObserver(IRangeChangeObserver<T> observer) {
    observers.remove(observer);
  }

  @Override
  public final void set(final IRange<T> range) {
    setMinMax(range.getMin(), range.getMax());
  }

  @Override
  public final void setMax(final T max) {
    // Objects.equals lets a null bound be compared; an unchanged value fires no notification.
    if (Objects.equals(this.max, max)) {
      return;
    }

    final T old = this.max;
    this.max = max;

    // Part code 1 marks a change to max only.
    notifyRangeChanged(min, old, min, max, 1);
  }

  public final void setMin(final T min) {
    if (Objects.equals(this.min, min)) {
      return;
    }

    final T old = this.min;
    this.min = min;

    notifyRangeChanged(old, max, min, max, 2);
  }

  @Override
  public final void setMinMax(final T min, final T max) {
    // Notification is skipped only when both bounds are unchanged.
    if (Objects.equals(this.min, min) && Objects.equals(this.max, max)) {
      return;
    }

    final T oldMin = this.min;
    final T oldMax = this.max;

    this.min = min;
    this.max = max;

    notifyRangeChanged(oldMin, oldMax, min, max, 0);
  }

  @Override
  public final void setMinMaxDouble(double min, double max) {
    final T mx = math.fromDouble(max);
    final T mn = math.fromDouble(min);

    setMinMax(mn, mx);
  }

  @Override
  public final void setMinMaxDoubleForced(double min, double max) {
    final T mx = math.fromDouble(max);
    final T mn = math.fromDouble(min);

    final T oldMin = this.min;
    final T oldMax = this.max;

    this.min = mn;
    this.max = mx;

    notifyRangeChanged(oldMin, oldMax, mn, mx, 0);
  }

  @Override
  public final void setMinMaxWithLimit(final double min, final double max, IRange<T> minMaxLimit) {
    // Clamps the request into the limit before conversion; e.g. 5..200 with limit 0..100 sets
    // 5..100.
    final double minimum = Math.max(min, minMaxLimit.getMinAsDouble());
    final double maximum = Math.min(max, minMaxLimit.getMaxAsDouble());

    setMinMaxDouble(minimum, maximum);
  }

  @Override
  public String toString() {
    return String.format("%s (Min = %s, Max = %s)", this.getClass().toString(), min.toString(), max.toString());
  }

  @Override
  public final void union(final T min, final T max) {
    final T currMin = this.min;
    final T currMax = this.max;

    // Keeps the smaller min and the larger max by compareTo; e.g. 10..20 joined with 5..15 becomes
    // 5..20.
    final T newMin = currMin.compareTo(min) < 0 ? currMin : min;
    final T newMax = currMax.compareTo(max) > 0 ? currMax : max;

    setMinMax(newMin, newMax);
  }

  public abstract IRange<T> clone() throws CloneNotSupportedException;
}
