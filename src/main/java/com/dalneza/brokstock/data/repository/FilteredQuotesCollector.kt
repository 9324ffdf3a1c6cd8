/*
 * Wraps a downstream collector. It logs every event except received messages, tagged with the
 * flow's symbol list. It passes on only connection-opened events, so each socket open reaches the
 * step that restarts the quote stream.
 */
package com.dalneza.brokstock.data.repository

import com.tinder.scarlet.WebSocket

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class FilteredQuotesCollector(
    private val collector: FlowCollector<WebSocket.Event>,
    private val cleanList: List<String>
) : FlowCollector<WebSocket.Event> {
    override suspend fun emit(value: WebSocket.Event) {
        if (value !is WebSocket.Event.OnMessageReceived)
            Timber.d("quotesFlow($cleanList) - $value")
        // Only connection-opened events are passed on
        if (value is WebSocket.Event.OnConnectionOpened<*>)
            collector.emit(value)
    }
}
