/*
 * Float range whose growBy widens each end by a fraction of the width, or of the bound itself when
 * DoubleUtil.isZero finds the width zero.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

public class FloatRange extends NumericRange<Float> {
  public FloatRange() {
    super(0f, 0f, GenericMathFactory.FLOAT_MATH);
  }

  public FloatRange(final FloatRange range) {
    super(range, GenericMathFactory.FLOAT_MATH);
  }

  @Override
  public IRange<Float> clone() throws CloneNotSupportedException {
    return new FloatRange(this);
  }

  @Override
  public boolean getIsZero() {
    return DoubleUtil.isZero(getDiff());
  }

  @Override
  public void growBy(final double marginMin, final double marginMax) {
    float diff = getDiff();
    boolean isDiffZero = getIsZero();

    // Margins are narrowed to float before multiplying; e.g. 10..20 with 0.1 gives 9..21, which is
    // stored without reordering.
    float currMin = min - (isDiffZero ? min : diff) * (float) marginMin;
    float currMax = max + (isDiffZero ? max : diff) * (float) marginMax;

    setMinMax(currMin, currMax);
  }
}
