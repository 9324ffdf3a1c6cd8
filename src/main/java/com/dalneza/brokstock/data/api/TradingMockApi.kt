/*
 * TradingMockApi stands in for the network by answering every TradingApi call with a fixed JSON
 * file bundled in the app's assets. Each method follows the same path: it suspends for a random
 * delay to imitate latency, logs which asset it uses, reads the whole asset on the IO dispatcher,
 * parses it with Gson into the method's return type, and wraps the result in
 * NetworkResponse.Success with status 200. None of the methods read their arguments, so the same
 * file comes back for any symbol, id, page or filter. The only state is the injected Context and
 * Gson, which are set once and never changed. A missing asset or unparseable JSON is thrown to the
 * caller rather than returned as an error response.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.http.Query
import timber.log.Timber

/**
 * Every override follows the same delay, log, read, parse and wrap sequence, so a new endpoint can
 * copy any one of them and change only the asset name and the type token.
 */
class TradingMockApi : TradingApi {

    /**
     * Used only to reach the asset manager; the class keeps whatever Context it is given for its
     * whole lifetime.
     */
    private val context: Context

    /**
     * Shared by all methods to turn asset text into entities, so its configured adapters and
     * naming policy decide how the JSON fields map onto the entity classes.
     */
    private val gson: Gson

    /**
     * Plain secondary constructor that only stores the two dependencies; there is no validation
     * and no eager loading of any asset.
     */
    constructor(context: Context, gson: Gson) {
        this.context = context
        this.gson = gson
    }

    override suspend fun getForecastAnalystProfile(id: Long): NetworkResponse<ForecastAnalystProfileEntity, ErrorEntity> {
        // nextLong has an exclusive upper bound, so the wait is 250 to 749 ms; delay suspends
        // without blocking the thread and throws if the calling coroutine is cancelled.
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: get_forecast_analyst_detail.json")
        // Asset reads are blocking I/O, so they are moved to Dispatchers.IO; use closes the reader
        // even when readText throws, and a missing file raises an IOException here.
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("get_forecast_analyst_detail.json")
                .bufferedReader().use { it.readText() }
        }
        // The anonymous TypeToken subclass carries the full type to Gson; if the file holds only
        // the JSON literal null or is empty, fromJson yields null and the non-null cast throws.
        val data = gson.fromJson(json, object : TypeToken<ForecastAnalystProfileEntity>() {}.type) as ForecastAnalystProfileEntity
        // The body is returned as-is with a null second argument and HTTP_OK (200), so callers
        // never see the Error variants from this class.
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * page and pageSize are not used, so asking for page 1 or page 5 returns the same parsed
     * content of one file.
     */
    override suspend fun getForecastAnalystRecommendations(
        id: Long,
        page: Int,
        pageSize: Int,
    ): NetworkResponse<ForecastAnalystRecommendationsWithMeta, ErrorEntity> {
        // Each call draws its own delay, so two concurrent requests can complete in either order.
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: get_symbols_forecast_analyst_recommendations.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("get_symbols_forecast_analyst_recommendations.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<ForecastAnalystRecommendationsWithMeta>() {}.type) as ForecastAnalystRecommendationsWithMeta
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    override suspend fun getPortfolioStructure(@Query("accountId") accountId: Long?): NetworkResponse<StructureEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: portfolio_structure.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("portfolio_structure.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<StructureEntity>() {}.type) as StructureEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Takes no arguments, like the real endpoint it replaces, and reads
     * smart_score_description.json on every call with no caching.
     */
    override suspend fun getSmartScoreDescription(): NetworkResponse<SmartScoreDescriptionEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: smart_score_description.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("smart_score_description.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SmartScoreDescriptionEntity>() {}.type) as SmartScoreDescriptionEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * The request body is never inspected, so any filter or range it carries has no effect on the
     * deals returned.
     */
    override suspend fun getSymbolDeals(body: GetSymbolDealsEntity): NetworkResponse<SymbolDealsEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: get_symbol_deals.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("get_symbol_deals.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SymbolDealsEntity>() {}.type) as SymbolDealsEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Any symbol string, including an empty one, yields the same description.
     */
    override suspend fun getSymbolDescription(symbol: String): NetworkResponse<SymbolDescriptionEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: symbol_description.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("symbol_description.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SymbolDescriptionEntity>() {}.type) as SymbolDescriptionEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * startDate and the three optional arrays are ignored; passing types = ["x"] still returns
     * every event in symbols_events.json.
     */
    override suspend fun getSymbolEvents(
        symbol: String,
        startDate: String?,
        types: Array<String>?,
        categories: Array<String>?,
        ids: Array<String>?,
    ): NetworkResponse<SymbolEventsEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: symbols_events.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("symbols_events.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SymbolEventsEntity>() {}.type) as SymbolEventsEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * The filter options come from a separate asset, so they can drift from the events in
     * symbols_events.json unless both files are kept consistent.
     */
    override suspend fun getSymbolEventsFilter(): NetworkResponse<SymbolEventsFilterEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: symbols_events_filters.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("symbols_events_filters.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SymbolEventsFilterEntity>() {}.type) as SymbolEventsFilterEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Forecast data is read fresh on each call; editing the asset and reinstalling changes the
     * result without code changes.
     */
    override suspend fun getSymbolForecast(symbol: String): NetworkResponse<SymbolForecastEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: get_symbols_forecast.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("get_symbols_forecast.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SymbolForecastEntity>() {}.type) as SymbolForecastEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * The indicator data parses into SectionsEntity, so the asset must match that shape rather
     * than a type named after indicators.
     */
    override suspend fun getSymbolIndicators(symbol: String): NetworkResponse<SectionsEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: get_symbol_indicators.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("get_symbol_indicators.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SectionsEntity>() {}.type) as SectionsEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Symbol info is independent of the symbol argument, so switching symbols in the UI shows
     * identical data.
     */
    override suspend fun getSymbolInfo(symbol: String): NetworkResponse<SymbolInfoEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: symbol_info.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("symbol_info.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SymbolInfoEntity>() {}.type) as SymbolInfoEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Returns the per-symbol score, while getSmartScoreDescription reads a different asset; the
     * two files are parsed separately and are not cross-checked.
     */
    override suspend fun getSymbolSmartScore(symbol: String): NetworkResponse<SmartScoreEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: smart_score_symbol.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("smart_score_symbol.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SmartScoreEntity>() {}.type) as SmartScoreEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Chart data is served from a single static file, so any time range the UI shows is whatever
     * that file contains.
     */
    override suspend fun getSymbolTabChart(symbol: String): NetworkResponse<SymbolTabChartEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: get_symbol_tab_chart.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("get_symbol_tab_chart.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SymbolTabChartEntity>() {}.type) as SymbolTabChartEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Same read-and-parse sequence as getSymbolInfo but against symbol_tab_info.json and
     * SymbolTabInfoEntity.
     */
    override suspend fun getSymbolTabInfo(symbol: String): NetworkResponse<SymbolTabInfoEntity, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: symbol_tab_info.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("symbol_tab_info.json")
                .bufferedReader().use { it.readText() }
        }
        val data = gson.fromJson(json, object : TypeToken<SymbolTabInfoEntity>() {}.type) as SymbolTabInfoEntity
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * Returns a bare list of tab names, so the asset's root element must be a JSON array of
     * strings.
     */
    override suspend fun getSymbolTabs(symbol: String): NetworkResponse<List<String>, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: get_symbol_tabs.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("get_symbol_tabs.json")
                .bufferedReader().use { it.readText() }
        }
        // Generic element types are erased at runtime, so the TypeToken is what tells Gson to
        // build strings; the cast to List<String> itself is unchecked.
        val data = gson.fromJson(json, object : TypeToken<List<String>>() {}.type) as List<String>
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * The asset must hold a top-level JSON array; an object at the root makes Gson throw instead
     * of producing a list.
     */
    override suspend fun getSymbolsRecentlyViewed(): NetworkResponse<List<SymbolRecentlyViewedEntity>, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: symbols_recently_viewed.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("symbols_recently_viewed.json")
                .bufferedReader().use { it.readText() }
        }
        // Without the TypeToken, Gson would not know to build SymbolRecentlyViewedEntity elements
        // for this list.
        val data = gson.fromJson(json, object : TypeToken<List<SymbolRecentlyViewedEntity>>() {}.type) as List<SymbolRecentlyViewedEntity>
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }

    /**
     * The trade symbol list is the same on every call, with no paging or filtering.
     */
    override suspend fun getTradeSymbols(): NetworkResponse<List<SymbolTradingEntity>, ErrorEntity> {
        delay(Random.nextLong(250, 750))
        Timber.d("Use mock API file: symbols_trading.json")
        val json = withContext(Dispatchers.IO) {
            context
                .assets.open("symbols_trading.json")
                .bufferedReader().use { it.readText() }
        }
        // An empty JSON array in the asset yields an empty list here, which is returned as a 200
        // success like any other content.
        val data = gson.fromJson(json, object : TypeToken<List<SymbolTradingEntity>>() {}.type) as List<SymbolTradingEntity>
        return NetworkResponse.Success(data, null, HttpURLConnection.HTTP_OK)
    }
}
