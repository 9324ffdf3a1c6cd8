/*
 * Builds a request for chart history older than minHistory and posts it to the shared view model,
 * which serves it when the chart scrolls into unloaded past data.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import java.util.Date
import kotlin.math.absoluteValue
import com.dalneza.brokstock.utility.shift
import timber.log.Timber

class ChartVisibleRangeHistoryLambda(
    private val viewModel: TradingSharedViewModel,
    private val minHistory: Date
) : kotlin.jvm.functions.Function2<SymbolTradingModel, ChartTimeFrameModel, kotlin.Unit> {
    override fun invoke(
        symbol: SymbolTradingModel,
        timeFrame: ChartTimeFrameModel
    ) {
        Timber.tag("ixvevio").d("=> history (additional, prepend) minHistory = $minHistory")

        // Five visible range widths before the oldest loaded point, or the default offset without a position
        val historyOffset = viewModel.chartPositionRaw?.let {
            (it.diff.absoluteValue * timeFrame.millis).toLong() * 5
        } ?: viewModel.getDefaultHistoryDateOffset(timeFrame)

        // The range ends one time-frame step before minHistory so the oldest loaded point is not
        // fetched again; with diff 20 and one-minute bars the start is 20 × 60000 × 5 = 6,000,000
        // ms earlier.
        val historyData =
            TradingSharedViewModel.HistoryRequest(
                symbol,
                minHistory.shift(offset = -historyOffset),
                minHistory.shift(offset = -timeFrame.millis),
                append = false
            )
        // postValue can be called off the main thread; observers see only the last value if
        // several are posted before dispatch.
        viewModel._historyRequest.postValue(historyData)
    }
}
