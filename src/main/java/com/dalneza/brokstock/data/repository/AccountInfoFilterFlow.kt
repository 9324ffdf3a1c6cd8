/*
 * Each collection wraps the collector in an AccountInfoFilterCollector, so callers see only
 * connection-open events. The account id only labels the log lines.
 */
package com.dalneza.brokstock.data.repository

import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountInfoFilterFlow(
    private val source: Flow<WebSocket.Event>,
    private val accountId: Long?
) : Flow<WebSocket.Event> {

    override suspend fun collect(collector: FlowCollector<WebSocket.Event>) {
        source.collect(AccountInfoFilterCollector(collector, accountId))
    }
}
