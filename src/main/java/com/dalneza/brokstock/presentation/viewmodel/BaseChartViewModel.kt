/*
 * Builds the chart screen's view state from the shared TradingSharedViewModel reached through
 * sharedDataViewModel: history requests, quotes, profit/loss, open positions and symbol deals.
 * Most outputs are lazy LiveData, so nothing is wired to the shared state until a screen first
 * reads them. Live quotes are folded into the last loaded bar by getOhlcBarFromQuoteBid, and when
 * a quote lands past the loaded bars, or the visible range nears the oldest bar, a HistoryRequest
 * is written to the shared state. Each new quote and each refresh event fires _updateDeals, which
 * reloads positions and deals for the active symbol and primary account. Subclasses supply
 * navigation through the abstract open/close methods.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.QuotesHistoryError
import com.dalneza.brokstock.domain.entity.SymbolDealsEntity
import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.ChartDealModelList
import com.dalneza.brokstock.presentation.model.ChartSettingsModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.EventModel
import com.dalneza.brokstock.presentation.model.OhlcBarModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModelList
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolDealsModel
import com.dalneza.brokstock.presentation.model.SymbolPLModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.Utils
import com.dalneza.brokstock.utility.shift
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel.ChartUiState
import com.ixvevio.data.model.DoubleRange
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import com.haroldadmin.cnradapter.NetworkResponse
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.presentation.model.AccountModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * openPositionsModelMapper is a plain constructor parameter and is stored in the field of the same
 * name further down; the other dependencies are properties directly.
 */
abstract class BaseChartViewModel(
    internal val tradingInteractor: TradingInteractor,
    internal val portfolioInteractor: PortfolioInteractor,
    internal val clientManager: ClientManager,
    internal val analyticsManager: AnalyticsManager,
    internal val quoteModelMapper: Mapper<QuoteEntity, QuoteModel>,
    internal val symbolDealsModelMapper: Mapper<SymbolDealsEntity, SymbolDealsModel>,
    openPositionsModelMapper: Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>,
    internal val chartTimeFrameMapper: Mapper<ChartTimeFrameModel, String>,
    protected val historyOhlcModelMapper: Mapper<OhlcBarEntity, OhlcBarModel>,
    internal val symbolPLModelMapper: Mapper<SymbolPLEntity, SymbolPLModel>,
    internal val eventModelMapper: Mapper<EventEntity, EventModel>
) : FlowViewModel<TradingSharedViewModel>() {

    /**
     * Carries no data, only a signal: each value set makes symbolDeals reload deals, but only
     * while symbolDeals is observed, because a MediatorLiveData listens to its sources only then.
     */
    internal val _updateDeals: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }
    /**
     * Filled by loadSymbolDeals and searched by id in the *Inner methods. It stays null until the
     * first successful load, and while it is null those methods do nothing.
     */
    internal val _openPositions: MutableLiveData<List<OpenedPositionModel>> by lazy {
        MutableLiveData<List<OpenedPositionModel>>()
    }
    internal val openPositionsModelMapper = openPositionsModelMapper
    val activeSymbol: LiveData<SymbolTradingModel> by lazy {
        sharedDataViewModel._activeSymbol
    }
    val showDeals: LiveData<Boolean> by lazy {
        sharedDataViewModel._showDeals
    }
    val selectedChartDeal by lazy {
        sharedDataViewModel._selectedChartDeal
    }
    /**
     * Merges three sources. A new history request clears the live bar and is handed to the history
     * observer, the shared UI state is copied through unchanged, and a refresh event is turned
     * into a deals reload.
     */
    val chartUiState by lazy {
        MediatorLiveData<ChartUiState>().apply {
            addSource(sharedDataViewModel._historyRequest) {
                // Clearing the live bar makes the next quote rebuild it from the last bar of the
                // chart data rather than extend a bar from the previous history.
                sharedDataViewModel.currentOhlcBar = null
                ChartHistoryRequestObserver<TradingSharedViewModel.HistoryRequest?>(ChartUiStateBuilder(this@BaseChartViewModel)).onChanged(it)
            }
            addSource(sharedDataViewModel.chartUiState) { value = it }
            addSource(_refreshOrdersEvents) { _updateDeals.value = Unit }
        }
    }
    /**
     * Each of the symbol, account and _updateDeals sources triggers a reload only when both the
     * active symbol and the primary account are set. The published value pairs the shared deals
     * with the show-deals flag, and the flag counts as false while it is unset.
     */
    val symbolDeals: LiveData<Pair<SymbolDealsModel, Boolean>> by lazy {
        MediatorLiveData<Pair<SymbolDealsModel, Boolean>>().apply {
            addSource(sharedDataViewModel._activeSymbol) { symbol ->
                val account = clientManager.primaryAccount.value
                if (symbol != null && account != null) loadSymbolDeals(symbol.name, account.id)
            }
            addSource(clientManager.primaryAccount) { account ->
                val symbol = sharedDataViewModel._activeSymbol.value
                if (symbol != null && account != null) loadSymbolDeals(symbol.name, account.id)
            }
            addSource(_updateDeals) {
                val symbol = sharedDataViewModel._activeSymbol.value
                val account = clientManager.primaryAccount.value
                if (symbol != null && account != null) loadSymbolDeals(symbol.name, account.id)
            }
            addSource(sharedDataViewModel.symbolDeals) { symbolDeals ->
                value = symbolDeals to (sharedDataViewModel._showDeals.value ?: false)
            }
            // Before any deals have arrived, toggling the flag publishes nothing, because there is
            // nothing yet to pair it with.
            addSource(sharedDataViewModel._showDeals) { showDeals ->
                sharedDataViewModel.symbolDeals.value?.let { value = it to showDeals }
            }
        }
    }
    /**
     * A change of primary account starts a fresh liveData block. A null account emits nothing, and
     * a failure is logged without emitting, so observers keep the last profit/loss value.
     */
    val positionsPl by lazy {
        clientManager.primaryAccount.switchMap { account ->
            liveData {
                if (account != null) {
                    try {
                        // Takes only the first value of the profit/loss stream. With no active
                        // symbol, the list of names passed to it is empty.
                        val result = tradingInteractor.getSymbolPLNumber(account)
                        result.handleResponse()?.let { emit(symbolPLModelMapper.map(it)) }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }
    /**
     * flatMapLatest cancels the fetch for the previous symbol when the symbol changes, so a slow
     * quote for an old symbol is never emitted. A null symbol yields an empty flow.
     */
    private val _quotes by lazy {
        liveData {
            sharedDataViewModel._activeSymbol.asFlow().flatMapLatest { symbol ->
                flow {
                    symbol?.let {
                        try {
                            val result = tradingInteractor.getQuote(symbol)
                            result.handleResponse()?.let { emit(it) }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }.collect { entity ->
                val model = quoteModelMapper.map(entity)
                // Each quote is emitted, saved as the shared last quote, and then posts
                // _updateDeals, so deals and positions are reloaded on every quote.
                emit(model)
                sharedDataViewModel.lastQuote = model
                _updateDeals.postValue(Unit)
            }
        }
    }
    val quotes: LiveData<QuoteModel> by lazy(BaseChartViewModelQuotes2(this))
    protected val _refreshOrdersEvents by lazy { MutableLiveData<Unit>() }

    /**
     * Positions and deals load one after the other in one coroutine on viewModelScope's main
     * dispatcher, which is why .value can be set directly. When handleResponse yields null, the
     * earlier value stays in place.
     */
    internal fun loadSymbolDeals(symbol: String, accountId: Long) {
        viewModelScope.launch {
            portfolioInteractor.getOpenedPositions(accountId).handleResponse()?.let { _openPositions.value = openPositionsModelMapper.map(it) }
            tradingInteractor.getSymbolDeals(accountId, symbol).handleResponse()?.let {
                sharedDataViewModel._symbolDeals.value = symbolDealsModelMapper.map(it)
            }
        }
    }

    /** The profit of the active symbol on this account: the first value its P/L stream gives. */
    private suspend fun TradingInteractor.getSymbolPLNumber(account: AccountModel): NetworkResponse<SymbolPLEntity, ErrorEntity> =
        NetworkResponse.Success(
            portfolioInteractor.symbolsPLFlow(account.id, listOfNotNull(sharedDataViewModel._activeSymbol.value?.name)).first(),
            null, HttpURLConnection.HTTP_OK
        )

    /** The symbol's current quote: the first one its quote stream gives. */
    private suspend fun TradingInteractor.getQuote(symbol: SymbolTradingModel): NetworkResponse<QuoteEntity, ErrorEntity> =
        NetworkResponse.Success(quotesFlow(symbol.name).first(), null, HttpURLConnection.HTTP_OK)

    /**
     * Recomputed on every read. It bundles the current time frame, chart type and chart data with
     * the last raw visible position.
     */
    val chartBuildData: TradingSharedViewModel.ChartBuildData?
        get() = Utils.executeIfNotNull(
            sharedDataViewModel._chartTimeFrame.value,
            sharedDataViewModel._chartType.value,
            sharedDataViewModel.chartData
        ) { tf, chartType, chartData ->
            TradingSharedViewModel.ChartBuildData(chartType, tf, chartData, sharedDataViewModel.chartPositionRaw)
        }

    /**
     * Only a different frame clears the bars and publishes the new frame. The analytics event is
     * logged on every call, even when the frame is unchanged.
     */
    fun setTimeFrame(model: ChartTimeFrameModel) {
        if (model != sharedDataViewModel._chartTimeFrame.value) {
            // The data is cleared before the frame is published, so anything reacting to the new
            // frame finds no bars left over from the old one.
            sharedDataViewModel.chartData = null
            sharedDataViewModel._chartTimeFrame.value = model
        }
        analyticsManager.logEvent(
            AnalyticsManager.EventName.TIME_FRAME_CHANGED,
            AnalyticsManager.ParamName.TIME_FRAME_VALUE to when (model) {
                ChartTimeFrameModel.ONE_MINUTE -> "1Minute"
                ChartTimeFrameModel.FIVE_MINUTES -> "5Minutes"
                ChartTimeFrameModel.FIFTEEN_MINUTES -> "15Minutes"
                ChartTimeFrameModel.THIRTY_MINUTES -> "30Minutes"
                ChartTimeFrameModel.ONE_HOUR -> "1Hour"
                ChartTimeFrameModel.FOUR_HOURS -> "4Hours"
                ChartTimeFrameModel.ONE_DAY -> "1Day"
                ChartTimeFrameModel.ONE_WEEK -> "1Week"
                ChartTimeFrameModel.ONE_MONTH -> "1Month"
            }
        )
    }

    /**
     * function maps the edges of the visible range to the dates saved as the visible position.
     * Nothing is saved unless the last symbol, chart type and time frame are all set.
     */
    fun saveChartSettings(function: ((x: Double) -> Date?)) {
        // The nested lets make every value that SaveChartSettingsAction is invoked with non-null.
        sharedDataViewModel.lastSelectedSymbol?.let { symbol ->
            sharedDataViewModel._chartType.value?.let { type ->
                sharedDataViewModel._chartTimeFrame.value?.let { tf ->
                    SaveChartSettingsAction(sharedDataViewModel, function, tradingInteractor)(symbol, type, tf)
                }
            }
        }
    }

    /**
     * Turns a live bid into the bar it belongs to. It returns null when there is no chart data,
     * when there are no dates (clearing the live bar), or when the quote belongs to a later or
     * earlier bar than the last loaded one.
     */
    internal fun getOhlcBarFromQuoteBid(quoteTime: Date, bid: Double): OhlcBarModel? =
        sharedDataViewModel.chartData?.run {
            if (dates.isEmpty()) {
                sharedDataViewModel.currentOhlcBar = null
                return null
            }

            val lastBarDate = dates.last()
            val timeFrame = sharedDataViewModel._chartTimeFrame.value ?: TradingSharedViewModel.DEFAULT_TIME_FRAME
            var ohlcBarDate = lastBarDate.shift(true)
            // Steps forward one frame at a time until passing the quote time, then backs off one
            // frame. With 5-minute frames, a start of 10:00 and a quote at 10:12, the loop stops
            // at 10:15 and the bar date becomes 10:10. ohlcBarDate is changed in place through its
            // time field.
            while (!ohlcBarDate.after(quoteTime)) {
                ohlcBarDate.time = ohlcBarDate.time + timeFrame.millis
            }

            ohlcBarDate.time = ohlcBarDate.time - timeFrame.millis

            Timber.tag("ixvevio").d("Quote -> OHLC bar:\t$quoteTime, Timeframe: $ohlcBarDate, Bid: $bid")

            // With the same bar, the high and low are widened to the bid and the close becomes the
            // bid. For example, open 1.10, high 1.12, low 1.09 with a bid of 1.13 gives high 1.13,
            // low 1.09 and close 1.13.
            if (ohlcBarDate == lastBarDate) {
                val currentOhlcBar = sharedDataViewModel.currentOhlcBar
                // The stored live bar is reused only if it is for this same date; otherwise it is
                // a leftover from an older bar, and the last loaded bar's open, high and low are
                // used to seed the new one.
                return (if (currentOhlcBar != null && currentOhlcBar.date == lastBarDate) {
                    OhlcBarModel(
                        currentOhlcBar.date,
                        currentOhlcBar.open,
                        if (currentOhlcBar.high > bid) currentOhlcBar.high else bid,
                        if (currentOhlcBar.low < bid) currentOhlcBar.low else bid,
                        bid
                    )
                } else {
                    OhlcBarModel(
                        lastBarDate,
                        openValues.last(),
                        highValues.last().let {
                            if (it > bid) it else bid
                        },
                        lowValues.last().let {
                            if (it < bid) it else bid
                        },
                        bid
                    )
                }).apply {
                    // Stored so that the next quote builds on this high and low instead of the
                    // loaded bar's values.
                    sharedDataViewModel.currentOhlcBar = this
                }
            } else if (ohlcBarDate.after(lastBarDate)) {
                // This splits the gap for the log only. A gap of 93,900,000 ms gives 1 day, then
                // 7,500,000 ms left over for 2 hours, then 300,000 ms for 5 minutes, and 0
                // seconds.
                val timeDiff = abs(ohlcBarDate.time - lastBarDate.time)
                val days = TimeUnit.MILLISECONDS.toDays(timeDiff)
                val hrs = TimeUnit.MILLISECONDS.toHours(timeDiff % TimeUnit.DAYS.toMillis(1))
                val min = TimeUnit.MILLISECONDS.toMinutes(timeDiff % TimeUnit.HOURS.toMillis(1))
                val sec = TimeUnit.MILLISECONDS.toSeconds(timeDiff % TimeUnit.MINUTES.toMillis(1))
                Timber.tag("ixvevio").d("Quote -> OHLC bar:\tFailed! Quote is far from history: ${days}D, ${hrs}H, ${min}m, ${sec}s; Trying to load & append absent bars!")

                // Only one request is outstanding at a time. While one is pending, quotes that
                // fall past the history make no new request.
                if (sharedDataViewModel._historyRequest.value == null) {
                    val nextTimeFrameDate = Date().shift(true, millis = timeFrame.millis)
                    sharedDataViewModel._activeSymbol.value?.let {
                        Timber.tag("ixvevio").d("=> history (additional, append) NextTimeFrame: $nextTimeFrameDate")

                        // The request runs from the last real loaded date, skipping dates listed
                        // in fakeDates and falling back to lastBarDate, up to the quote's bar.
                        // move is true when that bar is earlier than the date derived from the
                        // current time.
                        sharedDataViewModel._historyRequest.value =
                            TradingSharedViewModel.HistoryRequest(
                                it,
                                dates.lastOrNull { date -> date !in fakeDates } ?: lastBarDate,
                                ohlcBarDate,
                                append = true,
                                move = ohlcBarDate.before(nextTimeFrameDate)
                            )
                    }
                }
            } else {
                // The quote maps to a bar before the last loaded one, so it is only logged.
                Timber.tag("ixvevio").d("Quote -> OHLC bar:\tFailed! Quote timeframe: $ohlcBarDate, Last bar: $lastBarDate")
            }

            null
        }

    /**
     * An empty list stands for both a failed response and a response with no bars.
     */
    internal suspend fun quotesHistoryRequest(
        symbol: String,
        start: Date,
        end: Date,
        timeFrame: String
    ): List<OhlcBarEntity> {
        val result = tradingInteractor.quotesHistory(symbol, start, end, timeFrame)
        return result.handleResponse(errorHandler = ::showHistoryError) ?: emptyList()
    }

    /**
     * Returns true, after showing the message, only for ERROR_WRONG_DATA_RANGE. Any other code
     * returns false and shows nothing.
     */
    private fun showHistoryError(error: QuotesHistoryError): Boolean =
        (error.code == QuotesHistoryError.ERROR_WRONG_DATA_RANGE).apply { if (this) showError(R.string.msg_wrong_data_range) }

    abstract fun openSettings()

    abstract fun openChartDeals(
        deals: ChartDealModelList,
        positions: OpenedPositionModelList
    )

    protected abstract fun openChartDeal(position: OpenedPositionModel)

    protected abstract fun closeChartDeal(position: OpenedPositionModel)

    /**
     * Maps both neighbouring bars with the history mapper. The result is null when handleResponse
     * gives nothing.
     */
    internal suspend fun nearestBarsRequest(
        symbol: String,
        date: Date,
        timeFrame: String
    ): Pair<OhlcBarModel, OhlcBarModel>? {
        val result = tradingInteractor.getHistoryNearestBars(symbol, date, timeFrame)
        return result.handleResponse()?.run {
            Pair(previous.run(historyOhlcModelMapper::map), next.run(historyOhlcModelMapper::map))
        }
    }

    /**
     * Does nothing if positions are not loaded or no position has this id.
     */
    internal fun closeChartDealInner(dealId: Long) {
        _openPositions.value?.find { it.id == dealId }?.let(::closeChartDeal)
    }

    internal fun openChartDealInner(dealId: Long) {
        _openPositions.value?.find { it.id == dealId }?.let(::openChartDeal)
    }

    /**
     * Keeps only the positions whose id matches some deal's positionId. Deals on positions 5 and 7
     * against loaded positions 5, 6 and 7 pass along positions 5 and 7.
     */
    internal fun openChartDealsInner(marketDeals: List<ChartDealModel>) {
        _openPositions.value?.let { models ->
            openChartDeals(
                ChartDealModelList(marketDeals),
                OpenedPositionModelList(models.filter { model -> marketDeals.any { model.id == it.positionId } })
            )
        }
    }

    /**
     * A min of exactly 0.0 is ignored completely, so it is neither stored nor able to trigger
     * loading.
     */
    fun onChartVisibleRangeChanged(chartPositionRaw: DoubleRange) {
        if (chartPositionRaw.min != 0.0) {
            sharedDataViewModel.apply { this.chartPositionRaw = chartPositionRaw }
            // earlier history is requested only when the visible range starts within 20 bars of the loaded data
            if (chartPositionRaw.min - 20 > 0 || sharedDataViewModel._historyRequest.value != null) return
            sharedDataViewModel.chartData?.run {
                if (dates.isEmpty()) return@run
                // Requests one frame before the earliest loaded date, up to that date, with append
                // = false. An earliest date of 10:00 with a 5-minute frame asks for 09:55 to
                // 10:00.
                val dateMin = dates.first()
                Timber.tag("ixvevio").d("TRADING VM, chart visible range approaching\nrange: ${chartPositionRaw.min} / ${chartPositionRaw.max}\n data: $dateMin / ${dates.last()}")
                sharedDataViewModel._activeSymbol.value?.let { symbol ->
                    sharedDataViewModel._chartTimeFrame.value?.let { tf ->
                        sharedDataViewModel._historyRequest.value = TradingSharedViewModel.HistoryRequest(
                            symbol,
                            Date(dateMin.time - tf.millis),
                            dateMin,
                            append = false
                        )
                    }
                }
            }
        }
    }

}
