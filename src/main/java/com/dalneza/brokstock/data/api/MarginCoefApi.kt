/*
 * Scarlet WebSocket service: subscribe sends a command over the socket, while the two flows emit
 * parsed coefficient messages and connection lifecycle events.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.MarginCoefEntity
import com.dalneza.brokstock.domain.entity.MarginCoefSubscribeCommand
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

interface MarginCoefApi {

    @Send
    fun subscribe(marginCoefSubscribeCommand: MarginCoefSubscribeCommand)

    @Receive
    fun marginCoefFlow(): Flow<MarginCoefEntity>

    @Receive
    fun webSocketEventFlow(): Flow<WebSocket.Event>
}
