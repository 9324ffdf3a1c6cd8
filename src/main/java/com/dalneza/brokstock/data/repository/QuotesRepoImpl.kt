package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.QuotesApi
import com.dalneza.brokstock.data.api.QuotesHistoryApi
import com.dalneza.brokstock.domain.entity.SetSubscriptionsCommand
import com.dalneza.brokstock.domain.repository.QuotesRepo

import com.dalneza.brokstock.domain.entity.QuoteEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

class QuotesRepoImpl(
    val quotesApi: QuotesApi,
    val quotesHistoryApi: QuotesHistoryApi
) : QuotesRepo {

    // Sends the current set of distinct symbols to the quotes socket
    internal fun setSubscriptions() {
        // Duplicates collapse here, e.g. two flows each adding "X" send just ["X"].
        val symbolList = QuotesRepoImpl.symbolList.distinct()
        Timber.d("setSubscriptions $symbolList")
        quotesApi.sendSetSubscriptions(SetSubscriptionsCommand(symbolList))
    }

    /**
     * Quotes of [symbols] only. The symbols join the shared list on start and leave it on
     * completion; each opened connection resends the subscriptions and restarts the quote stream.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun quotesFlow(vararg symbols: String): Flow<QuoteEntity> {
        val cleanList = symbols.distinct().toMutableList()
        return FilteredQuotesFlow(quotesApi.webSocketEventFlow().onStart { QuotesFlowOpener(cleanList)(this) }, cleanList)
            .onCompletion { QuotesFlowCleanup(this@QuotesRepoImpl, cleanList)(this, it) }
            .transformLatest { QuotesFlatMapLatest(this@QuotesRepoImpl, cleanList)(this, it) }
    }

    companion object {
        /**
         * Shared by every instance and may hold duplicates, one entry per flow that asked for a
         * symbol.
         */
        val symbolList = mutableListOf<String>()
    }
}
