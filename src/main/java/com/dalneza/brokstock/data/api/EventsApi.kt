/*
 * Declares the Scarlet WebSocket stream of incoming EventEntity messages.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.EventEntity
import com.tinder.scarlet.ws.Receive
import kotlinx.coroutines.flow.Flow

interface EventsApi {

    @Receive
    fun eventsFlow(): Flow<EventEntity>
}
