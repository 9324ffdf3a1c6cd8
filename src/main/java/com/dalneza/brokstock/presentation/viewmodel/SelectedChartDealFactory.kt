/*
 * Creates a new SingleLiveEvent holding an Int?, returned as Any.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.SingleLiveEvent

object SelectedChartDealFactory : () -> Any {
    override fun invoke(): Any = SingleLiveEvent<Int?>()
}
