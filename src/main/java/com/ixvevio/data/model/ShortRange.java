/*
 * Short range whose growBy computes the new bounds in double arithmetic and narrows them back to
 * short.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class ShortRange extends NumericRange<Short> {
  public ShortRange() {
    super((short) 0, (short) 0, GenericMathFactory.SHORT_MATH);
  }

  public ShortRange(final ShortRange range) {
    super(range, GenericMathFactory.SHORT_MATH);
  }

  @Override
  public IRange<Short> clone() throws CloneNotSupportedException {
    return new ShortRange(this);
  }

  @Override
  public void growBy(final double marginMin, final double marginMax) {
    short diff = getDiff();

    // The double result is truncated to int and then narrowed to short, which keeps only the low
    // 16 bits, so values past the short range wrap around.
    short currMin = (short) (int) (min - (diff == 0 ? min : diff) * marginMin);
    short currMax = (short) (int) (max + (diff == 0 ? max : diff) * marginMax);

    setMinMax(currMin, currMax);
  }
}
