/*
 * A map operator for quotes: collecting this flow collects the upstream QuoteEntity flow through a
 * collector that turns each entity into a QuoteModel. The flow is cold, so each collect starts the
 * upstream again.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.presentation.model.QuoteModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseChartViewModelQuotes2SwitchMap1Lambda1(
    private val upstream: Flow<QuoteEntity>,
    private val switchMap: BaseChartViewModelQuotes2SwitchMap1,
) : Flow<QuoteModel> {
    override suspend fun collect(collector: FlowCollector<QuoteModel>) {
        return upstream.collect(
            BaseChartViewModelQuotes2SwitchMap1Lambda1Collector(collector,
                switchMap.quotes))
    }
}
