package com.dalneza.brokstock.data.repository

import android.content.Context
import com.dalneza.brokstock.data.api.MarginCoefApi
import com.dalneza.brokstock.data.api.TradingApi
import com.dalneza.brokstock.domain.entity.MarginCoefSubscribeCommand
import com.dalneza.brokstock.domain.repository.TradingRepo
import com.google.gson.Gson
import timber.log.Timber

class TradingRepoImpl(
    val context: Context,
    val tradingApi: TradingApi,
    val marginCoefApi: MarginCoefApi,
    val gson: Gson
) : TradingRepo {

    /**
     * Shared by every instance and the margin-coef helpers. The last entry is the subscription in
     * force, and values for older commands are dropped.
     */
    companion object {
        @JvmField
        val subscribeCommands: MutableList<MarginCoefSubscribeCommand> = mutableListOf()
    }

    // Re-sends the most recent subscription, or the empty one when none is left.
    internal fun resubscribeMarginCoef() {
        Timber.d("resubscribeMarginCoef - $subscribeCommands")
        // An empty list sends EMPTY rather than skipping the call.
        val resubscribeCommand = subscribeCommands.lastOrNull()
            ?: MarginCoefSubscribeCommand.EMPTY
        marginCoefApi.subscribe(resubscribeCommand)
    }
}
