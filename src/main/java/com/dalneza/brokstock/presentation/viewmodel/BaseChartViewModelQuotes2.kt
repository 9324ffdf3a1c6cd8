/*
 * Builds the chart's quote stream: whenever the shared active symbol changes, switchMap drops the
 * quote LiveData of the previous symbol and observes a new one built by
 * BaseChartViewModelQuotes2SwitchMap1 for the new symbol.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.dalneza.brokstock.presentation.model.QuoteModel

class BaseChartViewModelQuotes2(
    val viewModel: BaseChartViewModel,
) : Function0<LiveData<QuoteModel>> {
    override fun invoke(): LiveData<QuoteModel> {
        // Quotes follow _activeSymbol.
        return Transformations.switchMap(
            viewModel.sharedDataViewModel._activeSymbol,
            BaseChartViewModelQuotes2SwitchMap1(this))
    }
}
