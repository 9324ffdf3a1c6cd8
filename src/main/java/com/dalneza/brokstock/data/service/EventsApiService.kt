/*
 * Supplies the stream of event entities by forwarding eventsFlow to the instance from the injected
 * realApi provider.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.EventsApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.EventEntity
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EventsApiService(
    manager: MockManager
) : EventsApi {

    @Inject
    lateinit var mockApi: Lazy<EventsApi>
    @Inject
    lateinit var realApi: Lazy<EventsApi>

    /**
     * Reads realApi only on first use, so field injection must have happened by then.
     */
    private val apiDelegate = lazy {
        realApi.get()
    }

    override fun eventsFlow(): Flow<EventEntity> = apiDelegate.value.eventsFlow()
}
