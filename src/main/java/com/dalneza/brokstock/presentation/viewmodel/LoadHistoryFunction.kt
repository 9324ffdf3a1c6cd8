/*
 * Starts a history load by casting its arguments to chart data, symbol and time frame, in that
 * order, and launching a LoadHistoryJob in the view model's scope. The coroutine's Job is what it
 * returns. The view model, start date and callback are public so that the job can read them.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.presentation.model.ChartDataModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import java.util.Date
import kotlinx.coroutines.launch

class LoadHistoryFunction(
    val viewModel: TradingSharedViewModel,
    val date: Date,
    val callback: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        val data = first as ChartDataModel
        val symbol = second as SymbolTradingModel
        val timeFrame = third as ChartTimeFrameModel

        return viewModel.viewModelScope
            .launch { LoadHistoryJob(this@LoadHistoryFunction, symbol, timeFrame, data).invoke() }
    }
}
