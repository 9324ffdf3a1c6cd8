/*
 * Starts loading history when a non-null symbol becomes active. It resets the current OHLC bar,
 * raises the loading flag and requests history starting from the restored settings' historyFrom,
 * or from null when there are none. restoreSettings is read but not cleared here. Nothing happens
 * until a time frame is set.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import timber.log.Timber

class SymbolChangedObserver(
    private val liveData: MediatorLiveData<Any?>,
    private val viewModel: TradingSharedViewModel,
) : Observer<Any?> {

    override fun onChanged(symbol: Any?) {
        (symbol as SymbolTradingModel?)?.also { activeSymbol ->
            viewModel.apply {
                val timeFrame = _chartTimeFrame.value
                if (timeFrame != null) {
                    currentOhlcBar = null
                    // setValue notifies active observers synchronously, so loading observers see
                    // true before the history request is published.
                    _isHistoryLoading.value = true
                    Timber.tag("ixvevio").d("=> history (new symbol: ${activeSymbol.name}, no history)")
                    // History starts from the restored settings, if there are any
                    _historyRequest.value = TradingSharedViewModel.HistoryRequest(
                        symbol = activeSymbol,
                        fromDate = restoreSettings?.historyFrom,
                        timeFrame = timeFrame,
                    )

                    lastSelectedSymbol = activeSymbol
                    liveData.postValue(TradingSharedViewModel.ChartUiState.Loading)
                }
            }
        }
    }
}
