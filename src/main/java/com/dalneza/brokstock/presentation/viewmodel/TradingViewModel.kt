/*
 * TradingViewModel drives a trading screen. It turns the shared favorite symbols and the shared
 * active symbol into one `SymbolUiState`, and it starts a symbol load when no favorites are
 * present yet. User actions pass through it: choosing a symbol, opening a buy or sell flow, adding
 * to favorites and closing a position. Each of these writes back into `sharedDataViewModel`, which
 * then feeds the UI state again. Most chart actions inherited from `BaseChartViewModel` are no-ops
 * here.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.domain.entity.EventEntity
import com.dalneza.brokstock.domain.entity.OhlcBarEntity
import com.dalneza.brokstock.domain.entity.OpenedPositionListEntity
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.SymbolDealsEntity
import com.dalneza.brokstock.domain.entity.SymbolPLEntity
import com.dalneza.brokstock.domain.entity.SymbolTradingEntity
import com.dalneza.brokstock.domain.interactor.PortfolioInteractor
import com.dalneza.brokstock.domain.interactor.SpotlightInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.model.ChartDealModelList
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.EventModel
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.presentation.model.OhlcBarModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModelList
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SnackBarOnClickAction
import com.dalneza.brokstock.presentation.model.SymbolDealsModel
import com.dalneza.brokstock.presentation.model.SymbolPLModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import kotlinx.coroutines.launch
import timber.log.Timber

class TradingViewModel(
  tradingInteractor: TradingInteractor,
  private val watchlistInteractor: WatchlistInteractor,
  private val symbolTradingModelMapper: com.dalneza.brokstock.utility.Mapper<SymbolTradingEntity, SymbolTradingModel>,
  clientManager: ClientManager,
  analyticsManager: AnalyticsManager,
  private val spotlightInteractor: SpotlightInteractor,
  quoteModelMapper: com.dalneza.brokstock.utility.Mapper<QuoteEntity, QuoteModel>,
  ohlcBarModelMapper: com.dalneza.brokstock.utility.Mapper<OhlcBarEntity, OhlcBarModel>,
  chartTimeFrameModelMapper: com.dalneza.brokstock.utility.Mapper<ChartTimeFrameModel, String>,
  symbolDealsModelMapper: com.dalneza.brokstock.utility.Mapper<SymbolDealsEntity, SymbolDealsModel>,
  portfolioInteractor: PortfolioInteractor,
  openedPositionModelMapper: com.dalneza.brokstock.utility.Mapper<OpenedPositionListEntity, List<OpenedPositionModel>>,
  symbolPLModelMapper: com.dalneza.brokstock.utility.Mapper<SymbolPLEntity, SymbolPLModel>,
  eventModelMapper: com.dalneza.brokstock.utility.Mapper<EventEntity, EventModel>
) : BaseChartViewModel(tradingInteractor,
                       portfolioInteractor,
                       clientManager,
                       analyticsManager,
                       quoteModelMapper,
                       symbolDealsModelMapper,
                       openedPositionModelMapper,
                       chartTimeFrameModelMapper,
                       ohlcBarModelMapper,
                       symbolPLModelMapper,
                       eventModelMapper) {

  // Maps the primary account to its `isMargin` flag. The value is null while there is no primary
  // account.
  val isSellEnabled by lazy {
    clientManager.primaryAccount.map { it?.isMargin }
  }

  val symbolUiState by lazy {
    // Runs once, on first access of `symbolUiState`. A load starts only when the shared favorites
    // are null or empty, so favorites that were already loaded are reused.
    if (sharedDataViewModel._favoriteSymbols.value.isNullOrEmpty()) {
      viewModelScope.launch {
        loadTradingSymbols()
      }
    }
    MediatorLiveData<SymbolUiState>().apply {
      addSource(sharedDataViewModel._favoriteSymbols) {
        // Only symbols with `allowTrade` count. A null favorites list means Loading, but an empty
        // filtered list still takes the Data path.
        val favorites = it?.filter { item -> item.allowTrade }
        if (favorites == null) {
          postValue(SymbolUiState.Loading)
        } else {
          val activeSymbol = sharedDataViewModel._activeSymbol.value
          if (activeSymbol != null) {
            // Matches by name, not by object equality. The favorite's own instance is shown in
            // preference to the active one.
            val favoriteActiveSymbol = favorites.firstOrNull { symbol -> symbol.name == activeSymbol.name }
            if (favoriteActiveSymbol != null) {
              postValue(SymbolUiState.Data(favorites, favoriteActiveSymbol, true))
            } else {
              // An active symbol that is not among the tradable favorites is still shown, with
              // `isSymbolInFavorites` set to false.
              postValue(SymbolUiState.Data(favorites, activeSymbol, false))
            }
          } else {
            // no active symbol yet: restore the stored one or fall back to the first tradable favorite
            viewModelScope.launch {
              // Tries the stored selection first, then the first tradable favorite. If both are
              // null, nothing is set and the state stays where it was. Setting a symbol triggers
              // the `_activeSymbol` source below, which posts Data.
              val symbol = tradingInteractor.getSelectedSymbol() ?: favorites.firstOrNull()
              if (symbol != null) {
                sharedDataViewModel.setActiveSymbol(symbol,
                                                                                tradingInteractor::getChartSettings,
                                                                                false)
              }
            }
          }
        }
      }
      // Fires on every active-symbol change. Until favorites exist it posts Loading. For example,
      // favorites [A, B] with active C give Data([A, B], C, false).
      addSource(sharedDataViewModel._activeSymbol) { symbol ->
        val items = sharedDataViewModel._favoriteSymbols.value?.filter {  item -> item.allowTrade}
        if (symbol != null && items != null) {
          val isInFavorite = items.any { it.name == symbol.name }
          postValue(SymbolUiState.Data(items, symbol, isInFavorite))
        } else {
          postValue(SymbolUiState.Loading)
        }
      }
      // On each change to connected (true), re-sends the last stored chart position to
      // `onChartVisibleRangeChanged`. It skips this when no position has been recorded yet.
      addSource(clientManager.isInternetConnected) {
        if (it) {
          val chartPositionRaw = sharedDataViewModel.chartPositionRaw
          if (chartPositionRaw != null) {
            onChartVisibleRangeChanged(chartPositionRaw)
          }
        }
      }
    }
  }

  // Each change of `isAccountsLoading` starts a new `liveData` block. That block asks the
  // spotlight interactor about "account" and emits `showMainFlow` as true only once accounts are
  // no longer loading.
  val readyForSpotlight by lazy {
    clientManager.isAccountsLoading.switchMap {
      liveData {
        val showOnlyAccount = spotlightInteractor.shouldShowSpotlight("account")
        emit(SpotlightReadyModel(showMainFlow = !it, showAccountFlow = showOnlyAccount))
      }
    }
  }

  // Does nothing when no symbol is active. The active symbol and the chosen direction become
  // navigation arguments.
  fun onOpenTradingPositionClicked(type: BuySellDirection) {
    val symbol = sharedDataViewModel._activeSymbol.value
    if (symbol != null) {
      val arg = ForYouDirections.actionGlobalToBuySellNavGraph(symbol, type)
      navigate(arg)
    }
  }

  // Inside one coroutine the selection is stored before it is made active, so a later restore
  // through `getSelectedSymbol` finds the same symbol.
  fun setActiveSymbol(symbol: SymbolTradingModel) {
    viewModelScope.launch {
      tradingInteractor.storeSelectedSymbol(symbol)
      sharedDataViewModel.setActiveSymbol(symbol, tradingInteractor::getChartSettings, false)
    }
  }

  // A null argument is ignored. force = true marks a symbol that came from navigation
  // arguments.
  fun setArgs(args: com.dalneza.brokstock.presentation.fragment.TradingFragmentArgs) = setArgs(args.symbol)

  // Stores the symbol and then activates it with `force = true`, unlike the user-driven
  // `setActiveSymbol`, which passes false.
  fun setArgs(symbol: SymbolTradingModel?) {
    symbol?.let {
      viewModelScope.launch {
        tradingInteractor.storeSelectedSymbol(it)
        sharedDataViewModel.setActiveSymbol(it, tradingInteractor::getChartSettings, force = true)
      }
    }
  }

  // Does nothing when no symbol is active. The snackbar, the local favorites update and the
  // analytics event run only in the success block passed to `handleResponse`.
  fun addSymbolToFavoritesClicked() {
    sharedDataViewModel._activeSymbol.value?.let { symbol ->
      viewModelScope.launch {
        handleResponse(watchlistInteractor.addSymbolToFavorites(symbol.name)) {
          val snackbarData = MessageData(messageId = R.string.toast_symbol_added_to_favorites,
                                         snackBarOnClickAction = SnackBarOnClickAction(R.string.shackbar_to_favourites,
                                                                        ForYouDirections.actionGlobalToWatchlist()))
          _messageData.postValue(snackbarData)
          // Appends to the current list instead of reloading it from the server, so favorites [A,
          // B] plus C become [A, B, C]. With no list yet, the result is [C].
          val favorites = sharedDataViewModel._favoriteSymbols.value?.plus(symbol) ?: listOf(symbol)
          // A nested launch is needed because `setFavoriteSymbols` is called from inside the
          // `handleResponse` success block.
          viewModelScope.launch {
            sharedDataViewModel.setFavoriteSymbols(favorites, tradingInteractor::getChartSettings)
            analyticsManager.logEvent(AnalyticsManager.EventName.TRADE_MAIN_ADD_TO_FAV, AnalyticsManager.ParamName.SYMBOL_ITEM_NAME to symbol.name)
          }
        }
      }
    }
  }

  override fun openSettings() {
    // no settings here
  }

  override fun openChartDeal(openedPosition: OpenedPositionModel) {
    // do nothing here
  }

  override fun openChartDeals(chartDeals: ChartDealModelList, openedPositions: OpenedPositionModelList) {
    Timber.d("openChartDeals click")
  }

  // Of the chart-deal callbacks in this class, only closing navigates; it opens the close dialog
  // for the given position.
  override fun closeChartDeal(position: OpenedPositionModel)  {
    navigate(ForYouDirections.actionGlobalToOpenedPositionCloseDialog(position, false))
  }

  // Maps each traded-symbol entity to a model before storing it as the shared favorites. When
  // `handleResponse` yields null, the favorites are left as they were, so the UI state can remain
  // Loading.
  private suspend fun loadTradingSymbols() {
    handleResponse(tradingInteractor.getTradeSymbols())?.let {
      sharedDataViewModel.setFavoriteSymbols(it.map { entity -> symbolTradingModelMapper.map(entity) },
                                                                         tradingInteractor::getChartSettings
              )
    }
  }

  // Loading is posted while favorites or the active symbol are missing. Data carries the tradable
  // list, the selected symbol and whether that symbol is among the favorites.
  sealed class SymbolUiState {
    object Loading : SymbolUiState()
    data class Data(val tradingSymbols: List<SymbolTradingModel>, val selectedSymbol: SymbolTradingModel, val isSymbolInFavorites: Boolean) : SymbolUiState()
  }

  // `showMainFlow` reflects whether accounts have finished loading. `showAccountFlow` is the
  // spotlight interactor's answer for "account".
  data class SpotlightReadyModel(
    val showMainFlow: Boolean,
    val showAccountFlow: Boolean
  )
}
