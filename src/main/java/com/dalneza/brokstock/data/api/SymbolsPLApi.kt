/*
 * A Scarlet socket interface: the @Send method writes a subscribe command to the socket, while the
 * @Receive flows deliver incoming per-symbol PL messages and the connection's lifecycle events.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.domain.entity.SymbolsPLSubscribeCommand
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

/**
 * Per-symbol profit/loss socket: subscribe with the symbols, then receive their PL.
 */
interface SymbolsPLApi {
    @Send
    fun subscribe(command: SymbolsPLSubscribeCommand)

    @Receive
    fun symbolsPLFlow(): Flow<SymbolPLEntity>

    @Receive
    fun webSocketEventFlow(): Flow<WebSocket.Event>
}
