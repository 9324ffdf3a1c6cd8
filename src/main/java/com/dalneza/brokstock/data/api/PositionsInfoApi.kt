/*
 * Declares a Scarlet WebSocket service. subscribe sends a command frame over the socket. Incoming
 * frames are exposed as a flow of positions info, with connection lifecycle events on a separate
 * flow.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoSubscribeCommand
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

interface PositionsInfoApi {

    @Send
    fun subscribe(command: PositionsInfoSubscribeCommand)

    @Receive
    fun positionsInfoFlow(): Flow<PositionsInfoEntity>

    @Receive
    fun webSocketEventFlow(): Flow<WebSocket.Event>
}
