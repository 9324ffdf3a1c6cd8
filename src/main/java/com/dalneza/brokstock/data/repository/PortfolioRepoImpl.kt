/*
 * Turns three websocket APIs into per-item flows of position P&L, symbol P&L and position info.
 * Each single-item flow adds its key to a list in the companion object when collection starts. On
 * every connection-opened event, including a synthetic one emitted at start, it sends one
 * subscribe command built from all keys currently registered, then filters the shared data stream
 * down to its own key. On completion it removes its key and resubscribes with the keys that
 * remain. Nothing here assigns the account-id vars; each resubscribe reads their current value.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.PortfolioApi
import com.dalneza.brokstock.data.api.PositionsInfoApi
import com.dalneza.brokstock.data.api.PositionsPLApi
import com.dalneza.brokstock.data.api.SymbolsPLApi
import com.dalneza.brokstock.domain.entity.PositionPLEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoSubscribeCommand
import com.dalneza.brokstock.domain.entity.PositionsPLSubscribeCommand
import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.domain.entity.SymbolsPLSubscribeCommand
import com.dalneza.brokstock.domain.repository.PortfolioRepo
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class PortfolioRepoImpl(
    val portfolioApi: PortfolioApi,
    private val positionsPlApi: PositionsPLApi,
    private val symbolsPlApi: SymbolsPLApi,
    private val positionsInfoApi: PositionsInfoApi
) : PortfolioRepo {
    /**
     * Companion state is shared by every instance, so all collectors across instances feed one
     * subscription set per API. Lists keep one entry per active collector, and duplicates are
     * allowed: two collectors of position 7 give [7, 7], which is sent as [7]; when one completes,
     * [7] remains and the position stays subscribed.
     */
    companion object {
        var positionsAccountId: Long? = null
        private val subscribePositionIds = mutableListOf<Long>()

        var symbolsAccountId: Long? = null
        private val subscribeSymbols = mutableListOf<String>()

        var positionsInfoAccountId: Long? = null
        /**
         * Filled independently from the three flags of singlePositionInfoFlow, so one symbol may
         * sit in any mix of these lists.
         */
        private val subscribePositionInfoPositionSymbols = mutableListOf<String>()
        private val subscribePositionInfoOrdersSymbols = mutableListOf<String>()
        private val subscribePositionInfoGiftsSymbols = mutableListOf<String>()
    }

    private fun resubscribePositionsPL() {
        // Deduplicates and orders the ids, e.g. [5, 3, 5] becomes [3, 5], so repeated collectors
        // never repeat an id in the command.
        val subscribePositionIdsFiltered = subscribePositionIds.distinct().sorted()
        Timber.d("resubscribePositionsPL - $positionsAccountId, $subscribePositionIdsFiltered")
        positionsPlApi.subscribe(
            PositionsPLSubscribeCommand(
                accountId = positionsAccountId,
                positionIds = subscribePositionIdsFiltered.toList()
            )
        )
    }

    private fun resubscribeSymbolsPL() {
        val subscribeSymbolsFiltered = subscribeSymbols.distinct().sorted()
        Timber.d("resubscribeSymbolsPL - $symbolsAccountId, $subscribeSymbolsFiltered")
        symbolsPlApi.subscribe(
            SymbolsPLSubscribeCommand(
                accountId = symbolsAccountId,
                symbols = subscribeSymbolsFiltered.toList()
            )
        )
    }

    private fun resubscribePositionInfo() {
        val subscribePositionInfoPositionSymbolsFiltered = subscribePositionInfoPositionSymbols.distinct().sorted()
        val subscribePositionInfoOrdersSymbolsFiltered = subscribePositionInfoOrdersSymbols.distinct().sorted()
        val subscribePositionInfoGiftsSymbolsFiltered = subscribePositionInfoGiftsSymbols.distinct().sorted()
        Timber.d(
            "resubscribeSymbolsPL - $positionsInfoAccountId, positionList: $subscribePositionInfoPositionSymbolsFiltered " +
                    "orderList: $subscribePositionInfoOrdersSymbolsFiltered " +
                    "giftList: $subscribePositionInfoGiftsSymbolsFiltered"
        )
        // The positions-info command is sent only when an account id is set; with null, nothing is
        // sent. The other two commands pass a null accountId through unchanged.
        positionsInfoAccountId?.let { accountId ->
            positionsInfoApi.subscribe(
                PositionsInfoSubscribeCommand(
                    accountId = accountId,
                    positionsSymbols = subscribePositionInfoPositionSymbolsFiltered,
                    ordersSymbols = subscribePositionInfoOrdersSymbolsFiltered,
                    giftsSymbols = subscribePositionInfoGiftsSymbolsFiltered,
                )
            )
        }
    }

    @ExperimentalCoroutinesApi
    fun singlePositionPLFlow(
        positionId: Long
    ): Flow<PositionPLEntity> {
        return positionsPlApi.webSocketEventFlow()
            .onStart {
                // Runs once per collection, before any socket event arrives, so the key is
                // registered before the synthetic open event triggers the first subscribe.
                subscribePositionIds.add(positionId)
                // triggers the first subscription without waiting for a socket event
                emit(WebSocket.Event.OnConnectionOpened(Unit))
            }
            .filter { event ->
                if (event !is WebSocket.Event.OnMessageReceived)
                    Timber.d("singlePositionPLFlow($positionId) - $event")
                // Only open events pass. Every open, reconnects included, resends the full
                // subscription; other events are dropped, and all except messages are logged.
                event is WebSocket.Event.OnConnectionOpened<*>
            }
            .flatMapLatest {
                // flatMapLatest cancels the previous inner data flow when a new open event
                // arrives, so each collector keeps at most one inner stream.
                resubscribePositionsPL()
                // conflate lets a slow collector skip straight to the newest value, and
                // distinctUntilChanged drops consecutive equal entities; flowOn moves this inner
                // upstream onto the IO dispatcher.
                positionsPlApi.positionsPLFlow()
                    .filter {
                        // The P&L stream carries every subscribed position, so each collector
                        // keeps only its own id.
                        it.positionId == positionId
                    }
                    .onEach { positionPl ->
                        Timber.tag("positions_pl_raw").d(positionPl.toString())
                    }
                    .conflate()
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.IO)
            }
            .onCompletion {
                // drop this subscriber and resubscribe with the remaining positions
                subscribePositionIds.remove(positionId)
                // onCompletion also runs on error or cancellation. remove deletes one occurrence
                // of the id, so other collectors of the same id stay subscribed.
                resubscribePositionsPL()
            }
    }

    @ExperimentalCoroutinesApi
    fun singleSymbolPLFlow(
        symbol: String
    ): Flow<SymbolPLEntity> {
        return symbolsPlApi.webSocketEventFlow()
            .onStart {
                // Same registration scheme as singlePositionPLFlow, keyed by symbol string.
                subscribeSymbols.add(symbol)
                // triggers the first subscription without waiting for a socket event
                emit(WebSocket.Event.OnConnectionOpened(Unit))
            }
            .filter { event ->
                if (event !is WebSocket.Event.OnMessageReceived)
                    Timber.d("singleSymbolPLFlow($symbol) - $event")
                event is WebSocket.Event.OnConnectionOpened<*>
            }
            .flatMapLatest {
                resubscribeSymbolsPL()
                symbolsPlApi.symbolsPLFlow()
                    .filter {
                        // Matches by symbol only; the account id is not checked.
                        it.symbol == symbol
                    }
                    .onEach { symbolPl ->
                        Timber.tag("symbols_pl_raw").d(symbolPl.toString())
                    }
                    .conflate()
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.IO)
            }
            .onCompletion {
                // drop this subscriber and resubscribe with the remaining symbols
                subscribeSymbols.remove(symbol)
                // Resubscribes with the remaining symbols; if the list is now empty, the command
                // carries an empty symbol list.
                resubscribeSymbolsPL()
            }
    }

    /** Positions-info pushes of the account [accountId], whatever their symbol. */
    fun accountPositionsInfoFlow(accountId: Long): Flow<PositionsInfoEntity> =
        positionsInfoApi.positionsInfoFlow().filter { it.accountId == accountId }

    @ExperimentalCoroutinesApi
    fun singlePositionInfoFlow(
        symbol: String,
        isPositionNeeded: Boolean,
        isOrderNeeded: Boolean,
        isGiftNeeded: Boolean
    ): Flow<PositionsInfoEntity> {
        return positionsInfoApi.webSocketEventFlow()
            .onStart {
                // Each flag adds the symbol to its own list, e.g. only isOrderNeeded puts it in
                // the orders list alone.
                if (isPositionNeeded) subscribePositionInfoPositionSymbols.add(symbol)
                if (isOrderNeeded) subscribePositionInfoOrdersSymbols.add(symbol)
                if (isGiftNeeded) subscribePositionInfoGiftsSymbols.add(symbol)
                // triggers the first subscription without waiting for a socket event
                emit(WebSocket.Event.OnConnectionOpened(Unit))
            }
            .filter { event ->
                if (event !is WebSocket.Event.OnMessageReceived)
                    Timber.d("singlePositionInfoFlow($symbol) - $event")
                event is WebSocket.Event.OnConnectionOpened<*>
            }
            .flatMapLatest {
                // Every open event sends one command carrying all three lists, so one collector
                // changes what every positions-info collector receives.
                resubscribePositionInfo()
                positionsInfoApi.positionsInfoFlow()
                    .filter {
                        // Filters by symbol only, so info for the same symbol under another
                        // account would also pass.
                        it.symbol == symbol
                    }
                    .onEach { positionsInfo ->
                        Timber.tag("pos_info_raw").d(positionsInfo.toString())
                    }
                    .conflate()
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.IO)
            }
            .onCompletion {
                // drop this subscriber and resubscribe with the remaining symbols
                if (isPositionNeeded) subscribePositionInfoPositionSymbols.remove(symbol)
                // Removal follows the same flags as registration, so each list loses exactly the
                // entries this collector added.
                if (isOrderNeeded) subscribePositionInfoOrdersSymbols.remove(symbol)
                if (isGiftNeeded) subscribePositionInfoGiftsSymbols.remove(symbol)
                // Sends the reduced lists, or nothing if positionsInfoAccountId is null at this
                // point.
                resubscribePositionInfo()
            }
    }
}
