/*
 * Turns a list of watched symbols into a LiveData of quotes, drawn from the trading interactor's
 * quote flow for those symbols.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dalneza.brokstock.domain.entity.QuoteEntity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

class QuotesSwitchMap(val quotes: QuotesLiveDataLambda) :
    Function<List<String>, LiveData<QuoteEntity>> {

    override fun apply(input: List<String>): LiveData<QuoteEntity> {
        // Each quote is checked against the current watch list rather than the input list, so
        // quotes for a symbol removed since this source was created are discarded.
        return quotes.model.tradingInteractor.quotesFlow(*input.toTypedArray())
            .filter { quotes.model._watchSymbols.value?.contains(it.symbol) == true }
            .onEach { }
            .asLiveData()
    }
}
