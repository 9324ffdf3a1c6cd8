/*
 * Exposes the live quote stream, socket events and subscription commands by forwarding them to the
 * injected quotesApi rather than to Retrofit. quotesApi must be assigned before any method runs.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.QuotesApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.SetSubscriptionsCommand
import com.tinder.scarlet.WebSocket
import dagger.Lazy
import kotlinx.coroutines.flow.Flow

class QuotesApiService(
    manager: MockManager
) : QuotesApi {

    lateinit var quotesApi: Lazy<QuotesApi>
    lateinit var mockApi: Lazy<QuotesApi>

    /**
     * If quotesApi is still unassigned, reading it throws UninitializedPropertyAccessException,
     * and the lazy stays empty and retries on the next access; after that it keeps the first
     * instance even if quotesApi is reassigned.
     */
    val api: QuotesApi by lazy { quotesApi.get() }

    override fun quotesFlow(): Flow<QuoteEntity> {
        return api.quotesFlow()
    }

    override fun sendSetSubscriptions(command: SetSubscriptionsCommand) {
        api.sendSetSubscriptions(command)
    }

    override fun webSocketEventFlow(): Flow<WebSocket.Event> {
        return api.webSocketEventFlow()
    }
}
