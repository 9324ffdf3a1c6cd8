/*
 * Relays the event stream from EventsApi and logs every raw event under the "events_raw" tag
 * before it reaches collectors.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.EventsApi
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.repository.EventsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class EventsRepoImpl(
  private val eventsApi: EventsApi,
) : EventsRepo {

  fun events(): Flow<EventEntity> {
    return eventsApi.eventsFlow()
      .onEach { Timber.tag("events_raw").e(it.toString()) }
      .conflate()
      .flowOn(Dispatchers.IO)
  }
}
