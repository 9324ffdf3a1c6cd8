/*
 * Builds one UiState for the chart settings screen from the shared chart type and show-deals
 * LiveData. Each source fills in the other's current value, using CANDLE or false when it is
 * unset, so a state is emitted as soon as either has a value. selectChartType writes the new type
 * to the shared model, which re-triggers uiState, then logs the change.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.utility.ixvevio.ChartType

class ChartSettingsViewModel(
    private val analyticsManager: AnalyticsManager,
) : FlowViewModel<TradingSharedViewModel>() {

    val uiState by lazy {
        MediatorLiveData<UiState>().apply {
            addSource(sharedDataViewModel._chartType) {
                val showDeals = sharedDataViewModel._showDeals.value ?: false
                value = UiState.Data(it, showDeals)
            }
            addSource(sharedDataViewModel._showDeals) {
                val chartType = sharedDataViewModel._chartType.value ?: ChartType.CANDLE
                value = UiState.Data(chartType, it ?: false)
            }
        }
    }

    val _hideDealsSwitchVisible by lazy { MutableLiveData(false) }

    fun selectChartType(chartType: ChartType) {
        sharedDataViewModel._chartType.updateValue(chartType)
        analyticsManager.logEvent(
            AnalyticsManager.EventName.GRAPH_TYPE_CHANGED,
            AnalyticsManager.ParamName.TYPE to when (chartType) {
                ChartType.CANDLE -> ChartTypeAnalytics.CANDLE
                ChartType.MOUNTAIN -> ChartTypeAnalytics.LINE
                ChartType.OHLC -> ChartTypeAnalytics.BAR
            }.name
        )
    }

    enum class ChartTypeAnalytics {
        CANDLE,
        BAR,
        LINE,
    }

    sealed class UiState {
        data class Data(
            val chartType: ChartType,
            val showDeals: Boolean,
        ) : UiState()
    }
}
