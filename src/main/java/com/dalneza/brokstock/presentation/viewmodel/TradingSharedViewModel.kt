/*
 * Keeps the shared chart state for the active trading symbol and turns history loads into one
 * stream of chart UI states. Choosing a symbol clears the chart, restores that symbol's saved
 * settings and then publishes the symbol. History requests are recorded first and then run through
 * getHistory, which fetches bars, merges them with the bars already held and emits a full,
 * appended or prepended update. The mediator chartUiState joins symbol, time frame, chart type,
 * loading flag and those update events into Loading or Data states.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData
import com.dalneza.brokstock.utility.shift

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.presentation.base.SharedDataViewModel
import com.dalneza.brokstock.presentation.model.ChartDataModel
import com.dalneza.brokstock.presentation.model.ChartSettingsModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.OhlcBarModel
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolDealsModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import com.dalneza.brokstock.utility.ixvevio.ChartType
import com.ixvevio.data.model.DoubleRange
import okhttp3.internal.toImmutableList
import timber.log.Timber
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Works on the current values of its LiveData fields, so updates made with setValue have to run on
 * the main thread, while postValue updates arrive later.
 */
class TradingSharedViewModel(
    private val historyOhlcModelMapper: Mapper<OhlcBarEntity, OhlcBarModel>
) : SharedDataViewModel() {
    companion object {
        val DEFAULT_TIME_FRAME = ChartTimeFrameModel.ONE_HOUR
        val DEFAULT_CHART_TYPE = ChartType.MOUNTAIN
    }

    /**
     * Only ever set to false here; a true value makes chartUiState emit Loading.
     */
    internal val _isHistoryLoading by lazy { MutableLiveData<Boolean>(false) }
    val isLoadingHistory = AtomicBoolean(false)
    /**
     * Non-null while a history load is pending: loadHistory will not queue a second one, and
     * getHistory clears it once bars have been fetched.
     */
    internal val _historyRequest by lazy { MutableLiveData<HistoryRequest>(null) }

    internal val _chartTimeFrame by lazyLiveData { DEFAULT_TIME_FRAME }
    internal val _activeSymbol by lazy { MutableLiveData<SymbolTradingModel>(null) }

    internal val _favoriteSymbols by lazy { MutableLiveData<List<SymbolTradingModel>>(null) }

    @Suppress("UNCHECKED_CAST")
    internal val _chartType by lazy { ChartTypeLiveDataFactory() as MutableLiveData<ChartType> }
    internal val _showDeals by lazy { MutableLiveData<Boolean>(null) }
    internal val _selectedChartDeal by lazy { MutableLiveData<ChartDealModel?>(null) }
    internal val _symbolDeals by lazy { MutableLiveData<SymbolDealsModel>() }
    val symbolDeals: LiveData<SymbolDealsModel>
        get() = _symbolDeals
    /**
     * These carry no state of their own; observers of chartUiState receive chartData itself or the
     * appended or prepended slice.
     */
    private val _updateChartData = SingleLiveEvent<Unit>()
    private val _prependChartData = SingleLiveEvent<ChartDataModel>()
    private val _appendChartData = SingleLiveEvent<ChartDataModel>()

    /**
     * Settings from the last symbol switch, or null if the receiver had none for that symbol.
     */
    internal var restoreSettings: ChartSettingsModel? = null
    /**
     * The whole merged series in time order, with parallel date and OHLC lists; set to null on
     * each symbol switch.
     */
    var chartData: ChartDataModel? = null
        internal set
    var chartPositionRaw: DoubleRange? = null
        internal set
    /**
     * When getHistory fills missing append bars, this bar is used if its date matches a missing
     * slot.
     */
    var currentOhlcBar: OhlcBarModel? = null
    internal var lastQuote: QuoteModel? = null

    /**
     * Built on first access, so sources are registered only then. Each source rebuilds the state
     * from the other fields' current values.
     */
    val chartUiState by lazy {
        MediatorLiveData<ChartUiState>().apply {
            // A null symbol means a switch is in progress and shows Loading.
            addSource(_activeSymbol) { symbol ->
                value = if (symbol == null) ChartUiState.Loading
                else ChartUiState.Data(symbol, _chartTimeFrame.value, _chartType.value,
                    _chartType.value?.let { getChartTypeIcon(it) })
                // Besides the UI state, each change is also handed to its observer together with
                // the mediator and this view model.
                SymbolChangedObserver(this as MediatorLiveData<Any?>, this@TradingSharedViewModel).onChanged(symbol)
            }
            // Time frame and chart type changes update the state only while a symbol is active.
            addSource(_chartTimeFrame) { timeFrame ->
                _activeSymbol.value?.let { symbol ->
                    value = ChartUiState.Data(symbol, timeFrame, _chartType.value,
                        _chartType.value?.let { getChartTypeIcon(it) })
                }
                TimeFrameChangedObserver(this as MediatorLiveData<Any?>, this@TradingSharedViewModel).onChanged(timeFrame)
            }
            addSource(_chartType) { type ->
                _activeSymbol.value?.let { symbol ->
                    value = ChartUiState.Data(symbol, _chartTimeFrame.value, type,
                        type?.let { getChartTypeIcon(it) })
                }
                ChartTypeChangedObserver(this as MediatorLiveData<Any?>, this@TradingSharedViewModel).onChanged(type)
            }
            // A full redraw reads chartData and chartPositionRaw at dispatch time, so getHistory
            // assigns chartData before firing this event.
            addSource(_updateChartData) {
                _activeSymbol.value?.let { symbol ->
                    value = ChartUiState.Data(symbol, _chartTimeFrame.value, _chartType.value,
                        _chartType.value?.let { getChartTypeIcon(it) },
                        chartData = chartData, chartPositionRaw = chartPositionRaw)
                }
            }
            // Incremental states carry only the symbol and the new slice, and every other field
            // stays null.
            addSource(_prependChartData) { data ->
                _activeSymbol.value?.let { symbol -> value = ChartUiState.Data(symbol, prependData = data) }
            }
            addSource(_appendChartData) { data ->
                _activeSymbol.value?.let { symbol -> value = ChartUiState.Data(symbol, appendData = data) }
            }
            // A false value emits nothing and leaves the last state in place.
            addSource(_isHistoryLoading) { loading ->
                if (loading == true) value = ChartUiState.Loading
            }
        }
    }
    internal var lastSelectedSymbol: SymbolTradingModel? = null

    /**
     * The when has to be exhaustive, so every new ChartType value needs an icon here.
     */
    fun getChartTypeIcon(type: ChartType): Int = when (type) {
        ChartType.MOUNTAIN -> R.drawable.ic_chart_mountain
        ChartType.OHLC -> R.drawable.ic_chart_bars
        ChartType.CANDLE -> R.drawable.ic_chart_candle
    }

    /**
     * Covers 100 frames: for a frame of 3,600,000 ms the offset is 360,000,000 ms.
     */
    internal fun getDefaultHistoryDateOffset(period: ChartTimeFrameModel)
        : Long = period.millis * 20 * 5

    /**
     * Requests the bars from one frame before date up to the first loaded bar, to be put before
     * them, then calls callback. Nothing is requested while another request is pending or
     * without an active symbol or loaded bars.
     */
    fun loadHistory(date: Date, callback: () -> Unit) {
        // Each guard returns without calling callback.
        if (_historyRequest.value != null) return
        val symbol = _activeSymbol.value ?: return
        val firstDate = chartData?.dates?.firstOrNull() ?: return
        val timeFrame = _chartTimeFrame.value ?: return
        // With a date of 10:00 and a one-hour frame, this asks for 09:00 up to the first loaded
        // bar, and append = false selects the prepend path in getHistory.
        _historyRequest.value = HistoryRequest(symbol, Date(date.time - timeFrame.millis), firstDate, append = false)
        callback()
    }

    /**
     * Fetches bars for request, then either replaces chartData (append null, or no prior data),
     * appends to it (append true) or prepends to it (append false). It emits the matching event,
     * using postValue if doPostValue is set, and clears the loading flags.
     */
    suspend fun getHistory(
        function: suspend (String, Date, Date, String) -> List<OhlcBarEntity>,
        positionFunction: suspend (String, Date, String) -> Pair<OhlcBarModel, OhlcBarModel?>?,
        timeFrameMapper: Mapper<ChartTimeFrameModel, String>,
        request: HistoryRequest) {
        // Returning here leaves _historyRequest and the loading flags as they were.
        val timeFrame = request.timeFrame ?: _chartTimeFrame.value ?: return
        // With no explicit range the default is the 100 frames before now, ending now.
        val fromDate = request.fromDate ?: Date().shift(
            true,
            addMillis = -getDefaultHistoryDateOffset(timeFrame))
        val toDate = request.toDate ?: Date().shift(true)
        val timeFrameName = timeFrameMapper.map(timeFrame)
        val date = mutableListOf<Date>()
        val fakeDates = mutableListOf<Date>()
        val open = mutableListOf<Double>()
        val high = mutableListOf<Double>()
        val low = mutableListOf<Double>()
        val close = mutableListOf<Double>()
        Timber.tag("ixvevio").d("=> history                $fromDate -> $toDate / ${request.symbol.name} / $timeFrameName")
        val symbolName = request.symbol.name
        // Maps each entity and appends its fields to the parallel lists, so all five lists stay
        // the same length.
        suspend fun addBars(bars: List<OhlcBarEntity>) {
            bars.forEach {
                val barModel = historyOhlcModelMapper.map(it)
                date.add(barModel.date)
                open.add(barModel.open)
                high.add(barModel.high)
                low.add(barModel.low)
                close.add(barModel.close)
            }
        }
        addBars(function(symbolName, fromDate, toDate, timeFrameName))

        // The fallback keeps the requested span length: for a 100-hour request it loads the 100
        // hours ending at the bar returned for toDate, and it skips a bar whose time is zero or
        // below.
        if (date.isEmpty()) {
            // nothing in the requested range: load the same span ending at the returned bar
            positionFunction.invoke(symbolName, toDate, timeFrameName)?.let { (prev, _) ->
                if (prev.date.time > 0) {
                    addBars(function(
                        symbolName,
                        prev.date.shift(
                            addMillis = fromDate.time - toDate.time),
                        prev.date,
                        timeFrameName))
                }
            }
        }
        // The pending request is cleared even if nothing came back, so a later loadHistory can
        // retry.
        _historyRequest.value = null
        // An empty result leaves chartData and the UI state unchanged.
        if (date.isEmpty()) {
            _isHistoryLoading.postValue(false)
            isLoadingHistory.set(false)
            return
        }
        Timber.tag("ixvevio").d("<= history                ${date.firstOrNull()} -> ${date.lastOrNull()} / ${date.size}")

        val prepend = request.append == false
        var merged = false
        // With prior chartData present, an append whose held date list is empty still falls
        // through to the full replace below, because merged stays false.
        if (request.append == true && chartData != null) {
            // generate chart points for not received history data
            if (request.appendFillAbsent) {
                val lastPoint = date.last()
                if (lastPoint.before(toDate)) {
                    // Whole frames only: a last bar at 10:00, toDate 13:30 and a one-hour frame
                    // give 3 slots, 11:00, 12:00 and 13:00.
                    val absence = ((toDate.time - lastPoint.time) / timeFrame.millis).toInt()
                    for (i in 0 until absence) {
                        val fixDate = lastPoint.shift(
                            addMillis = timeFrame.millis * (i + 1))
                        // With a current bar, a slot is filled only if its date equals that bar's
                        // date, and other slots stay empty. Without a current bar, each slot
                        // becomes a flat bar at the last close.
                        currentOhlcBar?.let { currentBar ->
                            if (currentBar.date == fixDate) {
                                fakeDates.add(currentBar.date)
                                date.add(currentBar.date); open.add(currentBar.open)
                                high.add(currentBar.high); low.add(currentBar.low)
                                close.add(currentBar.close)
                            }
                        } ?: run {
                            val fixClose = close.last()
                            fakeDates.add(fixDate)
                            date.add(fixDate); open.add(fixClose); high.add(fixClose)
                            low.add(fixClose); close.add(fixClose)
                        }
                    }
                }
            }

            merged = chartData?.dates?.isNotEmpty() == true
            if (merged) {
                // The emitted slice holds only the new bars, including any filled ones listed in
                // fakeDates.
                val appendData = ChartDataModel(
                    dates = date.toImmutableList(), openValues = open.toImmutableList(),
                    highValues = high.toImmutableList(), lowValues = low.toImmutableList(),
                    closeValues = close.toImmutableList(), fakeDates = fakeDates)
                if (request.doPostValue) _appendChartData.postValue(appendData)
                else _appendChartData.value = appendData

                // Scans the held dates from the end while they are at or after the first new date,
                // so matchingIndex ends at the first held bar that the new bars replace.
                var matchingIndex = -1
                chartData?.dates?.let { dates ->
                    for (i in dates.indices.reversed()) {
                        val datePoint = dates[i]
                        if (datePoint.after(date.first()) || datePoint == date.first())
                            matchingIndex = i else break
                    }
                }
                // Held dates 09, 10, 11, 12 and new bars from 11 give matchingIndex 2, which keeps
                // 09 and 10 in front of the new bars. With no overlap the whole held series is
                // kept.
                if (matchingIndex >= 0) {
                    date.addAll(0, (chartData?.dates?.subList(0, matchingIndex)) ?: emptyList())
                    open.addAll(0, (chartData?.openValues?.slice(0 until matchingIndex)) ?: emptyList())
                    high.addAll(0, (chartData?.highValues?.slice(0 until matchingIndex)) ?: emptyList())
                    low.addAll(0, (chartData?.lowValues?.slice(0 until matchingIndex)) ?: emptyList())
                    close.addAll(0, (chartData?.closeValues?.slice(0 until matchingIndex)) ?: emptyList())
                } else {
                    date.addAll(0, (chartData?.dates) ?: emptyList())
                    open.addAll(0, (chartData?.openValues)?.toList() ?: emptyList())
                    high.addAll(0, (chartData?.highValues)?.toList() ?: emptyList())
                    low.addAll(0, (chartData?.lowValues)?.toList() ?: emptyList())
                    close.addAll(0, (chartData?.closeValues)?.toList() ?: emptyList())
                }
            }
        } else if (prepend && chartData != null) {
            merged = true
            // Prepending needs the new bars to end before the first held date.
            val fixDate = chartData?.dates?.first()
            if (fixDate != null && !fixDate.after(date.last())) {
                // If even the first new bar is not older than the held data, nothing new was
                // found, and the load ends without an update.
                if (!fixDate.after(date.first())) {
                    Timber.d("<= history break!     no new data [${date.first()} -> ${date.last()}]")
                    date.clear(); open.clear(); high.clear(); low.clear(); close.clear()
                    Timber.tag("ixvevio")
                    _isHistoryLoading.postValue(false)
                    isLoadingHistory.set(false)
                    return
                }
                // drop loaded points that overlap the existing chart data
                for (i in date.indices.reversed()) {
                    // Held data from 10:00 and new bars 07 to 11 leave 07, 08 and 09.
                    if (fixDate.after(date[i])) break
                    date.removeAt(i)
                    open.removeAt(i)
                    high.removeAt(i)
                    low.removeAt(i)
                    close.removeAt(i)
                }
            }
            // The prepend slice has no filled bars, so fakeDates is empty.
            val prependData = ChartDataModel(
                dates = date.toImmutableList(), openValues = open.toImmutableList(),
                highValues = high.toImmutableList(), lowValues = low.toImmutableList(),
                closeValues = close.toImmutableList(), fakeDates = emptyList())

            // The held series goes after the trimmed older bars, which keeps the merged series in
            // time order.
            date.addAll(chartData?.dates ?: emptyList())
            open.addAll(chartData?.openValues ?: emptyList())
            high.addAll(chartData?.highValues ?: emptyList())
            low.addAll(chartData?.lowValues ?: emptyList())
            close.addAll(chartData?.closeValues ?: emptyList())

            if (request.doPostValue) _prependChartData.postValue(prependData)
            else _prependChartData.value = prependData
        }
        Timber.tag("ixvevio").d("<= history final          ${date.firstOrNull()} -> ${date.lastOrNull()} / ${date.size}")
        // Always assigned, whether merged or not; an append or prepend has already emitted its
        // slice, so only a replace fires the full update.
        chartData = ChartDataModel(date, open, high, low, close, fakeDates)
        if (!merged) {
            if (request.doPostValue) _updateChartData.postValue(Unit)
            else _updateChartData.value = Unit
        }
        // Reset even when merged or replaced, which ends any Loading state shown for this load.
        _isHistoryLoading.postValue(false)
        isLoadingHistory.set(false)
    }

    /**
     * Switches only to a different name, and only if that symbol is a favorite or force is set.
     */
    suspend fun setActiveSymbol(
        symbol: SymbolTradingModel,
        symbolSettingsReceiver: suspend (SymbolTradingModel) -> ChartSettingsModel?,
        force: Boolean) {
        if (_activeSymbol.value?.name == symbol.name) return
        val containsBySymbol = _favoriteSymbols.value?.any { it.name == symbol.name } ?: false
        if (containsBySymbol || force) {
            setActiveSymbolInner(symbol, symbolSettingsReceiver)
        }
    }

    private suspend fun setActiveSymbolInner(
        symbol: SymbolTradingModel, symbolSettingsReceiver: suspend (SymbolTradingModel) -> ChartSettingsModel?) {
        // Nulling the symbol first shows Loading and stops the time frame and chart type sources
        // from building Data that pairs the old symbol with the restored settings.
        _activeSymbol.value = null
        restoreSettings = symbolSettingsReceiver(symbol)
        restoreSettings?.let { settings ->
            _showDeals.value = settings.showDeals
            _chartType.value = settings.type
            _chartTimeFrame.value = settings.timeFrame
        }
        // History for the new symbol starts from nothing, so the first load takes the replace
        // path.
        chartData = null
        // Posted, so the new symbol's Data state comes after the restored settings have been set.
        _activeSymbol.postValue(symbol)
    }

    /**
     * Favorites are posted asynchronously. The first symbol is activated only when no symbol is
     * active and the list is not empty; a null or empty list changes nothing else.
     */
    suspend fun setFavoriteSymbols(
        symbols: List<SymbolTradingModel>?,
        symbolSettingsReceiver: suspend (SymbolTradingModel) -> ChartSettingsModel?) {
        _favoriteSymbols.postValue(symbols)
        val active = _activeSymbol.value
        val newActive = symbols?.takeIf {
            active == null && symbols.isNotEmpty() }?.get(0)
        if (newActive != null) setActiveSymbolInner(newActive, symbolSettingsReceiver)
    }

    sealed class ChartUiState {
        object Loading : ChartUiState()
        /**
         * Fields left null mean that part did not change, and which of chartData, appendData or
         * prependData is set tells full, append or prepend updates apart.
         */
        data class Data(val symbol: SymbolTradingModel,
                        val timeFrame: ChartTimeFrameModel? = null,
                        val type: ChartType? = null,
                        @DrawableRes val typeIcon: Int? = null,
                        val chartData: ChartDataModel? = null,
                        val appendData: ChartDataModel? = null,
                        val prependData: ChartDataModel? = null,
                        val chartPositionRaw: DoubleRange? = null,
                        val chartPosition: Pair<Date, Date>? = null) : ChartUiState()
    }
    data class ChartBuildData(val type: ChartType, val timeFrame: ChartTimeFrameModel,
                              val chartData: ChartDataModel,
                              val chartPositionRaw: DoubleRange?,
                              val chartPosition: Pair<Date, Date>? = null)
    /**
     * Null dates default to the last 100 frames up to now, a null time frame means the current
     * one, and append null, true or false selects replace, append or prepend in getHistory.
     */
    data class HistoryRequest(val symbol: SymbolTradingModel,
                              val fromDate: Date? = null,
                              val toDate: Date? = null,
                              val timeFrame: ChartTimeFrameModel? = null,
                              val append: Boolean? = null,
                              val appendFillAbsent: Boolean = false,
                              val doPostValue: Boolean = true,
                              val move: Boolean = false)
}
