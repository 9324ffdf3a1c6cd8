/*
 * Serves symbol details, forecasts, smart scores, deals, events, portfolio structure and recently
 * viewed or tradable symbols by forwarding each call to a TradingApi proxy that Retrofit
 * generates. Every method passes its arguments through unchanged and returns the NetworkResponse
 * as it comes, with ErrorEntity as the error type throughout. Validation and error handling
 * therefore fall to the callers and to the annotations on TradingApi. The proxy is created once,
 * on the first call that reads api.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.TradingApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.ForecastAnalystProfileEntity
import com.dalneza.brokstock.domain.entity.GetSymbolDealsEntity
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
import com.dalneza.brokstock.domain.entity.forecast_recommendation.ForecastAnalystRecommendationsWithMeta
import com.dalneza.brokstock.domain.entity.portfolio.structure.StructureEntity
import com.haroldadmin.cnradapter.NetworkResponse
import dagger.Lazy
import retrofit2.Retrofit

class TradingApiService(
    private val retrofit: Retrofit,
    manager: MockManager
) : TradingApi {

    lateinit var mockApi: Lazy<TradingApi>

    /**
     * This is created on first access and then cached, with retrofit.create reading TradingApi's
     * annotations to build a dynamic proxy.
     */
    private val retrofitApi: TradingApi by lazy { retrofit.create(TradingApi::class.java) }

    /**
     * This is a getter rather than a stored value, so each read goes through retrofitApi's lazy
     * and returns the same cached proxy.
     */
    val api: TradingApi
        get() = retrofitApi

    override suspend fun getForecastAnalystProfile(id: Long): NetworkResponse<ForecastAnalystProfileEntity, ErrorEntity> {
        return api.getForecastAnalystProfile(id)
    }

    /**
     * offset and limit are not checked here, so a value such as offset 20 with limit 10 is sent as
     * it is and no range check happens before the request.
     */
    override suspend fun getForecastAnalystRecommendations(
        id: Long,
        offset: Int,
        limit: Int
    ): NetworkResponse<ForecastAnalystRecommendationsWithMeta, ErrorEntity> {
        return api.getForecastAnalystRecommendations(id, offset, limit)
    }

    /**
     * id is nullable and is passed through as null when absent, and TradingApi's declaration
     * decides how null shapes the request.
     */
    override suspend fun getPortfolioStructure(id: Long?): NetworkResponse<StructureEntity, ErrorEntity> {
        return api.getPortfolioStructure(id)
    }

    override suspend fun getSmartScoreDescription(): NetworkResponse<SmartScoreDescriptionEntity, ErrorEntity> {
        return api.getSmartScoreDescription()
    }

    override suspend fun getSymbolDeals(entity: GetSymbolDealsEntity): NetworkResponse<SymbolDealsEntity, ErrorEntity> {
        return api.getSymbolDeals(entity)
    }

    /**
     * symbol is forwarded without trimming or a change of case, so "aapl" and "AAPL" reach the API
     * as different values.
     */
    override suspend fun getSymbolDescription(symbol: String): NetworkResponse<SymbolDescriptionEntity, ErrorEntity> {
        return api.getSymbolDescription(symbol)
    }

    /**
     * All four filters are optional and are forwarded untouched, including null or empty arrays,
     * and TradingApi's annotations decide how they turn into request values.
     */
    override suspend fun getSymbolEvents(
        symbol: String,
        dateFrom: String?,
        types: Array<String>?,
        countries: Array<String>?,
        importances: Array<String>?
    ): NetworkResponse<SymbolEventsEntity, ErrorEntity> {

        return api.getSymbolEvents(symbol, dateFrom, types, countries, importances)
    }

    override suspend fun getSymbolEventsFilter(): NetworkResponse<SymbolEventsFilterEntity, ErrorEntity> {
        return api.getSymbolEventsFilter()
    }

    override suspend fun getSymbolForecast(symbol: String): NetworkResponse<SymbolForecastEntity, ErrorEntity> {
        return api.getSymbolForecast(symbol)
    }

    override suspend fun getSymbolIndicators(symbol: String): NetworkResponse<SectionsEntity, ErrorEntity> {
        return api.getSymbolIndicators(symbol)
    }

    override suspend fun getSymbolInfo(symbol: String): NetworkResponse<SymbolInfoEntity, ErrorEntity> {
        return api.getSymbolInfo(symbol)
    }

    override suspend fun getSymbolSmartScore(symbol: String): NetworkResponse<SmartScoreEntity, ErrorEntity> {
        return api.getSymbolSmartScore(symbol)
    }

    override suspend fun getSymbolTabChart(symbol: String): NetworkResponse<SymbolTabChartEntity, ErrorEntity> {
        return api.getSymbolTabChart(symbol)
    }

    override suspend fun getSymbolTabInfo(symbol: String): NetworkResponse<SymbolTabInfoEntity, ErrorEntity> {
        return api.getSymbolTabInfo(symbol)
    }

    override suspend fun getSymbolTabs(symbol: String): NetworkResponse<List<String>, ErrorEntity> {
        return api.getSymbolTabs(symbol)
    }

    override suspend fun getSymbolsRecentlyViewed(): NetworkResponse<List<SymbolRecentlyViewedEntity>, ErrorEntity> {
        return api.getSymbolsRecentlyViewed()
    }

    override suspend fun getTradeSymbols(): NetworkResponse<List<SymbolTradingEntity>, ErrorEntity> {
        return api.getTradeSymbols()
    }
}
