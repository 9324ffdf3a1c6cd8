/*
 * Declares the contract for data behind the trading screens. Live quotes and margin coefficients
 * arrive as Flows. One-shot server requests are suspend functions that return a NetworkResponse,
 * whose error branch carries a typed error body. The selected symbol and its chart settings are
 * stored and read back. Analyst recommendations come as a paged Flow. Callers collect the flows
 * and call the suspend functions from coroutines.
 */
package com.dalneza.brokstock.domain.interactor

import androidx.paging.PagingData
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.ForecastAnalystProfileEntity
import com.dalneza.brokstock.domain.entity.MarginCoefEntity
import com.dalneza.brokstock.domain.entity.NearestBarsEntity
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.QuotesHistoryError
import com.dalneza.brokstock.domain.entity.SectionsEntity
import com.dalneza.brokstock.domain.entity.SmartScoreDescriptionEntity
import com.dalneza.brokstock.domain.entity.SmartScoreEntity
import com.dalneza.brokstock.domain.entity.SymbolDealsEntity
import com.dalneza.brokstock.domain.entity.SymbolDescriptionEntity
import com.dalneza.brokstock.domain.entity.SymbolEventsEntity
import com.dalneza.brokstock.domain.entity.SymbolEventsFilterEntity
import com.dalneza.brokstock.domain.entity.SymbolForecastEntity
import com.dalneza.brokstock.domain.entity.SymbolInfoEntity
import com.dalneza.brokstock.domain.entity.SymbolRecentlyViewedEntity
import com.dalneza.brokstock.domain.entity.SymbolTabChartEntity
import com.dalneza.brokstock.domain.entity.SymbolTabInfoEntity
import com.dalneza.brokstock.domain.entity.SymbolTradingEntity
import com.dalneza.brokstock.domain.entity.forecast_recommendation.ForecastRecommendationEntity
import com.dalneza.brokstock.domain.entity.portfolio.structure.StructureEntity
import com.dalneza.brokstock.presentation.model.ChartSettingsModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface TradingInteractor {

    /**
     * All requested symbols share one Flow of QuoteEntity items, so a collector gets every
     * symbol's quotes through a single stream rather than one stream per symbol.
     */
    fun quotesFlow(vararg symbols: String): Flow<QuoteEntity>

    /**
     * Failures here carry QuotesHistoryError instead of the ErrorEntity used by the other
     * requests, so callers need a separate error-handling branch for bar history.
     */
    suspend fun quotesHistory(
        symbol: String,
        fromTime: Date,
        toTime: Date,
        timeFrame: String
    ): NetworkResponse<List<OhlcBarEntity>, QuotesHistoryError>

    /**
     * The account id is nullable, so a coefficient stream can be requested without an account.
     */
    fun marginCoefFlow(
        accountId: Long?,
        symbol: String
    ): Flow<MarginCoefEntity>

    /**
     * This differs from quotesHistory by asking for bars near a single timestamp rather than bars
     * across a from–to range.
     */
    suspend fun getHistoryNearestBars(
        symbol: String,
        ts: Date,
        timeFrame: String
    ): NetworkResponse<NearestBarsEntity, ErrorEntity>

    suspend fun getPortfolioStructure(
        account: Long?
    ): NetworkResponse<StructureEntity, ErrorEntity>

    /**
     * This request and those below use ErrorEntity as the error body type of NetworkResponse.
     */
    suspend fun getTradeSymbols(): NetworkResponse<List<SymbolTradingEntity>, ErrorEntity>
    /**
     * Writes the symbol that getSelectedSymbol reads back, and chart settings are also stored and
     * read per SymbolTradingModel.
     */
    suspend fun storeSelectedSymbol(tradeSymbol: SymbolTradingModel)
    /**
     * The nullable result means callers must handle the case where no symbol is returned.
     */
    suspend fun getSelectedSymbol(): SymbolTradingModel?
    suspend fun getChartSettings(tradeSymbol: SymbolTradingModel): ChartSettingsModel?
    suspend fun storeChartSettings(tradeSymbol: SymbolTradingModel, settings: ChartSettingsModel)

    suspend fun getSymbolsRecentlyViewed(): NetworkResponse<List<SymbolRecentlyViewedEntity>, ErrorEntity>
    suspend fun getSymbolDescription(symbol: String): NetworkResponse<SymbolDescriptionEntity, ErrorEntity>
    /**
     * Every filter is nullable, so any of them can be left out.
     */
    suspend fun getSymbolEvents(symbolName: String, period: String?, country: Array<String>?, currency: Array<String>?, influence: Array<String>?): NetworkResponse<SymbolEventsEntity, ErrorEntity>
    suspend fun getSymbolEventsFilter(): NetworkResponse<SymbolEventsFilterEntity, ErrorEntity>
    suspend fun getSymbolTabs(symbol: String): NetworkResponse<List<String>, ErrorEntity>
    suspend fun getSymbolInfo(symbol: String): NetworkResponse<SymbolInfoEntity, ErrorEntity>
    suspend fun getSymbolForecast(symbol: String): NetworkResponse<SymbolForecastEntity, ErrorEntity>
    suspend fun getSymbolIndicators(symbol: String): NetworkResponse<SectionsEntity, ErrorEntity>
    suspend fun getSymbolDeals(account: Long?, symbol: String): NetworkResponse<SymbolDealsEntity, ErrorEntity>
    suspend fun getSymbolTabInfo(symbol: String): NetworkResponse<SymbolTabInfoEntity, ErrorEntity>
    suspend fun getSymbolTabChart(symbol: String): NetworkResponse<SymbolTabChartEntity, ErrorEntity>
    suspend fun getSymbolSmartScore(symbol: String): NetworkResponse<SmartScoreEntity, ErrorEntity>
    suspend fun getSmartScoreDescription(): NetworkResponse<SmartScoreDescriptionEntity, ErrorEntity>

    /**
     * This is not a suspend function: it returns a Flow of PagingData that loads pages as it is
     * collected.
     */
    fun getForecastAnalystRecommendations(id: Long): Flow<PagingData<ForecastRecommendationEntity>>
    suspend fun getForecastAnalystProfile(id: Long): NetworkResponse<ForecastAnalystProfileEntity, ErrorEntity>
}
