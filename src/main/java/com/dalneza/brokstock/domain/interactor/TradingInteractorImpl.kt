/*
 * Adapts quote and trading data sources to the TradingInteractor contract used above the domain
 * layer. Streams and paged recommendations pass straight through the repository interfaces. Most
 * other methods downcast the repositories to their concrete classes to reach the Retrofit-style
 * APIs, the Android context and the Gson instance. Chart settings and the selected symbol are
 * stored in the private SharedPreferences file "chart_build_model". Each store method writes a
 * format that its matching get method parses back, and read failures are logged and turned into
 * null.
 */
package com.dalneza.brokstock.domain.interactor

import android.content.Context

import androidx.paging.PagingData

import com.dalneza.brokstock.data.repository.QuotesRepoImpl
import com.dalneza.brokstock.data.repository.TradingRepoImpl
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.ForecastAnalystProfileEntity
import com.dalneza.brokstock.domain.entity.GetSymbolDealsEntity
import com.dalneza.brokstock.domain.entity.HistoryNearestBarsRequestEntity
import com.dalneza.brokstock.domain.entity.MarginCoefEntity
import com.dalneza.brokstock.domain.entity.NearestBarsEntity
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.QuotesHistoryError
import com.dalneza.brokstock.domain.entity.QuotesHistoryRequestEntity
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
import com.dalneza.brokstock.domain.repository.QuotesRepo
import com.dalneza.brokstock.domain.repository.TradingRepo
import com.dalneza.brokstock.presentation.model.ChartSettingsModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.ixvevio.ChartType
import com.haroldadmin.cnradapter.NetworkResponse

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

/**
 * Both repositories are public properties. The downcasts below need them to be TradingRepoImpl and
 * QuotesRepoImpl; any other implementation makes those methods throw ClassCastException.
 */
class TradingInteractorImpl(
    val quotesRepo: QuotesRepo,
    val tradingRepo: TradingRepo,
) : TradingInteractor {

    override fun quotesFlow(vararg symbols: String): Flow<QuoteEntity> {
        // The vararg array is copied through a list into a new array and spread again, so the
        // repository receives its own array.
        return quotesRepo.quotesFlow(*symbols.toList().toTypedArray())
    }

    override fun getForecastAnalystRecommendations(
        clientCode: Long
    ): Flow<PagingData<ForecastRecommendationEntity>> {
        return tradingRepo.getForecastAnalystRecommendations(clientCode)
    }

    override suspend fun getChartSettings(symbol: SymbolTradingModel): ChartSettingsModel? {
        // The cast sits outside the try block, so a wrong repository type propagates instead of
        // yielding null.
        val repo = tradingRepo as TradingRepoImpl
        var settings: ChartSettingsModel? = null
        try {
            // Settings are keyed by the symbol's name, so each name has at most one stored entry
            // in this shared preferences file.
            val stored = repo.context.getSharedPreferences("chart_build_model", Context.MODE_PRIVATE)
                .getString(symbol.name, null)
            if (stored != null) {
                // type, time frame, history from, position min, position max, show deals
                val parts = stored.split("\u001f")
                // An unknown enum name throws IllegalArgumentException, and a value with no second
                // field throws IndexOutOfBoundsException. Both end in the catch block, so the
                // whole settings object comes back null.
                val type = ChartType.valueOf(parts[0])
                val timeFrame = ChartTimeFrameModel.valueOf(parts[1])
                // An empty or absent field means the date was not set; otherwise the text is epoch
                // milliseconds, as written by storeChartSettings.
                val historyFrom = parts.getOrNull(2)?.takeIf { it.isNotEmpty() }?.let { Date(it.toLong()) }
                val positionMin = parts.getOrNull(3)?.takeIf { it.isNotEmpty() }?.let { Date(it.toLong()) }
                val positionMax = parts.getOrNull(4)?.takeIf { it.isNotEmpty() }?.let { Date(it.toLong()) }
                // Only a value greater than 0 enables deals; a missing field defaults to false.
                // Non-numeric text throws NumberFormatException and discards all the parsed
                // fields.
                val showDeals = parts.getOrNull(5)?.let { Integer.valueOf(it) > 0 } ?: false
                settings = ChartSettingsModel(type, timeFrame, historyFrom, positionMin, positionMax, showDeals)
            }
        } catch (e: Exception) {
            // A corrupt entry stays in preferences; callers just see no settings until
            // storeChartSettings overwrites it.
            Timber.e(e)
        }
        return settings
    }

    override suspend fun getForecastAnalystProfile(
        clientCode: Long
    ): NetworkResponse<ForecastAnalystProfileEntity, ErrorEntity> {
        // This calls the trading API directly rather than a TradingRepo method, and the
        // NetworkResponse is returned unchanged.
        return (tradingRepo as TradingRepoImpl).tradingApi.getForecastAnalystProfile(clientCode)
    }

    override suspend fun getHistoryNearestBars(
        symbol: String,
        time: Date,
        timeFrame: String
    ): NetworkResponse<NearestBarsEntity, ErrorEntity> {
        val repo = quotesRepo as QuotesRepoImpl
        val request = HistoryNearestBarsRequestEntity(
            symbol,
            TimeUnit.MILLISECONDS.toSeconds(time.time).toInt(),
            timeFrame
        )
        return repo.quotesHistoryApi.getHistoryNearestBars(request)
    }

    override suspend fun getPortfolioStructure(
        clientCode: Long?
    ): NetworkResponse<StructureEntity, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getPortfolioStructure(clientCode)
    }

    override suspend fun getSelectedSymbol(): SymbolTradingModel? {
        val repo = tradingRepo as TradingRepoImpl
        var selected: SymbolTradingModel? = null
        try {
            val stored = repo.context.getSharedPreferences("chart_build_model", Context.MODE_PRIVATE)
                .getString("selected_symbol", null)
            if (stored != null) {
                // This parses the JSON written by storeSelectedSymbol. Malformed JSON throws,
                // which is caught below, so the result is null.
                selected = repo.gson.fromJson(stored, SymbolTradingModel::class.java)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return selected
    }

    override suspend fun getSmartScoreDescription(): NetworkResponse<SmartScoreDescriptionEntity, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSmartScoreDescription()
    }

    override suspend fun getSymbolDeals(
        beginTime: Long?,
        symbol: String
    ): NetworkResponse<SymbolDealsEntity, ErrorEntity> {
        // A null beginTime is passed into the request entity as it is.
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolDeals(GetSymbolDealsEntity(beginTime, symbol))
    }

    override suspend fun getSymbolDescription(symbol: String): NetworkResponse<SymbolDescriptionEntity, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolDescription(symbol)
    }

    override suspend fun getSymbolEvents(
        symbol: String,
        region: String?,
        countries: Array<String>?,
        categories: Array<String>?,
        importances: Array<String>?
    ): NetworkResponse<SymbolEventsEntity, ErrorEntity> {
        // The filter arguments are forwarded without checks, so null arrays reach the API call as
        // null.
        return (tradingRepo as TradingRepoImpl).tradingApi
            .getSymbolEvents(symbol, region, countries, categories, importances)
    }

    override suspend fun getSymbolEventsFilter(): NetworkResponse<SymbolEventsFilterEntity, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolEventsFilter()
    }

    override suspend fun getSymbolForecast(symbol: String): NetworkResponse<SymbolForecastEntity, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolForecast(symbol)
    }

    override suspend fun getSymbolIndicators(symbol: String): NetworkResponse<SectionsEntity, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolIndicators(symbol)
    }

    override suspend fun getSymbolInfo(symbol: String): NetworkResponse<SymbolInfoEntity, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolInfo(symbol)
    }

    override suspend fun getSymbolSmartScore(symbol: String): NetworkResponse<SmartScoreEntity, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolSmartScore(symbol)
    }

    override suspend fun getSymbolTabChart(symbol: String): NetworkResponse<SymbolTabChartEntity, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolTabChart(symbol)
    }

    override suspend fun getSymbolTabInfo(symbol: String): NetworkResponse<SymbolTabInfoEntity, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolTabInfo(symbol)
    }

    override suspend fun getSymbolTabs(symbol: String): NetworkResponse<List<String>, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolTabs(symbol)
    }

    override suspend fun getSymbolsRecentlyViewed(): NetworkResponse<List<SymbolRecentlyViewedEntity>, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getSymbolsRecentlyViewed()
    }

    override suspend fun getTradeSymbols(): NetworkResponse<List<SymbolTradingEntity>, ErrorEntity> {
        return (tradingRepo as TradingRepoImpl).tradingApi.getTradeSymbols()
    }

    override fun marginCoefFlow(
        clientCode: Long?,
        symbol: String
    ): Flow<MarginCoefEntity> {
        // The margin coefficient stream comes from the repository interface with no cast, so it
        // works with any TradingRepo.
        return tradingRepo.marginCoefFlow(clientCode, symbol)
    }

    override suspend fun quotesHistory(
        symbol: String,
        openTime: Date,
        closeTime: Date,
        resolution: String
    ): NetworkResponse<List<OhlcBarEntity>, QuotesHistoryError> {
        val repo = quotesRepo as QuotesRepoImpl
        val unit = TimeUnit.MILLISECONDS
        // Both bounds use the same truncating conversion. For example, an openTime of 90,500 ms
        // and a closeTime of 180,000 ms give 90 and 180 seconds.
        val request = QuotesHistoryRequestEntity(
            symbol,
            unit.toSeconds(openTime.time).toInt(),
            unit.toSeconds(closeTime.time).toInt(),
            resolution
        )
        // Errors here are typed as QuotesHistoryError rather than ErrorEntity, unlike the trading
        // API calls.
        return repo.quotesHistoryApi.quotesHistory(request)
    }

    override suspend fun storeChartSettings(symbol: SymbolTradingModel, settings: ChartSettingsModel) {
        // Preferences are opened in MODE_PRIVATE, the same file and mode as the readers use.
        val editor = (tradingRepo as TradingRepoImpl).context
            .getSharedPreferences("chart_build_model", Context.MODE_PRIVATE).edit()
        // Same field order as read back in getChartSettings
        val value = StringBuilder()
            .append(settings.type.name).append("\u001f")
            .append(settings.timeFrame.name).append("\u001f")
            .append(settings.historyFrom?.time ?: "").append("\u001f")
            .append(settings.positionMin?.time ?: "").append("\u001f")
            .append(settings.positionMax?.time ?: "").append("\u001f")
            .append(if (settings.showDeals) 1 else 0).append("\u001f")
            .toString()
        // Writing under the symbol name replaces any earlier settings for that name.
        editor.putString(symbol.name, value)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getChartSettings call already sees this value.
        editor.apply()
    }

    override suspend fun storeSelectedSymbol(symbol: SymbolTradingModel) {
        val repo = tradingRepo as TradingRepoImpl
        val editor = repo.context.getSharedPreferences("chart_build_model", Context.MODE_PRIVATE).edit()
        // The whole model is serialized with the repository's Gson under a fixed key, so only one
        // selected symbol is kept.
        editor.putString("selected_symbol", repo.gson.toJson(symbol))
        editor.apply()
    }
}
