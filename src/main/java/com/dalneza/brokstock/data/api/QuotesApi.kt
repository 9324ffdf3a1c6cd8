/*
 * Scarlet WebSocket service. Quotes and connection events arrive as Flows, and subscription
 * commands go out over the same socket.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.SetSubscriptionsCommand
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

interface QuotesApi {

    /**
     * Each incoming socket message is converted into a QuoteEntity.
     */
    @Receive
    fun quotesFlow(): Flow<QuoteEntity>

    /**
     * This returns nothing, so the caller gets no report of whether the command was sent.
     */
    @Send
    fun sendSetSubscriptions(command: SetSubscriptionsCommand)

    /**
     * Emits socket lifecycle events such as open and close.
     */
    @Receive
    fun webSocketEventFlow(): Flow<WebSocket.Event>
}
