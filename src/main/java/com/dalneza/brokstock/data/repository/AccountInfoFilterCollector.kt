/*
 * Passes a socket event stream to a downstream collector only as connection openings. Every event
 * except received messages is logged with the account id.
 */
package com.dalneza.brokstock.data.repository

import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Пропускает только события открытия соединения, логируя все события, кроме сообщений. */
class AccountInfoFilterCollector(
    private val collector: FlowCollector<WebSocket.Event>,
    private val accountId: Long?
) : FlowCollector<WebSocket.Event> {

    override suspend fun emit(value: WebSocket.Event) {
        if (value !is WebSocket.Event.OnMessageReceived)
            Timber.d("accountInfoFlow($accountId) - $value")

        // Closing and failure events stop here, so the downstream only restarts its work on a new
        // opening.
        if (value is WebSocket.Event.OnConnectionOpened<*>) {
            collector.emit(value)
        }
    }
}
