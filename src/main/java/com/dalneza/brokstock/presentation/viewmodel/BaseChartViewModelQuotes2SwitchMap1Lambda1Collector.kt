/*
 * Downstream half of the quote map: each QuoteEntity is passed through the view model's
 * quoteModelMapper, and the model is emitted. emit suspends until the next collector has taken it.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.presentation.model.QuoteModel
import kotlinx.coroutines.flow.FlowCollector

class BaseChartViewModelQuotes2SwitchMap1Lambda1Collector(
    private val collector: FlowCollector<QuoteModel>,
    private val quotes: BaseChartViewModelQuotes2,
) : FlowCollector<QuoteEntity> {
    override suspend fun emit(quote: QuoteEntity) {
        return collector.emit(quotes.viewModel.quoteModelMapper.map(quote))
    }
}
