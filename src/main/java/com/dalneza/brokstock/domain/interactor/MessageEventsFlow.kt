/*
 * A cold filtering flow: each collect wraps the given collector in a MessageEventsCollector and
 * collects the upstream through it, so events are filtered one at a time.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.EventEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageEventsFlow(
	private val upstream: Flow<EventEntity>,
) : Flow<EventEntity> {

	override suspend fun collect(collector: FlowCollector<EventEntity>) {
		val flowCollector = MessageEventsCollector(collector)
		upstream.collect(flowCollector)
	}

}
