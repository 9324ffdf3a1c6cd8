/*
 * Produces an endless stream of randomly valued position, order and gift updates for every symbol
 * subscribed so far, with no network connection. subscribe merges the command's symbol lists into
 * a shared set under a mutex and remembers which symbols were sent as positions. positionsInfoFlow
 * walks that set under the same mutex on each pass and emits one entity per symbol. It then pauses
 * before the next pass. webSocketEventFlow only logs and returns a flow that emits nothing.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoGiftUpdatesEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoOrderEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoOrdersUpdatesEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoPositionCostEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoPositionsUpdatesEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoProfitEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoSubscribeCommand
import com.tinder.scarlet.WebSocket
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class PositionsInfoMockApi(
    context: Context,
) : PositionsInfoApi {

    /**
     * Union of the symbols from every subscribe call; entries are only ever added, so each pass
     * emits one update for each symbol collected so far.
     */
    private val symbols: MutableSet<String> = mutableSetOf()
    private val mutex: Mutex = Mutex()
    /**
     * Replaced, not merged, on each subscribe; it is null when the latest command had no position
     * symbols, which turns off position updates for every symbol.
     */
    private var positionsSymbols: HashSet<String>? = null

    /**
     * A null list in the command adds nothing to symbols, but a null positionsSymbols still clears
     * the stored position set.
     */
    override fun subscribe(command: PositionsInfoSubscribeCommand) {
        positionsSymbols = command.positionsSymbols?.toHashSet()
        val ordersSymbols: HashSet<String>? = command.ordersSymbols?.toHashSet()
        val giftsSymbols: HashSet<String>? = command.giftsSymbols?.toHashSet()

        // runBlocking holds the calling thread until the lock is free, so a subscribe made during
        // a pass waits for that pass to finish rather than changing the set while it is being
        // iterated.
        runBlocking {
            mutex.withLock {
                command.positionsSymbols?.let { symbols.addAll(it) }
                command.ordersSymbols?.let { symbols.addAll(it) }
                command.giftsSymbols?.let { symbols.addAll(it) }
            }
        }
    }

    override fun positionsInfoFlow(): Flow<PositionsInfoEntity> {
        return flow {
            // Each pass is followed by a random pause of 1000 to 4999 ms; the loop never ends, so
            // it stops only when the collector cancels.
            while (true) {
                // The lock is held across every emit in a pass, so the collector must consume the
                // whole pass before subscribe can add symbols.
                mutex.withLock {
                    for (symbol in symbols) {
                        val fakeEntity = with(Random.Default) {
                            // Position updates are only generated for symbols subscribed as positions
                            val fakePositions = if (positionsSymbols?.contains(symbol) == true) {
                                // Builds one random position for the symbol, with costs in [0,
                                // 110) and profits in [0, 10), so every generated amount is
                                // non-negative; a symbol missing from the table gets position id
                                // 0.
                                PositionsInfoPositionsUpdatesEntity(
                                    cost = nextDouble(from = 0.0, until = 110.0).toBigDecimal(),
                                    positions = listOf(
                                        PositionsInfoPositionCostEntity(
                                            positionId = when (symbol) {
                                                "BABA" -> 473219
                                                "AFE.JSE" -> 473318
                                                "MRP.JSE" -> 472989
                                                "ZED.JSE" -> 472988
                                                "AAL" -> 473007
                                                "RCL" -> 473215
                                                "EURAUD" -> 473036
                                                "AUDNZD" -> 473034
                                                else -> 0
                                            }.toLong(),
                                            profit = PositionsInfoProfitEntity(
                                                daily = nextDouble(from = 0.0, until = 10.0).toBigDecimal(),
                                                all = nextDouble(from = 0.0, until = 10.0).toBigDecimal()
                                            ),
                                            cost = nextDouble(from = 0.0, until = 110.0).toBigDecimal()
                                        )
                                    ),
                                    profit = PositionsInfoProfitEntity(
                                        daily = nextDouble(from = 0.0, until = 10.0).toBigDecimal(),
                                        all = nextDouble(from = 0.0, until = 10.0).toBigDecimal()
                                    ),
                                )
                            } else {
                                null
                            }
                            // Order and gift updates are attached for every symbol, whether or not
                            // it was subscribed as an order or gift symbol; the order always has
                            // the same fixed id.
                            val fakeOrders = PositionsInfoOrdersUpdatesEntity(
                                cost = nextDouble(from = 0.0, until = 110.0).toBigDecimal(),
                                orders = listOf(
                                    PositionsInfoOrderEntity(
                                        orderId = 20942,
                                        cost = nextDouble(from = 0.0, until = 110.0).toBigDecimal(),
                                    )
                                )
                            )
                            val fakeOrderGifts = PositionsInfoGiftUpdatesEntity(
                                cost = nextDouble(from = 0.0, until = 110.0).toBigDecimal(),
                                profit = PositionsInfoProfitEntity(
                                    daily = nextDouble(from = 0.0, until = 10.0).toBigDecimal(),
                                    all = nextDouble(from = 0.0, until = 10.0).toBigDecimal()
                                )
                            )
                            // Every emitted entity carries account id 1 and the current symbol,
                            // with positionsUpdates null for symbols outside positionsSymbols.
                            PositionsInfoEntity(
                                symbol = symbol,
                                accountId = 1,
                                positionsUpdates = fakePositions,
                                ordersUpdates = fakeOrders,
                                giftUpdates = fakeOrderGifts
                            )
                        }

                        emit(fakeEntity)
                    }
                }
                // sleep
                delay(Random.Default.nextLong(from = 1000L, until = 5000L))
            }
        }
    }

    /**
     * Returns a flow that completes at once without events, so collectors never see connection
     * state changes.
     */
    override fun webSocketEventFlow(): Flow<WebSocket.Event> {
        Timber.d("webSocketEventFlow")
        return flow { }
    }
}
