/*
 * Streams SymbolPLEntity updates and socket events, and sends subscribe commands, by forwarding
 * them to the injected plApi, which must be assigned before any method is called.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.SymbolsPLApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.domain.entity.SymbolsPLSubscribeCommand
import com.tinder.scarlet.WebSocket
import dagger.Lazy
import kotlinx.coroutines.flow.Flow

class SymbolsPLApiService(
    manager: MockManager
) : SymbolsPLApi {

    lateinit var plApi: Lazy<SymbolsPLApi>
    lateinit var mockApi: Lazy<SymbolsPLApi>

    /**
     * This is resolved once, and later calls reuse that instance even if plApi is reassigned
     * afterwards.
     */
    val api: SymbolsPLApi by lazy { plApi.get() }

    override fun subscribe(command: SymbolsPLSubscribeCommand) {
        api.subscribe(command)
    }

    override fun symbolsPLFlow(): Flow<SymbolPLEntity> {
        return api.symbolsPLFlow()
    }

    override fun webSocketEventFlow(): Flow<WebSocket.Event> {
        return api.webSocketEventFlow()
    }
}
