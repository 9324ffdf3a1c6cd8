/*
 * Emits random profit values for the position ids from the latest subscribe, one per id on each
 * pass, with no network involved. subscribe only swaps the id list that the loop reads on its next
 * pass.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.entity.PositionsPLSubscribeCommand
import com.tinder.scarlet.WebSocket
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal class PositionsPLMockApi : PositionsPLApi {
    /**
     * Replaced wholesale on each subscribe; while it is empty, the flow emits nothing and keeps
     * pausing.
     */
    private var positionIds: List<Long> = listOf()

    override fun subscribe(command: PositionsPLSubscribeCommand) {
        Timber.d("subscribe $command")
        positionIds = command.positionIds
    }

    override fun positionsPLFlow(): Flow<PositionPLEntity> {
        Timber.d("positionsPLFlow")
        return flow {
            while (true) {
                positionIds.forEach { positionId ->
                    val plValue = (Random.Default.nextDouble(-1.0, 1.0) * 100)
                    val fakeEntity = PositionPLEntity(
                        positionId = positionId,
                        profit = BigDecimal(plValue).setScale(2, RoundingMode.HALF_UP)
                    )

                    emit(fakeEntity)
                }

                // sleep
                delay(Random.Default.nextLong(from = 1000L, until = 5000L))
            }
        }
    }

    override fun webSocketEventFlow(): Flow<WebSocket.Event> {
        Timber.d("webSocketEventFlow")
        return flow { }
    }
}
