/*
 * Reacts to a chart type change by posting a ChartUiState.Data with the new type and its icon,
 * plus the view model's current chart data and raw position. No time frame is passed. Nothing is
 * posted while no symbol is active, and a null or non-ChartType value throws.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.utility.ixvevio.ChartType

class ChartTypeChangedObserver(
    private val liveData: MediatorLiveData<Any?>,
    private val viewModel: TradingSharedViewModel
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val type = it as ChartType
        viewModel.apply {
            _activeSymbol.value
                ?.also { activeSymbol ->
                    liveData.postValue(
                        TradingSharedViewModel.ChartUiState.Data(
                            symbol = activeSymbol,
                            type = type,
                            typeIcon = getChartTypeIcon(type),
                            chartData = chartData,
                            chartPositionRaw = chartPositionRaw,
                        )
                    )
                }
        }
    }
}
