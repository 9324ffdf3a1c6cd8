/*
 * Stores the chart type, time frame and show-deals flag for a symbol through the trading
 * interactor. When a chart position exists, it also stores the visible date range and the first
 * loaded date. The position's max and min are turned into dates by positionToDate. Any null along
 * that path falls back to settings with no dates. Storing runs in the view model's coroutine
 * scope, and lastSelectedSymbol is cleared at once.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.model.ChartSettingsModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Utils
import com.dalneza.brokstock.utility.ixvevio.ChartType
import java.util.Date
import kotlinx.coroutines.launch

class SaveChartSettingsAction(
    private val viewModel: TradingSharedViewModel,
    private val positionToDate: (Double) -> Date?,
    private val tradingInteractor: TradingInteractor
) : kotlin.jvm.functions.Function3<SymbolTradingModel, ChartType, ChartTimeFrameModel, kotlin.Unit> {
    override fun invoke(
        selectedSymbol: SymbolTradingModel,
        selectedChartType: ChartType,
        selectedTimeFrame: ChartTimeFrameModel
    ) {
        // A local copy lets the null check and the later reads of max and min use the same value.
        val chartPositionRaw = viewModel.chartPositionRaw
        val chartSettings = (if (chartPositionRaw != null) {
            // The lambda gets the chart data and the dates for the position's max as start and min
            // as end.
            Utils.executeIfNotNull(
                viewModel.chartData,
                positionToDate.invoke(chartPositionRaw.max),
                positionToDate.invoke(chartPositionRaw.min)
            ) { tickData, startPosition, endPosition ->
                // The visible range is stored only when the loaded data reaches past its start
                if (tickData.dates.lastOrNull()?.after(startPosition) == true) {
                    // The first loaded date is saved with the range, and the end and start dates
                    // are passed in that order.
                    ChartSettingsModel(
                        selectedChartType,
                        selectedTimeFrame,
                        tickData.dates.firstOrNull(),
                        endPosition,
                        startPosition,
                        viewModel._showDeals.value == true
                    )
                } else {
                    null
                }
            }
        } else {
            // The elvis below covers this case and a null result from the branch above, so a model
            // is always built.
            null
        }) ?: ChartSettingsModel(
            selectedChartType,
            selectedTimeFrame,
            null,
            null,
            null,
            viewModel._showDeals.value == true
        )

        // The call is cancelled with viewModelScope if the view model is cleared before it
        // finishes.
        viewModel.viewModelScope.launch {
            tradingInteractor.storeChartSettings(selectedSymbol, chartSettings)
        }
        // This is cleared right after the launch, without waiting for the store to complete.
        viewModel.lastSelectedSymbol = null
    }
}
