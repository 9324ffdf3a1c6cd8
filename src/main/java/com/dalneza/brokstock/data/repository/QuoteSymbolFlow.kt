/*
 * A flow of quotes that wraps each collection of the source in a QuoteSymbolCollector built from
 * the outer step's symbol list, so only those symbols pass.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.QuoteEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuoteSymbolFlow(
    private val source: Flow<QuoteEntity>,
    private val outer: QuotesFlatMapLatest
) :
    Flow<QuoteEntity> {
    override suspend fun collect(collector: FlowCollector<QuoteEntity>) {
        source.collect(QuoteSymbolCollector(collector, outer.repo, outer.cleanList))
    }
}
