/*
 * Backs the chart tab of a symbol screen on top of BaseChartViewModel. It loads the symbol's tab
 * info and the primary account's positions info each time updateTabInfo fires. Both loaders write
 * loading and error states into the shared _uiState, and uiState reshapes that state against the
 * active symbol. The buy/sell, quote latency and reach-price actions read the latest tabInfo or
 * active symbol, so their limits are only filled once a load has succeeded. Closing a pending
 * order follows a fixed order: orderForClosing is set, a yes/no dialog is shown, and then a
 * positive click starts the cancel request.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import arrow.core.Either
import com.haroldadmin.cnradapter.NetworkResponse

import com.dalneza.brokstock.NavGraphSymbolTabsDirections
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.SymbolDealsEntity
import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.domain.entity.SymbolTabInfoEntity
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.fragment.TabSymbolChartFragmentArgs
import com.dalneza.brokstock.presentation.fragment.TabSymbolChartFragmentDirections
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.ChartDealModelList
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.EventModel
import com.dalneza.brokstock.presentation.model.OhlcBarModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModelList
import com.dalneza.brokstock.presentation.model.OrderModel
import com.dalneza.brokstock.presentation.model.PositionsInfoModel
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolDealsModel
import com.dalneza.brokstock.presentation.model.SymbolPLModel
import com.dalneza.brokstock.presentation.model.SymbolTabInfoModel
import com.dalneza.brokstock.presentation.model.SymbolTradeModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.model.Tab
import com.dalneza.brokstock.presentation.res.ResourceHelper
import com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel.IncomingEvent
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent

import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class TabSymbolChartViewModel(
    tradingInteractor: TradingInteractor,
    quoteMapper: Mapper<QuoteEntity, QuoteModel>,
    clientManager: ClientManager,
    private val clientInteractor: ClientInteractor,
    internal val resourceHelper: ResourceHelper,
    private val symbolTabInfoModelMapper: Mapper<SymbolTabInfoEntity, SymbolTabInfoModel>,
    analyticsManager: AnalyticsManager,
    portfolioInteractor: PortfolioInteractor,
    openedPositionMapper: Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>,
    timeFrameMapper: Mapper<ChartTimeFrameModel, String>,
    ohlcBarMapper: Mapper<OhlcBarEntity, OhlcBarModel>,
    symbolPLMapper: Mapper<SymbolPLEntity, SymbolPLModel>,
    eventMapper: Mapper<EventEntity, EventModel>,
    symbolDealsMapper: Mapper<SymbolDealsEntity, SymbolDealsModel>,
    private val currencyMapper: Mapper<String, Currency>,
    private val positionInfoMapper: Mapper<PositionsInfoEntity, PositionsInfoModel>
) : BaseChartViewModel(
    tradingInteractor, portfolioInteractor, clientManager, analyticsManager, quoteMapper, symbolDealsMapper,
    openedPositionMapper, timeFrameMapper, ohlcBarMapper, symbolPLMapper, eventMapper
), IYesNoDialogConnectable {

    /**
     * isLoading is true for both Loading and TabInfoIsLoading, and isError only for TabInfoError;
     * tradeStart stays null in every case except Data, which overrides it.
     */
    sealed class UiState {
        val isLoading get() = this is Loading || this is TabInfoIsLoading
        val isError get() = this is TabInfoError
        open val tradeStart: Date? get() = null

        data class Data(
            val long: Int,
            val currency: Currency?,
            override val tradeStart: Date?
        ) : UiState()

        object Loading : UiState()
        object TabInfoIsLoading : UiState()
        /**
         * Each flag is true only when the mapped list exists and has at least one item; a null
         * list counts as empty.
         */
        class TabInfoIsLoaded(val positionIsNotEmpty: Boolean, val ordersIsNotEmpty: Boolean) : UiState()
        object TabInfoError : UiState()
    }

    /**
     * Only a positive dialog click acts on this order, and a negative click clears it, so a later
     * positive click has nothing to close.
     */
    internal var orderForClosing: OrderModel? = null
    var tradeMode: SymbolTradeModel? = null

    /**
     * When no order is pending, the click changes nothing; otherwise the dialog is switched to
     * Loading before the cancel request starts.
     */
    override fun onPositiveDialogClick() {
        orderForClosing?.let { orderForClosing ->
            _dialogEvent.value = IncomingEvent.Loading
            closePendingOrder(orderForClosing)
        }
    }

    /**
     *  Function which is used to close the pending order
     */
    private fun closePendingOrder(order: OrderModel) {
        // The tab info reload runs only after the cancel request returns, because both are
        // sequential in one coroutine.
        viewModelScope.launch {
            closePendingOrderRequest(order)
        }
    }

    private fun loadAccounts() {
        viewModelScope.launch { loadAccountsRequest() }
    }

    override fun onNegativeDialogClick() {
        orderForClosing = null
    }

    /**
     * Clearing back to null means an event equal to the last one is still seen as a change,
     * because a StateFlow ignores setting an equal value.
     */
    override fun dialogEventHandled() {
        _dialogEvent.value = null
    }

    fun openReachPriceDialog() {
        // A null follow state, for example before the first lookup finishes, is logged as
        // SUBSCRIBE_BTN_CLICK.
        if (_isAnyFollowing.value == true) {
            analyticsManager.logEvent(
                AnalyticsManager.EventName.SUBSCRIBED_BTN_CLICK,
            )
        } else {
            analyticsManager.logEvent(
                AnalyticsManager.EventName.SUBSCRIBE_BTN_CLICK,
            )
        }
        // Without an active symbol the event is logged but no dialog opens.
        sharedDataViewModel._activeSymbol.value?.let { symbolModel ->
            navigate(NavGraphSymbolTabsDirections.actionGlobalToSymbolReachPriceDialogFragment(symbolModel))
        }
    }

    public override fun openSettings() {
        navigate(TabSymbolChartFragmentDirections.actionTabSymbolChartFragmentToChartSettingsDialogFragment())
    }

    fun tagClicked() {
        Timber.d("quoteLatencyClicked")
        val directions = NavGraphSymbolTabsDirections.actionGlobalToQuoteLatencyDialogFragment()
        directions.setTradeMode(tradeMode)
        // The latency array is only attached when tab info has loaded and carries a quoteLatency.
        tabInfo.value?.quoteLatency?.let { quoteLatency ->
            directions.setLatency(intArrayOf(quoteLatency))
        }
        navigate(directions)
    }

    private val quoteSymbols by lazy {
        MutableLiveData<List<String>?>()
    }

    /**
     * On first access this starts a background account load if the accounts list is null or empty.
     * It then returns the primaryAccount LiveData at once, so its value can still be null while
     * _positionsInfo reads it.
     */
    private val _primaryAccount by lazy {
        if (clientManager.accounts.value.isNullOrEmpty()) {
            loadAccounts()
        }
        clientManager.primaryAccount
    }

    /**
     * Null means no dialog event is pending.
     */
    internal val _dialogEvent: MutableStateFlow<IncomingEvent?> = MutableStateFlow(null)
    override val dialogEvent = _dialogEvent.asStateFlow()

    /**
     * Seeded with Unit so the first observer of tabInfo or _positionsInfo starts a load right
     * away; each later value starts a fresh load in both.
     */
    internal val updateTabInfo = SingleLiveEvent<Unit>().apply { value = Unit }

    /** Hands the screen's arguments to the shared chart state. */
    fun setArgs(args: TabSymbolChartFragmentArgs) {
        viewModelScope.launch { setArgsRequest(args) }
    }

    /** One deal at the clicked bar opens or closes its position; several open the deals list. */
    fun openDealsInfoDialog(deals: List<ChartDealModel>, isClose: Boolean) {
        // An empty list is not of size one, so it also goes to openChartDealsInner.
        if (deals.size == 1) {
            if (isClose) closeChartDealInner(deals.first().positionId) else openChartDealInner(deals.first().positionId)
        } else {
            openChartDealsInner(deals)
        }
    }

    override fun closeChartDeal(model: OpenedPositionModel) {
    }

    override fun openChartDeal(model: OpenedPositionModel) {
    }

    override fun openChartDeals(list: ChartDealModelList, openedPositions: OpenedPositionModelList) {
    }

    /**
     * Each trigger builds a new liveData and first posts TabInfoIsLoading. With no active symbol
     * or no symbol name, nothing is emitted and the state stays TabInfoIsLoading. On failure only
     * TabInfoError is posted, and tabInfo keeps its previous value.
     */
    val tabInfo by lazy {
        updateTabInfo.switchMap {
            liveData {
                _uiState.postValue(UiState.TabInfoIsLoading)
                sharedDataViewModel._activeSymbol.value?.let { symbol ->
                    symbol.name?.let { name ->
                        when (val response = tradingInteractor.getSymbolTabInfo(name)) {
                            !is NetworkResponse.Success -> _uiState.postValue(UiState.TabInfoError)
                            is NetworkResponse.Success -> {
                                val entityModel = symbolTabInfoModelMapper.map(
                                    response.body
                                )
                                emit(entityModel)
                                // The response body is mapped again for each flag. For example,
                                // positions of size two and null orders give TabInfoIsLoaded(true,
                                // false).
                                _uiState.postValue(
                                    UiState.TabInfoIsLoaded(
                                        symbolTabInfoModelMapper.map(
                                            response.body
                                        ).positions?.isNotEmpty() ?: false,
                                        symbolTabInfoModelMapper.map(
                                            response.body
                                        ).orders?.isNotEmpty() ?: false

                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    val priceFollowEvent by lazy {
        MutableLiveData<Pair<String?, Double?>?>()
    }

    /**
     * Each change of the active symbol starts a coroutine that posts the follow state for the
     * symbol's name, or null when the symbol or its name is null.
     */
    internal val _isAnyFollowing by lazy {
        MediatorLiveData<Boolean?>().apply {
            addSource(sharedDataViewModel._activeSymbol, object : Observer<SymbolTradingModel?> {
                override fun onChanged(t: SymbolTradingModel?) {
                    viewModelScope.launch {
                        postValue(
                            t?.name?.let {
                                clientInteractor.isAnyFollowing(it)
                            } ?: run { null }
                        )
                    }
                }
            })
        }
    }

    fun onOpenTradingPositionClicked(direction: BuySellDirection) {
        // Nothing happens, not even logging, without an active symbol. The tab parameter is the
        // lowercased name of Tab.CHART in the default locale.
        activeSymbol.value?.let { symbol ->
            val eventName =
                when (direction) {
                    BuySellDirection.BUY -> AnalyticsManager.EventName.BUY_BTN_CLICK
                    BuySellDirection.SELL -> AnalyticsManager.EventName.SELL_BTN_CLICK
                }
            analyticsManager.logEvent(
                eventName,
                Pair(
                    AnalyticsManager.ParamName.TAB,
                    Tab.CHART.name.toLowerCase(Locale.getDefault())
                )
            )
            // Stays null when tab info has not loaded, so the buy/sell flow then gets no volume
            // limit.
            var limitVolume: BigDecimal?
            val navDirections = NavGraphSymbolTabsDirections.actionGlobalToBuySellNavGraph(symbol, direction)
                .also {
                    when (direction) {
                        BuySellDirection.BUY -> limitVolume = tabInfo.value?.buyAvailableVolume
                        BuySellDirection.SELL -> {
                            // The sell volume is rebuilt from its string form, so the digits it
                            // prints are kept exactly; for example, 0.1 becomes BigDecimal 0.1.
                            limitVolume = tabInfo.value?.sellAvailableVolume?.run {
                                BigDecimal(toString())
                            }
                        }
                    }
                    it.setLimitAvailableVolume(limitVolume)
                    // Falls back to 0 when tab info or its latency is missing.
                    it.setQuoteLatency(tabInfo.value?.quoteLatency ?: 0)
                }
            navigate(navDirections)
        }
    }

    private val _tabData by lazy {
        MediatorLiveData<SymbolTabData?>()
    }

    /**
     * Both tabInfo and _positionsInfo post into this with postValue, so whichever update lands
     * last decides the state.
     */
    private val _uiState: MutableLiveData<UiState> = MutableLiveData()
    /**
     * The mapping is rebuilt on every active-symbol change. TabInfoError is turned into Data built
     * from the symbol's digits, currency and tradeStart, or into Loading when there is no symbol,
     * so uiState itself never reports TabInfoError. Every other state passes through, with
     * TabInfoIsLoaded copied into a new instance.
     */
    val uiState by lazy {
        sharedDataViewModel._activeSymbol.switchMap { symbol ->
            _uiState.map { new ->
                when (new) {
                    is UiState.TabInfoIsLoaded -> {
                        UiState.TabInfoIsLoaded(new.positionIsNotEmpty, new.ordersIsNotEmpty)
                    }
                    UiState.TabInfoError -> {
                        symbol?.run {
                            UiState.Data(
                                digits,
                                currency,
                                tradeStart,
                            )
                        } ?: run {
                            UiState.Loading
                        }
                    }
                    else -> {
                        new
                    }
                }
            }
        }
    }

    /**
     * Runs on the same trigger as tabInfo, but only when the primary account already has a value;
     * otherwise it emits nothing and posts no state. The account id is passed as a Double. On
     * success the margin level is stored in clientManager before the mapped model is emitted, and
     * on failure TabInfoError is posted, which uiState shows as symbol Data.
     */
    internal val _positionsInfo by lazy {
        updateTabInfo.switchMap {
            liveData {
                _primaryAccount.value?.let { account ->
                    _uiState.postValue(UiState.TabInfoIsLoading)
                    when (val response =
                        portfolioInteractor.getPositionsInfo(account.id.toDouble())) {
                        is Either.Left -> _uiState.postValue(UiState.TabInfoError)
                        is Either.Right -> {
                            clientManager.setMarginLevel(response.b.valueMarginLevel)
                            emit(positionInfoMapper.map(response.b))
                        }
                    }
                }
            }
        }
    }
}
