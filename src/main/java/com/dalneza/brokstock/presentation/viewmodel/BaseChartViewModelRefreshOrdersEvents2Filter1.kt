/*
 * Filter stage of the order-event chain: each collect of this flow collects the mapped upstream
 * through a collector that passes on only events whose account matches the primary account.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.presentation.model.EventModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseChartViewModelRefreshOrdersEvents2Filter1(
    private val upstream: Flow<EventModel>,
    private val viewModel: BaseChartViewModel,
) : Flow<EventModel> {
    override suspend fun collect(collector: FlowCollector<EventModel>) {
        return upstream.collect(
            BaseChartViewModelRefreshOrdersEvents2FilterCollector(viewModel, collector))
    }
}
