/*
 * Turns a list of symbol names into a LiveData of quotes. It asks the trading interactor for a
 * quote flow over those names, maps each item with the view model's quoteModelMapper, and logs
 * each mapped quote under the quote_processed tag. It then converts the resulting flow to
 * LiveData.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.dalneza.brokstock.presentation.model.QuoteModel

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class QuotesSwitchMap(
    private val initializer: QuotesInitializer
) : Function<List<String>, LiveData<QuoteModel>> {
    override fun apply(input: List<String>): LiveData<QuoteModel> {
        return initializer.viewModel.tradingInteractor
            .quotesFlow(*input.toTypedArray())
            .map(initializer.viewModel.quoteModelMapper::map)
            .onEach { Timber.tag("quote_processed").d(it.toString()) }
            .asLiveData()
    }
}
