/*
 * Declares the Retrofit endpoints behind the trading and symbol screens: tradable and recently
 * viewed symbols, portfolio structure and deals, and per-symbol data such as tabs, description,
 * smart score, forecast, indicators, chart, events and info, plus analyst profiles and their paged
 * recommendations. Each suspend call returns a NetworkResponse whose success body is the named
 * entity and whose error body is decoded as ErrorEntity, so callers branch on the result instead
 * of catching HTTP failures. Paths without a leading slash resolve relative to the base URL.
 */
package com.dalneza.brokstock.data.api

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TradingApi {

    @GET("v1/lists/get-trade-symbols")
    suspend fun getTradeSymbols(

    ): NetworkResponse<List<SymbolTradingEntity>, ErrorEntity>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path
     * segment in the base URL.
     */
    @GET("/v1/symbols/recently-viewed")
    suspend fun getSymbolsRecentlyViewed(

    ): NetworkResponse<List<SymbolRecentlyViewedEntity>, ErrorEntity>

    /**
     * Retrofit leaves a null accountId out of the query string entirely.
     */
    @GET("v1/portfolio/structure")
    suspend fun getPortfolioStructure(
        @Query("accountId") accountId: Long?
    ): NetworkResponse<StructureEntity, ErrorEntity>

    /**
     * This is sent as a POST, with the parameters serialized into the request body rather than the
     * query.
     */
    @POST("v1/portfolio/symbol-deals")
    suspend fun getSymbolDeals(@Body params: GetSymbolDealsEntity): NetworkResponse<SymbolDealsEntity, ErrorEntity>

    // ** Symbol overview tab
    @GET("v1/symbols/tabs")
    suspend fun getSymbolTabs(
        @Query("symbol") symbol: String
    ): NetworkResponse<List<String>, ErrorEntity>

    @GET("v1/symbols/description")
    suspend fun getSymbolDescription(
        @Query("symbol") symbol: String
    ): NetworkResponse<SymbolDescriptionEntity, ErrorEntity>

    @GET("v1/symbols/smartscore")
    suspend fun getSymbolSmartScore(
        @Query("symbol") symbol: String
    ): NetworkResponse<SmartScoreEntity, ErrorEntity>

    @GET("v1/symbols/forecast")
    suspend fun getSymbolForecast(
        @Query("symbol") symbol: String
    ): NetworkResponse<SymbolForecastEntity, ErrorEntity>

    @GET("v1/symbols/smartscore-description")
    suspend fun getSmartScoreDescription(

    ): NetworkResponse<SmartScoreDescriptionEntity, ErrorEntity>

    @GET("v1/symbols/indicators")
    suspend fun getSymbolIndicators(
        @Query("symbol") symbol: String
    ): NetworkResponse<SectionsEntity, ErrorEntity>

    @GET("v1/symbols/chart")
    suspend fun getSymbolTabChart(
        @Query("symbol") symbol: String
    ): NetworkResponse<SymbolTabChartEntity, ErrorEntity>

    /**
     * Retrofit omits each null filter, and each array adds one repeated parameter per element; for
     * example, two countries give countries=a&countries=b.
     */
    @GET( "v1/symbols/events")
    suspend fun getSymbolEvents(
        @Query("symbol") symbol: String,
        @Query("period") period: String?,
        @Query("countries") countries: Array<String>?,
        @Query("currencies") currencies: Array<String>?,
        @Query("influence") influence: Array<String>?,
    ): NetworkResponse<SymbolEventsEntity, ErrorEntity>

    @GET("v1/symbols/events-filters")
    suspend fun getSymbolEventsFilter(

    ): NetworkResponse<SymbolEventsFilterEntity, ErrorEntity>

    /**
     * This is the only symbol call here that uses the v2 path.
     */
    @GET("v2/symbols/info")
    suspend fun getSymbolTabInfo(
        @Query("symbol") symbol: String
    ): NetworkResponse<SymbolTabInfoEntity, ErrorEntity>

    /**
     * The query key is analystId while the Kotlin parameter is id; page and perPage choose which
     * slice of recommendations comes back, together with its meta.
     */
    @GET("v1/symbols/forecast-analyst-recommendations")
    suspend fun getForecastAnalystRecommendations(
        @Query("analystId") id: Long,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int
    ): NetworkResponse<ForecastAnalystRecommendationsWithMeta, ErrorEntity>

    /**
     * Here the mapping is reversed: the analystId argument is sent under the key id.
     */
    @GET("v1/symbols/forecast-analyst-detail")
    suspend fun getForecastAnalystProfile(
        @Query("id") analystId: Long
    ): NetworkResponse<ForecastAnalystProfileEntity, ErrorEntity>

    @GET("v1/lists/get-symbol")
    suspend fun getSymbolInfo(
        @Query("symbol") symbol: String
    ): NetworkResponse<SymbolInfoEntity, ErrorEntity>
}
