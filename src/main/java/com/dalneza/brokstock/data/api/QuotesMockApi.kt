package com.dalneza.brokstock.data.api

import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.SetSubscriptionsCommand
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

/**
 * Random quotes for the subscribed symbols, like the other socket mocks.
 */
class QuotesMockApi : QuotesApi {

    private var symbols: List<String> = listOf()

    override fun sendSetSubscriptions(command: SetSubscriptionsCommand) {
        // Replaces the previous list; a running flow picks it up on its next pass.
        symbols = command.symbols
    }

    override fun quotesFlow(): Flow<QuoteEntity> {
        Timber.d("quotesFlow")
        return flow {
            // Never completes by itself; it stops when the collector is cancelled.
            while (true) {
                symbols.forEach {
                    val bid = BigDecimal(Random.nextDouble(99.0, 101.0)).setScale(2, RoundingMode.HALF_UP)
                    val ask = bid + BigDecimal("0.02")
                    emit(QuoteEntity(it, bid.toPlainString(), null, ask.toPlainString(), "2", bid.toDouble(),
                        System.currentTimeMillis() / 1000))
                }
                delay(Random.nextLong(1000, 5000))
            }
        }
    }

    override fun webSocketEventFlow(): Flow<WebSocket.Event> = flowOf(WebSocket.Event.OnConnectionOpened(Unit))
}
