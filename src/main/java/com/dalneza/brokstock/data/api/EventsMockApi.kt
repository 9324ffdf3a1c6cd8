/*
 * Supplies an endless mock event stream. The flow checks every 500 ms and emits the event waiting
 * in the shared companion field right away; otherwise it emits a random entry from a fixed list
 * once more than a minute has passed since the last emission. Any code can set fireEvent to push a
 * single event, and the flow clears it after emitting.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.EventDataEntity
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.EventMessageEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import kotlin.random.Random

@Suppress("FunctionName", "ConstPropertyName", "MemberVisibilityCanBePrivate")
class EventsMockApi : EventsApi {

    companion object {
        /**
         * Shared by all instances, and reset to null by whichever collecting flow emits it first.
         */
        var fireEvent: EventEntity? = null
    }

    //===============================================================================//
    //=============================== Mock data =====================================//
    //===============================================================================//

    private val mockEventsList: List<EventEntity> by lazy {
        // Holds three entries, so the random index below is always 0, 1 or 2.
        mutableListOf<EventEntity>().apply {
            add(OpenTradingPositionMockApi.order_success)
            add(
                EventEntity(
                    type = "ORDER_STATE_PLACED",
                    message = EventMessageEntity(
                        title = "Mock event",
                        subtitle = "ORDER_STATE_PLACED"
                    ),
                    data = EventDataEntity(
                        accountId = 3,
                    )
                )
            )
            add(
                EventEntity(
                    type = "PROMO_BONUS_STOCK",
                    message = EventMessageEntity(
                        title = "Mock event",
                        subtitle = "PROMO_BONUS_STOCK"
                    ),
                    data = EventDataEntity(
                        accountId = 3,
                    )
                )
            )
        }
    }

    /**
     * Set when the instance is built, so the first random event comes about a minute after
     * construction, not after collection starts.
     */
    private var eventsFireTime: Long = System.currentTimeMillis()

    //===============================================================================//
    //========================== Events api implementation ==========================//
    //===============================================================================//

    override fun eventsFlow(): Flow<EventEntity> {
        Timber.d("eventsFlow")
        return flow {
            delay(500)
            while (true) {
                // Emits the pending event at once, otherwise a random mock event once a minute
                val diff = System.currentTimeMillis() - eventsFireTime
                // Example: 61000 ms since the last emission gives a diff above 60000, so a random
                // event goes out; a pending fireEvent skips the wait.
                if (diff > 1000 * 60 || fireEvent != null) {
                    fireEvent?.let {
                        emit(it)
                        fireEvent = null
                    } ?: run {
                        emit(mockEventsList[Random.nextInt(0, mockEventsList.size)])
                    }
                    // Restarts the one-minute window after either kind of emission.
                    eventsFireTime = System.currentTimeMillis()
                }
                delay(500)
            }
        }
    }
}
