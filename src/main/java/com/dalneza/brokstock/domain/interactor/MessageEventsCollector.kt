/*
 * Forwards an event downstream when it has a non-null message or its type is ORDER_STATE_CHANGED;
 * either condition is enough, and every other event is dropped.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.EventEntity

import kotlinx.coroutines.flow.FlowCollector

class MessageEventsCollector(
	private val upstream: FlowCollector<EventEntity>,
) : FlowCollector<EventEntity> {

	override suspend fun emit(value: EventEntity) {
		if (value.message != null || value.type == "ORDER_STATE_CHANGED") {
			upstream.emit(value)
		}
	}

}
