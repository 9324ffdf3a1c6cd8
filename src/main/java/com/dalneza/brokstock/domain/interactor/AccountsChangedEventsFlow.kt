/*
 * Wraps an upstream event flow so that each collect runs the upstream once through a new
 * AccountsChangedEventsCollector, passing on only the order-state events it accepts.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.EventEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountsChangedEventsFlow(
	private val upstream: Flow<EventEntity>,
) : Flow<EventEntity> {

	override suspend fun collect(collector: FlowCollector<EventEntity>) {
		val flowCollector = AccountsChangedEventsCollector(collector)
		upstream.collect(flowCollector)
	}

}
