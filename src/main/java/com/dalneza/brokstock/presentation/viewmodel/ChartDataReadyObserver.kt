/*
 * Turns the view model's loaded chart data into a ChartUiState.Data and posts it to the mediator.
 * Nothing is posted unless both chartData and the active symbol are set. Pending restored settings
 * are used up on the first such notification, which emits the chart type, its icon and the
 * restored position. Later notifications carry the raw position instead.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.Pair

class ChartDataReadyObserver(
    private val liveData: MediatorLiveData<Any?>,
    private val viewModel: TradingSharedViewModel,
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        viewModel.apply {
            // The notified value is unused, and chartData is read from the view model at call
            // time.
            chartData?.also { data ->
                _activeSymbol.value
                    ?.also { activeSymbol ->
                        val settings = restoreSettings
                        val state = if (settings != null) {
                            val positionMin = settings.positionMin
                            val positionMax = settings.positionMax
                            // The position is kept only when both bounds exist. For example,
                            // positionMin 10 and positionMax 50 give Pair(10, 50), while a missing
                            // positionMax gives null.
                            val position = if (positionMin != null && positionMax != null) {
                                Pair(positionMin, positionMax)
                            } else {
                                null
                            }
                            // Restored settings are applied only once
                            restoreSettings = null
                            TradingSharedViewModel.ChartUiState.Data(
                                symbol = activeSymbol,
                                timeFrame = _chartTimeFrame.value,
                                type = _chartType.value,
                                typeIcon = _chartType.value?.let { type -> getChartTypeIcon(type) },
                                chartData = data,
                                chartPosition = position,
                            )
                        } else {
                            // Without restored settings, the chart type is left out and
                            // chartPositionRaw carries the raw position.
                            TradingSharedViewModel.ChartUiState.Data(
                                symbol = activeSymbol,
                                timeFrame = _chartTimeFrame.value,
                                chartData = data,
                                chartPositionRaw = chartPositionRaw,
                            )
                        }
                        // postValue hands the state to the main thread, and if several states are
                        // posted before it runs, only the last one reaches observers.
                        liveData.postValue(state)
                    }
            }
        }
    }
}
