/*
 * Holds a latency value and an optional trade model as live data for a tooltip screen.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.SymbolTradeModel

class QuoteLatencyTooltipViewModel : BaseViewModel() {
    val _latency = MutableLiveData<Int>()
    val _tradeMode = MutableLiveData<SymbolTradeModel?>()
}
