/*
 * Declares one method that returns a Flow of EventEntity values for message events.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.EventEntity

import kotlinx.coroutines.flow.Flow

interface HomeInteractor {
	fun messageEvents(): Flow<EventEntity>
}
