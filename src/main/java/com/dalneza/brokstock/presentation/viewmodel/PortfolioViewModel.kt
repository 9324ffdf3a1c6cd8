/*
 * Portfolio screen state, built from LiveData chains over the client manager's accounts, a
 * reloadable deals source and the loading and error flags. A mediator from getDealsUIState merges
 * these into a PortfolioUiState, and another mediator gives the header's profit and equity from
 * the deals and then the account info. readyForSpotlight waits for account loading to finish,
 * decides which spotlight flows to show and may mark the spotlight steps as shown. updateData
 * clears the visible items, triggers a deals reload and then reloads the accounts.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountStatusEntity
import com.dalneza.brokstock.presentation.model.Screen
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.SymbolInfoEntity
import com.dalneza.brokstock.domain.interactor.AccountInteractor
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.domain.interactor.SpotlightInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.PortfolioEventsManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.mapper.ActiveDealsMapper
import com.dalneza.brokstock.presentation.model.AccountCreateStatusModel
import com.dalneza.brokstock.presentation.model.ActiveDealsModel
import com.dalneza.brokstock.presentation.model.EquityModel
import com.dalneza.brokstock.presentation.model.GiftModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew
import com.dalneza.brokstock.presentation.model.PendingOrderModel
import com.dalneza.brokstock.presentation.model.PositionsInfoModel
import com.dalneza.brokstock.presentation.model.ProfitModel
import com.dalneza.brokstock.presentation.model.ProfitType
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolInfoModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import com.dalneza.brokstock.utility.view.AccountCreateApi

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber


/**
 * Most dependencies and state are internal, so the helper objects built with this view model as
 * argument can reach them within the module.
 */
class PortfolioViewModel(
    internal val interactor: PortfolioInteractor,
    internal val tradingInteractor: TradingInteractor,
    private val accountInteractor: AccountInteractor,
    internal val spotlightInteractor: SpotlightInteractor,
    internal val quoteModelMapper: Mapper<QuoteEntity, QuoteModel>,
    internal val clientManager: ClientManager,
    internal val analyticsManager: AnalyticsManager,
    internal val portfolioEventsManager: PortfolioEventsManager,
    internal val symbolInfoModelMapper: Mapper<SymbolInfoEntity, SymbolInfoModel>,
    internal val positionsInfoMapper: Mapper<PositionsInfoEntity, PositionsInfoModel>,
    internal val activeDealsMapper: Mapper<ActiveDealsMapper.InputWrapper, List<ActiveDealsModel>>,
    internal val accountCreateApi: AccountCreateApi
) : FlowViewModel<PortfolioSharedViewModel>() {

    companion object {
        /**
         * Starting value of _profitType, so profit is first shown for ALL.
         */
        internal val DEFAULT_PROFIT_TYPE = ProfitType.ALL
    }

    /**
     * Built on first access from clientManager.getAccountsOrLoad(false), and used as the account
     * status source of the deals UI state.
     */
    internal val _accountStatus by lazyLiveData { clientManager.getAccountsOrLoad(false) }

    /**
     * Seeded with Unit so the deals load once without waiting for updateData, which sets it again
     * for each reload.
     */
    internal val _updateActiveDeals = SingleLiveEvent<Unit>().apply { value = Unit }

    internal val _profitType = MutableLiveData(DEFAULT_PROFIT_TYPE)

    /**
     * Lazy, so profitEquityModel and getDealsUIState add the same deals LiveData as a source
     * instead of each building its own.
     */
    internal val _activeDeals by lazy {
        createActiveDeals()
    }

    /**
     * Starts with no value; compileUIState treats null the same as false.
     */
    internal val _loading by lazy { MutableLiveData<Boolean>() }

    /**
     * Starts with no value; null counts as no error in compileUIState.
     */
    internal val _error by lazy { MutableLiveData<Boolean>() }

    /**
     * Emptied by clearVisibleItems before each reload.
     */
    internal val _visiblePositions by lazy { MutableLiveData<List<OpenedPositionModelNew>>() }

    /**
     * Each new id makes positionsInfo switch to a fresh source built by PositionsInfoFunction.
     */
    internal val _accountId = MutableLiveData<Long>()

    /** Positions info of the visible positions and gift stocks over the portfolio socket (PositionsInfoFunction). */
    val positionsInfo: LiveData<Pair<ProfitType, PositionsInfoModel?>> = Transformations.switchMap(_accountId, PositionsInfoFunction(this))

    /**
     * Emptied together with _visiblePositions in clearVisibleItems.
     */
    internal val _visibleGiftStocksSymbols by lazy { MutableLiveData<List<GiftModel>>() }

    /**
     * Built on first access so the quote source is created only when something reads it.
     */
    val quotes by lazy { createQuotes() }

    /**
     * Nothing is emitted while accounts are loading. Once loading ends, a single
     * SpotlightReadyModel is computed. Example: spotlight enabled, main flow not yet shown, one
     * opened account gives showMainFlow true and showAccountFlow true, and all three steps are
     * marked shown.
     */
    val readyForSpotlight by lazy {
        clientManager.isAccountsLoading.switchMap { isLoading ->
            if (!isLoading) {
                // The flowOf argument is evaluated right here when the switchMap lambda runs, not
                // when the flow is collected, so the spotlight flags change at that moment.
                withViewModelScope {
                    flowOf(
                        if (spotlightInteractor.isSpotlightEnabled()) {
                            // Read before setMainFlowShown below, so it reflects the state before
                            // this call.
                            val showMainFlow: Boolean = !spotlightInteractor.isMainFlowShown()
                            val notAllShown: Boolean = spotlightInteractor.let {
                                !it.isMainFlowShown() || !it.isActionOrderShown() || !it.isEquityShown()
                            }

                            val showAccountFlow: Boolean =
                                clientManager.accounts().any { it.isOpened }

                            // Marking happens only when some account is opened and at least one of
                            // the three steps is still unshown.
                            if (showAccountFlow && notAllShown) {
                                spotlightInteractor.setActionOrderShown()
                                spotlightInteractor.setEquityShown()
                                spotlightInteractor.setMainFlowShown()
                            }
                            // With no opened account, showAccountFlow still becomes true if the
                            // main flow was already shown earlier.
                            SpotlightReadyModel(
                                showMainFlow = showMainFlow,
                                showAccountFlow = showAccountFlow || spotlightInteractor.isMainFlowShown()
                            )
                        } else {
                            // Spotlight disabled: neither flow is shown and no flag is written.
                            SpotlightReadyModel(showMainFlow = false, showAccountFlow = false)
                        }
                    ).asLiveData()
                }
            } else {
                // A LiveData with no value, so observers receive nothing until loading ends.
                MutableLiveData()
            }
        }
    }

    // Account info of the primary account, reloaded whenever the primary account changes
    private val _accountInfo: LiveData<AccountInfoEntity>
        get() = clientManager.primaryAccount.switchMap { account ->
            accountInteractor
                .accountInfoFlow(account?.id)
                .onEach { Timber.tag("account_info_processed").d(it.toString()) }
                .asLiveData()
        }

    /**
     * Profit and equity for the portfolio header: the profit summed from the deals' positions and
     * gifts (ActiveDealsObserver, only until account info has arrived), then the account info's own
     * profit, equity and free margin (AccountInfoObserver) on each of its emissions.
     */
    @Suppress("UNCHECKED_CAST")
    val profitEquityModel: LiveData<Pair<ProfitModel, EquityModel?>> by lazy {
        // Typed as Any? and cast without a check, so the declared Pair type relies on what the two
        // observers write.
        MediatorLiveData<Any?>().apply {
            addSource(_activeDeals, ActiveDealsObserver(this))
            // The _accountInfo getter builds a new LiveData on each access; reading it once inside
            // this lazy block keeps one instance.
            addSource(_accountInfo, AccountInfoObserver(this))
        } as LiveData<Pair<ProfitModel, EquityModel?>>
    }

    /**
     * Visible items are cleared first so stale rows are not shown while the deals reload. The
     * accounts are then reloaded in a coroutine, with true passed to loadAccounts.
     */
    fun updateData() {
        clearVisibleItems()
        _updateActiveDeals.value = Unit
        viewModelScope.launch {
            clientManager.loadAccounts(true)
        }
    }

    /**
     * Sets empty lists rather than null.
     */
    fun clearVisibleItems() {
        _visiblePositions.value = emptyList()
        _visibleGiftStocksSymbols.value = emptyList()
    }

    /**
     * Loading until the deals are known, then the error state or the deals
     * with their positions grouped by category title.
     */
    internal fun compileUIState(
        loading: Boolean?,
        error: Boolean?,
        activeDeals: List<ActiveDealsModel>?,
        accountStatus: AccountCreateStatusModel?
    ): PortfolioUiState =
        if (loading != true && activeDeals != null) {
            // The error flag is checked only once loading is over and deals exist. For example,
            // loading null, error true and an empty deals list give Error, while loading true
            // gives Loading whatever the error flag is.
            if (error == true) {
                PortfolioUiState.Error
            } else {
                // Null order, position and gift lists count as empty. groupBy keeps the order in
                // which titles first appear, so titles A, B, A give {A: [p1, p3], B: [p2]}.
                PortfolioUiState.OpenedPositions(
                    orders = activeDeals.flatMap { it.orders ?: emptyList() },
                    accountCreateStatus = accountStatus,
                    positions = activeDeals
                        .flatMap { it.positions ?: emptyList() }
                        .groupBy { it.categoryTitle },
                    gifts = activeDeals.flatMap { it.gifts ?: emptyList() }
                )
            }
        } else {
            // Also covers the case where the deals have not arrived yet, even if the error flag is
            // set.
            PortfolioUiState.Loading
        }

    /** Deals reloaded on every [_updateActiveDeals] trigger. */
    internal fun createActiveDeals(): LiveData<List<ActiveDealsModel>> = ActiveDealsLiveDataProvider(this)()

    /** Quotes of the visible gift stocks, as models. */
    internal fun createQuotes(): LiveData<QuoteModel> =
        Transformations.map(QuotesLiveDataProvider(this)()) { quoteModelMapper.map(it) }

    /** Runs [block] with the view model's scope as receiver. */
    private inline fun <T> withViewModelScope(block: CoroutineScope.() -> T): T = viewModelScope.block()

    /** The screen's state, rebuilt whenever the loading flag, the error flag, the deals or the account status change. */
    fun getDealsUIState(): LiveData<PortfolioUiState> =
        MediatorLiveData<PortfolioUiState>().apply {
            // Each call builds a new mediator over the shared sources, so a caller should keep and
            // observe the instance it got.
            addSource(_loading, DealsUiStateLoadingObserver(this, this@PortfolioViewModel))
            addSource(_error, DealsUiStateErrorObserver(this, this@PortfolioViewModel))
            addSource(_activeDeals, DealsUiStateActiveDealsObserver(this, this@PortfolioViewModel))
            addSource(_accountStatus, DealsUiStateAccountStatusObserver(this, this@PortfolioViewModel))
        }

    /**
     * Navigation runs before the analytics event is logged.
     */
    fun pendingOrdersMenuClicked() {
        navigate(ActionOnlyNavDirections(R.id.to_pendingOrdersFragment))
        analyticsManager.logEvent(AnalyticsManager.EventName.PORTFOLIO_REQUESTS_BTN_CLICK)
    }

    /** A new position starts from the symbol collections. */
    fun createNewPositionClicked(state: AccountStatusEntity?) {
        // The state argument is not read; every call goes to the same screen.
        navigate(Screen.SYMBOLS_COLLECTIONS_LIST)
    }

    /** Goes on with account creation from its next step. */
    fun openAccountClick(state: AccountStatusEntity?) {
        // The state argument is not read; the handler gets this view model for when the next step
        // starts on a screen.
        accountCreateApi.goNextStep(willStartOnScreen = OpenedAccountClickedHandler(this))
    }

    /**
     * The three states compileUIState can produce.
     */
    sealed class PortfolioUiState {
        data class OpenedPositions(
            val orders: List<PendingOrderModel>,
            val accountCreateStatus: AccountCreateStatusModel?,
            val positions: Map<String, List<OpenedPositionModelNew>>,
            val gifts: List<GiftModel>
        ) : PortfolioUiState()

        /**
         * Shown until loading is over and the deals are known.
         */
        object Loading : PortfolioUiState()

        /**
         * Used only when loading is over, deals exist and the error flag is true.
         */
        object Error : PortfolioUiState()
    }

    /**
     * Result of readyForSpotlight; showAccountFlow may be true while showMainFlow is false.
     */
    data class SpotlightReadyModel(
        val showMainFlow: Boolean,
        val showAccountFlow: Boolean
    )
}
