/*
 * Adapts the chart's visible-range callback into a plain function object. It forwards every new
 * range straight to the view model's onChartVisibleRangeChanged.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.presentation.viewmodel.TabSymbolChartViewModel
import com.ixvevio.data.model.DoubleRange

/** handler for onChartVisibleRangeChanged function. **/
class ChartVisibleRangeHandler(private val model: TabSymbolChartViewModel) :
    (DoubleRange) -> Unit {
    override fun invoke(newRange: DoubleRange) {
        model.onChartVisibleRangeChanged(newRange)
    }

}
