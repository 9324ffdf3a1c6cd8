/*
 * Fulfils PositionsPLApi by forwarding the subscribe command, the PositionPLEntity flow and the
 * socket-event flow to an implementation obtained from quotesApi on first use.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.PositionsPLApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.entity.PositionsPLSubscribeCommand
import com.tinder.scarlet.WebSocket

import dagger.Lazy

import kotlinx.coroutines.flow.Flow

class PositionsPLApiService(manager: MockManager) : PositionsPLApi {

    lateinit var quotesApi: Lazy<PositionsPLApi>

    lateinit var mockApi: Lazy<PositionsPLApi>

    /**
     * Resolved once, on first access. quotesApi must be assigned before any override runs, or
     * reading it throws UninitializedPropertyAccessException.
     */
    val api: PositionsPLApi by lazy { quotesApi.get() }

    override fun subscribe(entity: PositionsPLSubscribeCommand) =
        api.subscribe(entity)

    override fun positionsPLFlow(): Flow<PositionPLEntity> =
        api.positionsPLFlow()

    override fun webSocketEventFlow(): Flow<WebSocket.Event> =
        api.webSocketEventFlow()
}
