/*
 * For one symbol, takes the interactor's QuoteEntity flow, wraps it so each entity becomes a
 * QuoteModel, logs each model and exposes the result as LiveData.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Turns the active symbol into live quotes, logging every processed quote.
 */
class BaseChartViewModelQuotes2SwitchMap1(
    val quotes: BaseChartViewModelQuotes2,
) : Function<SymbolTradingModel?, LiveData<QuoteModel>> {
    override fun apply(symbol: SymbolTradingModel?): LiveData<QuoteModel> {
        // A null symbol is not skipped: its name falls back to an empty string, which is passed to
        // quotesFlow like any other name.
        val flow: Flow<QuoteEntity> = quotes.viewModel.tradingInteractor.quotesFlow(symbol?.name ?: "")
        // The Lambda1 wrapper maps entities before onEach runs, so the log shows QuoteModel
        // values; asLiveData collects only while the LiveData has active observers.
        return BaseChartViewModelQuotes2SwitchMap1Lambda1(flow, this)
                .onEach {
                    Timber.tag("quote_processed").d(it.toString())
                }.asLiveData()
    }
}
