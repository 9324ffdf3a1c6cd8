/*
 * A numeric axis that always installs a new CustomVisibleRangeAnimator, whatever animator the
 * caller passes to setVisibleRangeAnimator.
 */
package com.dalneza.brokstock.utility.ixvevio

import android.content.Context

import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.charting.visuals.axes.rangeAnimators.IVisibleRangeAnimator

class CustomNumericAxis(context: Context) : NumericAxis(context) {

    override fun setVisibleRangeAnimator(visibleRangeAnimator: IVisibleRangeAnimator?) {
        super.setVisibleRangeAnimator(CustomVisibleRangeAnimator())
    }
}
