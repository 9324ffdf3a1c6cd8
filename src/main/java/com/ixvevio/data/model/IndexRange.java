/*
 * Integer range for indexes: it counts as defined only when both bounds are non-negative, and
 * growBy widens it by integer margins truncated toward zero.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class IndexRange extends NumericRange<Integer> {
  public IndexRange() {
    super(0, 0, GenericMathFactory.INTEGER_MATH);
  }

  public IndexRange(final IndexRange range) {
    super(range, GenericMathFactory.INTEGER_MATH);
  }

  @Override
  public IRange<Integer> clone() throws CloneNotSupportedException {
    return new IndexRange(this);
  }

  @Override
  public boolean getIsDefined() {
    return super.getIsDefined() && min >= 0 && max >= 0;
  }

  @Override
  public void growBy(final double marginMin, final double marginMax) {
    int diff = getDiff();
    boolean isDiffZero = getIsZero();

    // The cast truncates toward zero: 10..20 with 0.15 adds 1.5 on each side, giving 9..21.
    int currMin = min - (int) (marginMin * (isDiffZero ? min : diff));
    int currMax = max + (int) (marginMax * (isDiffZero ? max : diff));

    // After the swap currMin holds the larger value, so the call below passes currMax as min.
    if (currMin < currMax) {
      final int temp = currMin;
      currMin = currMax;
      currMax = temp;
    }

    setMinMax(currMax, currMin);
  }
}
