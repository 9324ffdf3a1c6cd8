/*
 * Integer range whose growBy adds truncated fractions of the width, or of each bound when the
 * width is exactly 0.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class IntegerRange extends NumericRange<Integer> {
  public IntegerRange() {
    super(0, 0, GenericMathFactory.INTEGER_MATH);
  }

  public IntegerRange(final IntegerRange range) {
    super(range, GenericMathFactory.INTEGER_MATH);
  }

  @Override
  public IRange<Integer> clone() throws CloneNotSupportedException {
    return new IntegerRange(this);
  }

  @Override
  public void growBy(final double marginMin, final double marginMax) {
    int diff = getDiff();

    // E.g. min=max=10 with margins 0.5 gives 5..15; no reordering follows.
    int currMin = min - (int) (marginMin * (diff == 0 ? min : diff));
    int currMax = max + (int) (marginMax * (diff == 0 ? max : diff));

    setMinMax(currMin, currMax);
  }
}
