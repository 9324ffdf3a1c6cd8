/*
 * Builds quotes LiveData that follows the view model's visible gift-stock list; on each list
 * change, switchMap drops the old quotes source and observes the one built by
 * QuotesSwitchMapFunction.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.dalneza.brokstock.domain.entity.QuoteEntity

class QuotesLiveDataProvider(val viewModel : PortfolioViewModel) :
    () -> LiveData<QuoteEntity> {
    override fun invoke(): LiveData<QuoteEntity> {
        return Transformations.switchMap(
            viewModel._visibleGiftStocksSymbols,
            QuotesSwitchMapFunction(
                this
            )
        )
    }
}
