/*
 * Backs a tabbed screen for one trading symbol: posting a symbol to _symbol drives, through
 * switchMap, a fetch of its tab list, a check of its favorite status and a live quote stream, each
 * restarted for every new symbol. The selected tab is exposed only once tabs have emitted, by
 * switching onto the shared _selectedTab holder. isSymbolFavorite merges the loaded favorite flag
 * with click events; each click adds or removes the symbol through the watchlist interactor and
 * then flips the flag. navigateTab logs an analytics event and swaps the current tab fragment for
 * the chosen one.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.NavGraphSymbolTabsDirections
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.AnalyticsManager.EventName.TRADE_SCREEN_TAB_CLICK
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SnackBarOnClickAction
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.model.Tab
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

class TabSymbolViewModel(
    private val tradingInteractor: TradingInteractor,
    private val watchlistInteractor: WatchlistInteractor,
    private val watchListSymbolMapper: Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>,
    private val quoteModelMapper: Mapper<QuoteEntity, QuoteModel>,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Input of the derived streams here; nothing is loaded until a symbol is set.
     */
    val _symbol by lazy {
        MutableLiveData<SymbolTradingModel>()
    }
    /**
     * Starts on the chart tab; SelectedTabMapper returns this same instance.
     */
    val _selectedTab by lazy {
        MutableLiveData(Tab.CHART)
    }
    /** The selected tab, once the tabs of the symbol are known. */
    val selectedTab: LiveData<Tab> by lazy {
        // Every tabs emission, even a null list, switches to the same holder, so observers get
        // nothing until the tab list has loaded once.
        tabs.switchMap(SelectedTabMapper(this)::apply)
    }

    val tabs: LiveData<List<Tab>?> by lazy {
        _symbol.switchMap {
            liveData {
                // A null result from handleResponse makes the emitted tab list null.
                val result = handleResponse(tradingInteractor.getSymbolTabs(it.name))
                emit(
                    result?.mapNotNull {
                        // Unknown names are dropped and order is kept, e.g. ["chart", "forecast",
                        // "smartscore", "foo"] becomes [CHART, SMART_SCORE].
                        when (it) {
                            "chart" -> Tab.CHART
                            "forecast" -> Tab.FORECAST
                            "smartscore" -> Tab.SMART_SCORE
                            "news" -> Tab.NEWS
                            "events" -> Tab.EVENTS
                            "indicators" -> Tab.INDICATORS
                            "description" -> Tab.DESCRIPTION
                            "specification" -> Tab.SPECIFICATION
                            else -> null
                        }
                    }?.let { list ->
                        // The forecast tab is hidden when a smart score tab is present
                        if (list.contains(Tab.SMART_SCORE)) list.filter { tab -> tab != Tab.FORECAST } else list
                    }
                )
            }
        }
    }

    var dataListener: SymbolChangeFavoriteStateListener? = null

    /**
     * Emits true if any favorite has the same name as the current symbol, false if none does, and
     * null if the favorites result is null.
     */
    val favSymbol = _symbol.switchMap {
        liveData {
            val result = handleResponse(watchlistInteractor.getFavoriteSymbols())?.symbols
                ?.map { watchListSymbolMapper.map(it) }
            emit(result?.any { symbol -> symbol.name == it.name })
        }
    }

    /**
     * Each value posted here requests a toggle; the Boolean itself is not read.
     */
    internal val favClickedEvent by lazy {
        SingleLiveEvent<Boolean>()
    }

    val isSymbolFavorite by lazy {
        MediatorLiveData<Boolean?>().apply {
            addSource(favSymbol) {
                value = it
            }
            addSource(favClickedEvent) {
                // Clicks made before a symbol is set are ignored.
                val symbol = _symbol.value
                if (symbol != null) {
                    viewModelScope.launch {
                        // An unknown state counts as not favorite, so the click adds the symbol.
                        val selected = value ?: false
                        handleResponse(if (!selected) {
                            watchlistInteractor.addSymbolToFavorites(symbol.name)
                        } else {
                            watchlistInteractor.deleteSymbolFromFavorites(symbol.name)
                        }) {
                            if (!selected) {
                                _messageData.postValue(
                                    MessageData(
                                        R.string.toast_symbol_added_to_favorites,
                                        snackBarOnClickAction = SnackBarOnClickAction(
                                            R.string.shackbar_to_favourites,
                                            navDirection = null, navId = R.id.actionGlobalToWatchlist
                                        )
                                    )
                                )
                            } else {
                                showMessage(R.string.toast_symbol_removed_from_favorites)
                            }
                            // Flips whatever the flag holds when this runs; null or false becomes
                            // true.
                            postValue(value != true)
                        }
                    }
                }
            }
        }
    }

    /**
     * switchMap drops the previous symbol's quote flow; asLiveData collects the new one only while
     * it has active observers.
     */
    val _quotes by lazy {
        _symbol.switchMap {
            tradingInteractor.quotesFlow(it.name)
                .map { quoteModelMapper.map(it) }
                .onEach {
                    Timber.tag("quote_processed").d("$it")
                }.asLiveData()
        }
    }


    /**
     * Does nothing until a symbol is set.
     */
    fun navigateTab(tab: Tab, navController: NavController) {
        val symbol = _symbol.value
        if (symbol != null) {
            // The tab is logged in lower case, e.g. SMART_SCORE as "smart_score", with a blank
            // item name when displayTitle is null.
            analyticsManager.logEvent(TRADE_SCREEN_TAB_CLICK,
                ParamName.TAB to tab.name.toLowerCase(Locale.ROOT),
                ParamName.TAB_ITEM_NAME to (symbol.displayTitle ?: ""))

            // Exhaustive over Tab, so a new tab value must get a direction here; the forecast
            // direction also gets false.
            val navDirections = when (tab) {
                Tab.CHART -> NavGraphSymbolTabsDirections.actionGlobalToTabSymbolChartFragment(symbol)
                Tab.FORECAST -> NavGraphSymbolTabsDirections.actionGlobalForecastFragment(symbol, false)
                Tab.INDICATORS -> NavGraphSymbolTabsDirections.actionGlobalToTabSymbolIndicatorsFragment(symbol)
                Tab.DESCRIPTION -> NavGraphSymbolTabsDirections.actionGlobalToTabSymbolAboutFragment(symbol)
                Tab.NEWS -> NavGraphSymbolTabsDirections.actionGlobalToTabSymbolNewsFragment(symbol)
                Tab.EVENTS -> NavGraphSymbolTabsDirections.actionGlobalToTabSymbolEventsFragment(symbol)
                Tab.SMART_SCORE -> NavGraphSymbolTabsDirections.actionGlobalSmartScoreFragment(symbol)
                Tab.SPECIFICATION -> NavGraphSymbolTabsDirections.actionGlobalToTabSymbolSpecsFragment(symbol)
            }
            // Navigates only when the current destination defines this action, which also keeps
            // the non-null assertion from being reached with no destination. Popping up to the
            // current destination inclusively replaces it, so switching tabs does not stack them.
            if (navController.currentDestination?.getAction(navDirections.actionId) != null) {
                navController.navigate(navDirections.actionId, navDirections.arguments,
                    NavOptions.Builder().setPopUpTo(navController.currentDestination?.id!!, true).build())
            }
        }
    }

}
