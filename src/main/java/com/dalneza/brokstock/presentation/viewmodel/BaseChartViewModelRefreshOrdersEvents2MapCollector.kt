/*
 * Turns each incoming EventEntity into an EventModel with the view model's eventModelMapper and
 * emits it downstream, suspending until the filter stage has handled it.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.presentation.model.EventModel
import kotlinx.coroutines.flow.FlowCollector

class BaseChartViewModelRefreshOrdersEvents2MapCollector(
    private val viewModel: BaseChartViewModel,
    private val collector: FlowCollector<EventModel>,
) : FlowCollector<EventEntity> {
    override suspend fun emit(event: EventEntity) {
        return collector.emit(viewModel.eventModelMapper.map(event))
    }
}
