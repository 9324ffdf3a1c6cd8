/*
 * Filters events for one downstream collector: emit forwards a value only when its type is
 * ORDER_STATE_PARTIAL, ORDER_STATE_FILLED or ORDER_STATE_REQUEST_MODIFY, and drops every other
 * event without notice.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.EventEntity

import kotlinx.coroutines.flow.FlowCollector

class AccountsChangedEventsCollector(
	private val collector: FlowCollector<EventEntity>,
) : FlowCollector<EventEntity> {

	override suspend fun emit(value: EventEntity) {
		val types = arrayOf(
			"ORDER_STATE_PARTIAL",
			"ORDER_STATE_FILLED",
			"ORDER_STATE_REQUEST_MODIFY"
		)
		if (types.contains(value.type)) {
			collector.emit(value)
		}
	}

}
