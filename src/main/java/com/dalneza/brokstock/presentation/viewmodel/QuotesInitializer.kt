/*
 * Builds the quote stream: each new list from the view model's visible symbols switches to a fresh
 * quote LiveData made by QuotesSwitchMap, dropping the previous source.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.dalneza.brokstock.presentation.model.QuoteModel

class QuotesInitializer(val viewModel: WatchlistViewModel) : () -> LiveData<QuoteModel> {
    override fun invoke(): LiveData<QuoteModel> {
        return Transformations.switchMap(
            viewModel._visibleSymbols,
            QuotesSwitchMap(this)
        )
    }
}
