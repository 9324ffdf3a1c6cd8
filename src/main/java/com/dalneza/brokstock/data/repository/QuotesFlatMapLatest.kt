/*
 * Handles one socket event inside transformLatest. It resends the shared subscriptions, then
 * streams this flow's quotes into the collector until a newer event cancels it.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.tinder.scarlet.WebSocket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class QuotesFlatMapLatest(val repo: QuotesRepoImpl, val cleanList: MutableList<String>) {
    suspend operator fun invoke(collector: FlowCollector<QuoteEntity>, event: WebSocket.Event) {

        repo.setSubscriptions()

        val quotesFlow = repo.quotesApi.quotesFlow()

        // conflate keeps only the newest quote when the collector lags, and flowOn runs the
        // filtering and logging on IO.
        val combinedFlow =
            QuoteSymbolFlow(quotesFlow, this)
                .onEach { QuoteRawLogger().log(it) }
                .conflate()
                .flowOn(Dispatchers.IO)

        collector.emitAll(combinedFlow)
    }
}
