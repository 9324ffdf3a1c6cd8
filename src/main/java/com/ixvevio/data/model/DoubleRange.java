/*
 * Double range whose growBy widens both ends by fractions of the width, or of each bound when the
 * width is zero, keeps min below max, and turns a zero-width range at zero into -1..1.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

public class DoubleRange extends NumericRange<Double> {
  public DoubleRange(final Double min, final Double max) {
    super(min, max, GenericMathFactory.DOUBLE_MATH);
  }

  public DoubleRange() {
    this(0.0, 0.0);
  }

  public DoubleRange(final DoubleRange range) {
    super(range, GenericMathFactory.DOUBLE_MATH);
  }

  @Override
  public IRange<Double> clone() throws CloneNotSupportedException {
    return new DoubleRange(this);
  }

  @Override
  public boolean getIsZero() {
    // Zero width is judged by DoubleUtil.isZero, not by exact equality.
    return DoubleUtil.isZero(getDiff());
  }

  @Override
  public void growBy(final double marginMin, final double marginMax) {
    double diff = getDiff();
    boolean isDiffZero = getIsZero();

    double currMin = min - marginMin * (isDiffZero ? min : diff);
    double currMax = max + marginMax * (isDiffZero ? max : diff);

    // A zero-width negative range comes out inverted: min=max=-5 with margins 0.1 gives -4.5 and
    // -5.5, which the swap turns into -5.5..-4.5.
    if (currMin >= currMax) {
      final double temp = currMin;
      currMin = currMax;
      currMax = temp;
    }

    // For min=max=0 both results are 0, so the range becomes -1..1; equal non-zero results are
    // kept as they are.
    if (DoubleUtil.isZero(currMin - currMax)) {
      if (DoubleUtil.isZero(currMin)) {
        currMin = -1.0d;
        currMax = 1.0d;
      }
    }

    setMinMax(currMin, currMax);
  }
}
