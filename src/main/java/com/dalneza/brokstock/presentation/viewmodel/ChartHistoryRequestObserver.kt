/*
 * Turns each emission that carries a history request into a coroutine on the chart view model's
 * scope, which asks the shared view model for history using the chart view model's two request
 * functions and its time-frame mapper.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Observer that triggers history download whenever the chart history request
 * LiveData emits.
 */
internal class ChartHistoryRequestObserver<T>(private val owner: ChartUiStateBuilder) : Observer<T> {
    override fun onChanged(t: T) {
        // Values of any other type are ignored.
        val request = t as? TradingSharedViewModel.HistoryRequest ?: return
        owner.viewModel.viewModelScope.launch {
            owner.viewModel.sharedDataViewModel.getHistory(
                owner.viewModel::quotesHistoryRequest,
                owner.viewModel::nearestBarsRequest,
                owner.viewModel.chartTimeFrameMapper,
                request
            )
        }
    }
}
