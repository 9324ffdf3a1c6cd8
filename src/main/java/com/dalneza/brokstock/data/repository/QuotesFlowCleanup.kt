package com.dalneza.brokstock.data.repository

import com.tinder.scarlet.WebSocket

import kotlinx.coroutines.flow.FlowCollector

class QuotesFlowCleanup(val repo: QuotesRepoImpl, val cleanList: MutableList<String>) {
    // Drops this flow's symbols and resends the remaining subscriptions
    suspend operator fun invoke(collector: FlowCollector<WebSocket.Event>, e: Throwable?) {
        // Removes one occurrence per symbol, so another flow's same symbol stays subscribed.
        for (s in cleanList) QuotesRepoImpl.symbolList.remove(s)
        repo.setSubscriptions()
    }
}
