/*
 * Map stage of the order-event chain: collecting it collects the raw EventEntity flow through a
 * collector that turns each entity into an EventModel before the filter stage sees it.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.presentation.model.EventModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseChartViewModelRefreshOrdersEvents2Map1(
    private val upstream: Flow<EventEntity>,
    private val viewModel: BaseChartViewModel,
) : Flow<EventModel> {
    override suspend fun collect(collector: FlowCollector<EventModel>) {
        return upstream.collect(
            BaseChartViewModelRefreshOrdersEvents2MapCollector(viewModel, collector))
    }
}
