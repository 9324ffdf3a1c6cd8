/*
 * Declares the websocket contract for position profit and loss: subscribe sends a command, and the
 * two receive methods expose incoming profit messages and socket lifecycle events as flows.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.entity.PositionsPLSubscribeCommand
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

interface PositionsPLApi {
    @Send
    fun subscribe(command: PositionsPLSubscribeCommand)

    @Receive
    fun positionsPLFlow(): Flow<PositionPLEntity>

    @Receive
    fun webSocketEventFlow(): Flow<WebSocket.Event>
}
