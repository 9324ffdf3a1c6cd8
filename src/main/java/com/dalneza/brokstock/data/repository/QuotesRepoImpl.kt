package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.QuotesApi
import com.dalneza.brokstock.data.api.QuotesHistoryApi
import com.dalneza.brokstock.domain.entity.SetSubscriptionsCommand
import com.dalneza.brokstock.domain.repository.QuotesRepo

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

    companion object {
        /**
         * Shared by every instance and may hold duplicates, one entry per flow that asked for a
         * symbol.
         */
        val symbolList = mutableListOf<String>()
    }
}
