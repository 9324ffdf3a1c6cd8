/*
 * Implements the trading repository with two features: a paged flow of analyst forecast
 * recommendations and a per-symbol margin coefficient stream. Margin subscriptions share a static
 * list in the companion object. Each started flow appends its command, a failure removes it, and
 * the server is always re-sent the last entry. As a result, the most recently started flow
 * receives values and earlier ones stay silent until the newer command leaves the list.
 */
package com.dalneza.brokstock.data.repository

import android.content.Context
import com.dalneza.brokstock.data.api.MarginCoefApi
import com.dalneza.brokstock.data.api.TradingApi
import com.dalneza.brokstock.domain.entity.MarginCoefSubscribeCommand
import com.dalneza.brokstock.domain.repository.TradingRepo
import com.google.gson.Gson
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dalneza.brokstock.domain.entity.MarginCoefEntity
import com.dalneza.brokstock.domain.entity.forecast_recommendation.ForecastRecommendationEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

class TradingRepoImpl(
    val context: Context,
    val tradingApi: TradingApi,
    val marginCoefApi: MarginCoefApi,
    val gson: Gson
) : TradingRepo {

    companion object {
        /**
         * Ordered from oldest to newest; only the last entry is sent to the server and let through
         * the value filter.
         */
        @JvmField
        val subscribeCommands: MutableList<MarginCoefSubscribeCommand> = mutableListOf()
    }

    /**
     * Margin coefficients of [symbol] for [clientCode]. The command becomes the latest subscription
     * on start; a failure drops it and resubscribes the one before.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun marginCoefFlow(clientCode: Long?, symbol: String): Flow<MarginCoefEntity> {
        val command = MarginCoefSubscribeCommand(clientCode, symbol)
        // The order of operators matters. onStart adds the command before the synthetic open event
        // reaches the filter, transformLatest cancels the previous coefficient stream on each new
        // open event, and catch comes last so it sees failures from the whole chain.
        return MarginCoefFilteredFlow(marginCoefApi.webSocketEventFlow().onStart { MarginCoefOpenBlock(command)(this) }, symbol)
            .transformLatest { MarginCoefFlatMapLatest(this@TradingRepoImpl, command)(this, it) }
            .catch { MarginCoefFailureHandler(this@TradingRepoImpl, command)(this, it) }
    }

    // Pages of 30, as the paging source requests them
    @Suppress("UNCHECKED_CAST")
    override fun getForecastAnalystRecommendations(clientCode: Long) =
        Pager(PagingConfig(pageSize = 30), pagingSourceFactory = ForecastAnalystRecommendationsFactory(this, clientCode))
            .flow as Flow<PagingData<ForecastRecommendationEntity>>

    // Re-sends the most recent subscription, or the empty one when none is left.
    internal fun resubscribeMarginCoef() {
        Timber.d("resubscribeMarginCoef - $subscribeCommands")
        // lastOrNull returns null on an empty list, for example after the only flow failed, and
        // EMPTY is sent in that case.
        val resubscribeCommand = subscribeCommands.lastOrNull()
            ?: MarginCoefSubscribeCommand.EMPTY
        marginCoefApi.subscribe(resubscribeCommand)
    }
}
