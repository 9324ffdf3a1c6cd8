/*
 * Creates a new chart type MutableLiveData preset to DEFAULT_CHART_TYPE, returned as Any.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

object ChartTypeLiveDataFactory : () -> Any {
    override fun invoke(): Any = MutableLiveData(TradingSharedViewModel.DEFAULT_CHART_TYPE)
}
