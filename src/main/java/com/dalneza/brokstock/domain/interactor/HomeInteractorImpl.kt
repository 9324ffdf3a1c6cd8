/*
 * Builds the message stream by wrapping EventsRepoImpl's events() in MessageEventsFlow; the
 * injected EventsRepo must be an EventsRepoImpl for the cast to succeed.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.data.repository.EventsRepoImpl
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.repository.EventsRepo

import kotlinx.coroutines.flow.Flow

class HomeInteractorImpl(
	private val eventsRepo: EventsRepo
) : HomeInteractor {
	
	override fun messageEvents(): Flow<EventEntity> {
		return MessageEventsFlow((eventsRepo as EventsRepoImpl).events())
	}
	
}
