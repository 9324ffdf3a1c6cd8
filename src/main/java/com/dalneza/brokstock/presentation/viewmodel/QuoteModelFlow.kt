/*
 * A cold flow that maps each quote entity from the upstream flow to a quote model with the view
 * model's mapper, collecting upstream only while it is itself being collected.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.presentation.model.QuoteModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class QuoteModelFlow(
    private val upstream: Flow<QuoteEntity>,
    private val viewModel: PortfolioViewModel
) : Flow<QuoteModel> {
    override suspend fun collect(collector: FlowCollector<QuoteModel>) {
        upstream.collect { quoteEntity ->
            collector.emit(viewModel.quoteModelMapper.map(quoteEntity))
        }
    }
}
