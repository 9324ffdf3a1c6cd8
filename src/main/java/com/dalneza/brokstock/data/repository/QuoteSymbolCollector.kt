/*
 * A collector that forwards a quote only when its symbol is in the given list and drops every
 * other quote.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.QuoteEntity

import kotlinx.coroutines.flow.FlowCollector

class QuoteSymbolCollector(
    private val collector: FlowCollector<QuoteEntity>,
    repo: QuotesRepoImpl,
    private val cleanList: MutableList<String>
) : FlowCollector<QuoteEntity> {
    override suspend fun emit(value: QuoteEntity) {
        if (cleanList.contains(value.symbol)) collector.emit(value)
    }
}
