/*
 * Fulfils PositionsInfoApi by forwarding the subscribe command and both flows to an implementation
 * taken from the injected dagger Lazy on first use.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.PositionsInfoApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoSubscribeCommand
import com.tinder.scarlet.WebSocket

import dagger.Lazy

import kotlinx.coroutines.flow.Flow

class PositionsInfoApiService(manager: MockManager) : PositionsInfoApi {

    lateinit var positionsInfoApi: Lazy<PositionsInfoApi>

    lateinit var mockApi: Lazy<PositionsInfoApi>

    /**
     * Resolved once, on first access. positionsInfoApi must already be assigned by then, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    val api: PositionsInfoApi by lazy { positionsInfoApi.get() }

    override fun subscribe(entity: PositionsInfoSubscribeCommand) =
        api.subscribe(entity)

    override fun positionsInfoFlow(): Flow<PositionsInfoEntity> =
        api.positionsInfoFlow()

    override fun webSocketEventFlow(): Flow<WebSocket.Event> =
        api.webSocketEventFlow()

}
