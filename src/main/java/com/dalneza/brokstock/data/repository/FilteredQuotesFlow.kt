/*
 * A flow of socket events that sends each collection of the source through a
 * FilteredQuotesCollector, so collectors get only connection-opened events.
 */
package com.dalneza.brokstock.data.repository

import com.tinder.scarlet.WebSocket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredQuotesFlow(
    private val source: Flow<WebSocket.Event>,
    private val cleanList: List<String>
) :
    Flow<WebSocket.Event> {
    override suspend fun collect(collector: FlowCollector<WebSocket.Event>) {
        source.collect(FilteredQuotesCollector(collector, cleanList))
    }
}
