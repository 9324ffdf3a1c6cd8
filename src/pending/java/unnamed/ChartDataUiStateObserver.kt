/*
 * Builds ChartUiState.Data from the outer view model's active symbol and each chart data emission,
 * then posts it to a mediator. Since postValue is used, posts can come from any thread, and only
 * the last value posted before the main thread runs is delivered. The two ids differ only in which
 * named parameter of Data gets the emitted chart data.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.ChartDataModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel

/**
 * Posts a chart UI state built from the active symbol and the received chart data.
 * [id] selects which chart data slot of the state is filled.
 */
class ChartDataUiStateObserver<T>(
    @JvmField val id: Int,
    @JvmField val mediator: Any,
    @JvmField val capture: Any
) : Observer<T> {

    override fun onChanged(value: T) {
        if (id == 1) {
            // The emitted value must be a ChartDataModel; the cast throws otherwise.
            val newChartData = value as ChartDataModel
            val viewModel = (capture as ChartUiStateCapture).outer
            val chartDefaultTimeFrameId: ChartTimeFrameModel = TradingSharedViewModel.DEFAULT_TIME_FRAME
            val currentSymbolTradingModel = viewModel._activeSymbol.value
            // With no active symbol the emission is dropped, not held for later.
            if (currentSymbolTradingModel != null) {
                (mediator as MediatorLiveData<TradingSharedViewModel.ChartUiState>).postValue(
                    TradingSharedViewModel.ChartUiState.Data(
                        symbol = currentSymbolTradingModel,
                        chartTimeFrameId = newChartData
                    )
                )
            }
        } else if (id == 0) {
            val newChartData = value as ChartDataModel
            val viewModel = (capture as ChartUiStateCapture).outer
            val chartDefaultTimeFrameId: ChartTimeFrameModel = TradingSharedViewModel.DEFAULT_TIME_FRAME
            val currentSymbolTradingModel = viewModel._activeSymbol.value
            // Only symbol and chartData are passed here; no other Data parameters are set.
            if (currentSymbolTradingModel != null) {
                (mediator as MediatorLiveData<TradingSharedViewModel.ChartUiState>).postValue(
                    TradingSharedViewModel.ChartUiState.Data(
                        symbol = currentSymbolTradingModel,
                        chartData = newChartData
                    )
                )
            }
        } else {
            // Any id other than 0 or 1 throws NullPointerException.
            throw NullPointerException()
        }
    }
}
