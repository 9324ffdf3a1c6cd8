/*
 * When the flow starts, makes the command the latest subscription and emits a synthetic
 * connection-opened event, so subscribing begins without waiting for a real connect.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.MarginCoefSubscribeCommand
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.flow.FlowCollector

class MarginCoefOpenBlock(private val command: MarginCoefSubscribeCommand) {

    suspend operator fun invoke(collector: FlowCollector<WebSocket.Event>) {
        TradingRepoImpl.subscribeCommands.add(command)
        collector.emit(WebSocket.Event.OnConnectionOpened(Unit))
    }
}
