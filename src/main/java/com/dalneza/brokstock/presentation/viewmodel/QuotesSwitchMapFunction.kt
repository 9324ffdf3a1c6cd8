/*
 * Switch-map step that turns a list of gift models into LiveData of quotes for their symbol
 * titles, reaching the trading interactor through the provider's view model.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.presentation.model.GiftModel

class QuotesSwitchMapFunction(private val owner : QuotesLiveDataProvider) : Function<List<GiftModel>, LiveData<QuoteEntity>> {
    override fun apply(input: List<GiftModel>): LiveData<QuoteEntity> {
        // Titles are spread as varargs, so an empty list calls quotesFlow with no symbols;
        // asLiveData collects the flow while the result is observed.
        return tradingInteractor.quotesFlow(*input.map {
            it.symbolTitle
        }.toTypedArray())
            .asLiveData()
    }

    private val viewModel get() = owner.viewModel

    private val tradingInteractor get() = viewModel.tradingInteractor
}
