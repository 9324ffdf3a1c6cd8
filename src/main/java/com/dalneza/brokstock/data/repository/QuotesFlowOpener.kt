/*
 * Adds the flow's symbols to the shared list at start, then emits a synthetic opened event so
 * subscriptions are sent at once.
 */
package com.dalneza.brokstock.data.repository

import com.tinder.scarlet.WebSocket

import kotlinx.coroutines.flow.FlowCollector

class QuotesFlowOpener(val cleanList: MutableList<String>) {
    suspend operator fun invoke(collector: FlowCollector<WebSocket.Event>) {
        QuotesRepoImpl.symbolList.addAll(cleanList)
        collector.emit(WebSocket.Event.OnConnectionOpened(Unit))
    }
}
