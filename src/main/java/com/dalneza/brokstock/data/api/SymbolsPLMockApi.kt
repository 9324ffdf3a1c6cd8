/*
 * Fakes a live symbol feed: subscribe stores the requested symbols, and symbolsPLFlow repeatedly
 * emits one SymbolPLEntity with a random value for each stored symbol, then pauses; the socket
 * event flow is empty.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.domain.entity.SymbolsPLSubscribeCommand
import com.google.gson.Gson
import com.tinder.scarlet.WebSocket
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import kotlin.random.Random

class SymbolsPLMockApi(context: Context, gson: Gson) : SymbolsPLApi {

    /**
     * Each subscribe replaces this list rather than adding to it, and the loop rereads it on every
     * pass, so a new subscription shows up on the next pass.
     */
    private var symbols: List<String> = listOf()

    override fun subscribe(command: SymbolsPLSubscribeCommand) {
        symbols = command.symbols
    }

    override fun symbolsPLFlow(): Flow<SymbolPLEntity> {
        Timber.d("symbolsPLFlow")
        return flow {
            while (true) {
                symbols.forEach {
                    // The value falls between -100 and just under 100; for example, 0.5 becomes
                    // 50.00 after rounding to two places.
                    val randomDeviation = Random.nextDouble(-1.0, 1.0) * 100
                    emit(SymbolPLEntity(it, BigDecimal(randomDeviation).setScale(2, BigDecimal.ROUND_HALF_UP), listOf()))
                }

                // This pauses for 1000 to 4999 ms, and it is the point where cancelling the
                // collector ends the endless loop.
                delay(Random.nextLong(1000, 5000))
            }
        }
    }

    override fun webSocketEventFlow(): Flow<WebSocket.Event> {
        Timber.d("webSocketEventFlow")
        return flow {
        }
    }
}
