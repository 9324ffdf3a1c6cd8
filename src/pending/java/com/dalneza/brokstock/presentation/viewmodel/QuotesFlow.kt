/*
 * Wraps a flow of quote entities as a flow of quote models, mapping each upstream value through
 * the mapper reached via the switch map.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.presentation.model.QuoteModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class QuotesFlow(
    private val flow: Flow<QuoteEntity>,
    private val switchMap: QuotesSwitchMap
) : Flow<QuoteModel> {
    override suspend fun collect(collector: FlowCollector<QuoteModel>) {
        // Each collect call collects upstream anew, and emit suspends until downstream accepts the
        // mapped value, keeping order.
        this.flow.collect(object : FlowCollector<QuoteEntity> {
            override suspend fun emit(value: QuoteEntity) {
                collector.emit(switchMap.quotes.model.quoteModelMapper.map(value))
            }
        })
    }
}
