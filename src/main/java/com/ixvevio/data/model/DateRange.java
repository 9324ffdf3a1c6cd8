/*
 * Date range whose bounds are read as millisecond timestamps through Date.getTime, with arithmetic
 * from GenericMathFactory.DATE_MATH. growBy widens both ends by fractions of the width, does
 * nothing for undefined bounds or out-of-window results, and stores the wider pair with the
 * smaller value as min.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.utility.DateUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

import java.util.Date;

public class DateRange extends RangeBase<Date> {
  public DateRange() {
    // Both bounds start at the same DateUtil value, so a new range has zero width.
    super(DateUtil.DATE_MAX_VALUE, DateUtil.DATE_MAX_VALUE, GenericMathFactory.DATE_MATH);
  }

  public DateRange(RangeBase<Date> range) {
    super(range.min, range.max, GenericMathFactory.DATE_MATH);
  }

  @Override
  public IRange<Date> clone() throws CloneNotSupportedException {
    return new DateRange(this);
  }

  @Override
  public double getMaxAsDouble() {
    return max.getTime();
  }

  @Override
  public double getMinAsDouble() {
    return min.getTime();
  }

  @Override
  public void growBy(final double marginMin, final double marginMax) {
    if (!TextAppearanceConfig.isDefined(min) || !TextAppearanceConfig.isDefined(max)) {
      return;
    }

    long diff = getDiff().getTime();
    boolean isDiffZero = getIsZero();

    // With zero width each bound is its own base, so min=max=1000 ms with margins 0.1 gives
    // 900..1100; otherwise 1000..2000 with 0.1 gives 900..2100.
    long currMax = (long) (max.getTime() + marginMax * (isDiffZero ? max.getTime() : diff));
    long currMin = (long) (min.getTime() - marginMin * (isDiffZero ? min.getTime() : diff));

    // upper limit for the grown range, in milliseconds
    if (currMax > 315555177599999L || currMin < 0) {
      return;
    }

    // After this exchange currMax holds the smaller value, which is why it is passed as min below;
    // e.g. 900 and 2100 become currMin=2100, currMax=900.
    if (currMin < currMax) {
      final long temp = currMin;
      currMin = currMax;
      currMax = temp;
    }

    setMinMax(new Date(currMax), new Date(currMin));
  }
}
