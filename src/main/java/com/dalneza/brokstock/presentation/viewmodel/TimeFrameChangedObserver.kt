/*
 * Reloads history for the active symbol when the time frame changes, over a window that ends now
 * and starts the time frame's default history offset earlier. It resets the current OHLC bar,
 * raises the loading flag and posts ChartUiState.Loading. Restored settings are not consulted, and
 * nothing happens while no symbol is active.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.utility.shift
import java.util.Date
import timber.log.Timber

class TimeFrameChangedObserver(
    private val liveData: MediatorLiveData<Any?>,
    private val viewModel: TradingSharedViewModel,
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val timeFrame = it as ChartTimeFrameModel
        viewModel.apply {
            _activeSymbol.value?.also { activeSymbol ->
                currentOhlcBar = null
                val from = Date().shift(true, amount = -getDefaultHistoryDateOffset(timeFrame))
                // This is a second Date() call, so the end can be a few milliseconds later than
                // the instant the start was derived from.
                val to = Date()
                _isHistoryLoading.value = true

                Timber.tag("ixvevio").d("=> history (new timeFrame: ${timeFrame.name}) $from - $to")

                _historyRequest.value = TradingSharedViewModel.HistoryRequest(
                    symbol = activeSymbol,
                    fromDate = from,
                    toDate = to,
                    timeFrame = timeFrame,
                )
                liveData.postValue(TradingSharedViewModel.ChartUiState.Loading)
            }
        }
    }
}
