/*
 * Wraps the raw WebSocket event flow of the margin coefficient API for one symbol. It logs every
 * event except received messages and passes only connection-opened events downstream. In the
 * repository, each forwarded event triggers a new subscription, so both the synthetic opening
 * event and real reconnects cause the subscription to be sent again.
 */
package com.dalneza.brokstock.data.repository

import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MarginCoefFilteredFlow(
    private val source: Flow<WebSocket.Event>,
    private val symbol: String
) : Flow<WebSocket.Event> {

    override suspend fun collect(collector: FlowCollector<WebSocket.Event>) {
        source.collect(object : FlowCollector<WebSocket.Event> {
            override suspend fun emit(value: WebSocket.Event) {
                if (value !is WebSocket.Event.OnMessageReceived) {
                    Timber.d("marginCoefFlow($symbol) - $value")
                }
                // Only connection-opened events are passed on.
                if (value is WebSocket.Event.OnConnectionOpened<*>) {
                    collector.emit(value)
                }
            }
        })
    }
}
