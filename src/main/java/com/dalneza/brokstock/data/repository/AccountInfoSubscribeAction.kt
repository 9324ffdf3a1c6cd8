/*
 * Adds the command to the shared list, then emits a synthetic connection-open event. The
 * downstream then subscribes at once, without waiting for the socket.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.SetAccountCommand
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.flow.FlowCollector

class AccountInfoSubscribeAction(
    private val command: SetAccountCommand
) {

    suspend operator fun invoke(collector: FlowCollector<WebSocket.Event>) {
        AccountRepoImpl.subscribeCommands.add(command)
        collector.emit(WebSocket.Event.OnConnectionOpened(Unit))
    }
}
