/*
 * Builds the request for the next block of history before the loaded data, hands it to the view
 * model and then runs the caller's callback.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.ChartDataModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.shift
import timber.log.Timber

class LoadHistoryJob(
    private val outer: LoadHistoryFunction,
    private val symbol: SymbolTradingModel,
    private val timeFrame: ChartTimeFrameModel,
    private val data: ChartDataModel
) {

    /**
     * Reads the date, the view model and the callback through the LoadHistoryFunction that created
     * it. data.dates.first() throws if the chart data has no dates, so at least one date must
     * already be loaded.
     */
    fun invoke() {
        Timber.tag("ixvevio").d("=> history (load history from) date = ${outer.date}")

        // Requests the history that ends one bar before the oldest loaded date
        outer.viewModel._historyRequest.value = TradingSharedViewModel.HistoryRequest(
            symbol = symbol,
            fromDate = outer.date
                .shift(true, amount = -outer.viewModel.getDefaultHistoryDateOffset(timeFrame)),
            toDate = data.dates.first()
                .shift(amount = -timeFrame.millis),
            timeFrame = timeFrame,
        )

        // The callback runs only after _historyRequest is set, so it already sees the new request.
        outer.callback.invoke()
    }
}
