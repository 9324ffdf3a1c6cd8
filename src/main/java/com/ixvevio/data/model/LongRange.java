/*
 * Long range that grows like IntegerRange: by fractions of the width, or of each bound at zero
 * width, truncated by the long cast.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class LongRange extends NumericRange<Long> {
  public LongRange() {
    super(0L, 0L, GenericMathFactory.LONG_MATH);
  }

  public LongRange(final LongRange range) {
    super(range, GenericMathFactory.LONG_MATH);
  }

  @Override
  public IRange<Long> clone() throws CloneNotSupportedException {
    return new LongRange(this);
  }

  @Override
  public void growBy(double marginMin, double marginMax) {
    long diff = getDiff();

    // E.g. 100..200 with margins 0.25 gives 75..225.
    long currMin = min - (long) (marginMin * (diff == 0 ? min : diff));
    long currMax = max + (long) (marginMax * (diff == 0 ? max : diff));

    setMinMax(currMin, currMax);
  }
}
