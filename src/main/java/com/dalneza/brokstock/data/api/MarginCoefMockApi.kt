/*
 * Mock margin-coefficient source: subscribe stores the latest command, and each collector of
 * marginCoefFlow checks that shared field on every pass, emitting a random MarginCoefEntity only
 * while a symbol is set. The first two values are rounded to two decimals (123456.789 becomes
 * 123456.79). The last two values are left unrounded.
 */
package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.MarginCoefEntity
import com.dalneza.brokstock.domain.entity.MarginCoefSubscribeCommand
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

class MarginCoefMockApi : MarginCoefApi {
    /**
     * This field is read on every loop pass, so a new subscribe call changes output from the next
     * tick.
     */
    var command = MarginCoefSubscribeCommand.EMPTY

    override fun marginCoefFlow(): Flow<MarginCoefEntity> {
        Timber.d("marginCoefFlow")
        return flow {
            while (true) {
                // An empty symbol means nothing is subscribed, so the loop keeps waiting without
                // emitting.
                if (command.symbol != "") {
                    emit(
                        MarginCoefEntity(
                            BigDecimal(Random.nextDouble(120000.0, 130000.0))
                                .setScale(2, RoundingMode.HALF_UP),
                            BigDecimal(Random.nextDouble(120000.0, 130000.0))
                                .setScale(2, RoundingMode.HALF_UP),
                            BigDecimal(Random.nextDouble(1.2345, 1.3456)),
                            BigDecimal((Random.nextDouble(1.2345, 1.3456)))
                        )
                    )
                }
                // The flow never completes on its own and stops only when the collector is
                // cancelled during this delay.
                delay(Random.nextLong(1000L, 5000L))
            }
        }
    }

    override fun webSocketEventFlow(): Flow<WebSocket.Event> {
        Timber.d("webSocketEventFlow")
        // With no connection events, observers see nothing here.
        return flow {}
    }

    override fun subscribe(command: MarginCoefSubscribeCommand) {
        Timber.d("subscribe $command")
        this.command = command
    }
}
