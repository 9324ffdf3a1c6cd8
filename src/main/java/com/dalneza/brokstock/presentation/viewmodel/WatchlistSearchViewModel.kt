/*
 * Backs a symbol search screen for a watchlist. Text set on _searchQuery is normalised, passed
 * through debounceInput and distinctUntilChanged, then searched through the interactor; each
 * search also rewrites the stored search history. The search block writes the shared
 * _searchIsLoading and _searchError flags before it emits the results, so searchListUiState, which
 * merges history, results, flags and examples through compileUiState, reads flags that are already
 * current. Favourites are loaded once, and each toggle adds or deletes the symbol and then reloads
 * the whole list.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.debounceInput
import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.SymbolSearchItemEntity
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.presentation.model.SnackBarOnClickAction
import com.dalneza.brokstock.presentation.model.SymbolSearchItemModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.utility.Mapper
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.launch
import timber.log.Timber

class WatchlistSearchViewModel(
    private val interactor: WatchlistInteractor,
    private val itemMapper: Mapper<SymbolSearchItemEntity, SymbolSearchItemModel>,
    private val watchlistSymbolMapper: Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>,
    private val analyticsManager: AnalyticsManager,
    private val clientManager: ClientManager
) : BaseViewModel() {

    companion object {
        /**
         * These prefixes let a one-character query through: "#" is searched, while "a" is turned
         * into "" and clears the results.
         */
        private val SPECIAL_SYMBOLS = listOf("#", "_", "@")
    }

    var popupToCollections: Boolean = false

    /**
     * Starts from the stored search history and is replaced after every non-empty search;
     * searchListUiState shows it as the history hint list.
     */
    internal val _hintList: MutableLiveData<List<String>?> by lazyLiveData {
        interactor.getSearchHistory()
    }

    //SearchListUiState states
    private val _searchError by lazy { MutableLiveData<Boolean>() }
    /**
     * Set to true before each search and back to false in either response branch; compileUiState
     * shows Loading while it is true.
     */
    internal val _searchIsLoading by lazy { MutableLiveData<Boolean>() }

    /**
     * A non-success or null response is logged and becomes an empty list, which compileUiState
     * treats as having no examples.
     */
    internal val _examplesList: LiveData<List<String>?> by lazyLiveData {
        when (val response: NetworkResponse<Any, ErrorEntity>? =
            interactor.getSearchExamples()) {
            is NetworkResponse.Success -> response.body as List<String>
            else -> {
                Timber.d("response %s", response)
                emptyList<String>()
            }
        }
    }

    /**
     * Input from the view; every value set here runs through the pipeline in _symbolList.
     */
    val _searchQuery by lazy { MutableLiveData<String>() }

    internal val _symbolList: LiveData<List<SymbolSearchItemModel>?> by lazy {
        // Queries shorter than two characters are only searched when they start with a special symbol
        _searchQuery.map { it ->
            if (it.length < 2) {
                if (it.isNotEmpty() && SPECIAL_SYMBOLS.any { special -> it.startsWith(special) })
                    it
                else ""
            } else
                it
        }.debounceInput(500L, viewModelScope)
            .distinctUntilChanged().switchMap { query ->
                liveData {
                    // An empty query emits null rather than an empty list, so compileUiState falls
                    // back to hints or examples instead of NoResults.
                    if (query.isEmpty()) {
                        _searchError.value = false
                        emit(null)
                        return@liveData
                    }

                    // Cleared before every search; the _searchError source ignores false, so this
                    // reset does not replace the state.
                    _searchError.value = false
                    _searchIsLoading.value = true

                    // Put the query on top of the search history, keeping at most 10 entries
                    viewModelScope.launch {
                        // An entry is dropped when either it or the query is a prefix of the
                        // other: after "app", searching "apple" drops "app", so typing steps do
                        // not pile up.
                        val searchHistory = mutableListOf<String>()
                        interactor.getSearchHistory().forEach {
                            if (!query.startsWith(it) && !it.startsWith(query)) {
                                searchHistory.add(it)
                            }
                        }

                        if (searchHistory.contains(query)) {
                            searchHistory.removeAt(searchHistory.indexOf(query))
                        }
                        // The current query always goes first.
                        searchHistory.add(0, query)
                        (takeIf { searchHistory.size > 10 }?.let {
                            searchHistory.subList(0, 10)
                        } ?: searchHistory)
                            .also {
                                _hintList.value = it
                                interactor.storeSearchHistory(it)
                            }
                    }

                    // When handleResponse yields a list, loading is cleared and each entity is
                    // mapped through itemMapper; otherwise null is emitted. The empty callback
                    // clears loading and raises the error flag first.
                    emit(

                        interactor.searchSymbol(query)
                            .handleResponse(empty = {
                                _searchIsLoading.value = false
                                _searchError.value = true
                                false
                            })?.let { itemList ->
                                _searchIsLoading.value = false
                                itemList.map { searchSymbolItemEntity ->
                                    itemMapper.map(searchSymbolItemEntity)
                                }
                            })
                }
            }
    }

    /**
     * The current favourites, which onSymbolToggleFavoritesClicked uses to choose between adding
     * and deleting.
     */
    private val _favoriteSymbols: MutableLiveData<List<WatchlistSymbolModel>> by lazyLiveData {
        loadFavoriteSymbols()
    }

    /**
     * Each read of this property builds a new mapped LiveData, so an observer should keep the
     * instance it got.
     */
    val favoriteSymbols: LiveData<List<String>>
        get() = _favoriteSymbols.map { symbols -> symbols.map { it.name } }

    val searchListUiState:MediatorLiveData<SearchListUiState> by lazy {
        MediatorLiveData<SearchListUiState>().also {  mediator ->
            mediator.addSource(this._hintList) {
                // A history change is shown directly as a history HintList and does not go through
                // compileUiState.
                SearchListUiState.HintList(R.string.watchlist_search_hint_history, it).run{
                    Timber.tag("data_debug").d("sourse _hintList $it")
                    mediator.value = this}
            }
            // The error flag is checked first; it was set before the emit, so a failed search
            // shows Error rather than an empty result state.
            mediator.addSource(_symbolList) {
                (if (_searchError.value == true) SearchListUiState.Error
                else compileUiState(_hintList.value, it, _searchIsLoading.value == true, _examplesList.value))
                    .run{
                        mediator.value = this}
            }
            mediator.addSource(this._searchIsLoading) {
                compileUiState(_hintList.value, _symbolList.value, it == true, _examplesList.value)
                    .run{
                        Timber.tag("data_debug").d("sourse _searchIsLoading $it")
                        mediator.value = this}
            }
            mediator.addSource(this._searchError) {
                // Only a raised error changes the state. The reset to false done before each
                // search is ignored here.
                if (it != true)return@addSource
                SearchListUiState.Error
                    .run{
                        Timber.tag("data_debug").d("sourse _searchError $it")
                        mediator.value = this}
            }
            // Examples are assumed to arrive while no search is loading, so isLoading is passed as
            // false.
            mediator.addSource(_examplesList) {
                compileUiState(_hintList.value, _symbolList.value, false, it)
                    .run{
                        Timber.tag("data_debug").d("sourse _examplesList $it")
                        mediator.value = this}
            }
        }
    }

    /**
     * The first matching branch wins. Results with loading false give SymbolList; loading gives
     * Loading; an empty but non-null result list gives NoResults. A null list with no history
     * gives the examples, or Empty when there are none; otherwise the history is shown. For
     * example, null symbols, an empty history and one example give HintList with the example
     * title.
     */
    internal fun compileUiState(hintList:List<String>?,
                               symbolsList:List<SymbolSearchItemModel>?,
                               isLoading:Boolean,
                               examplesList:List<String>?): SearchListUiState =
        when {
            (!symbolsList.isNullOrEmpty() && !isLoading) -> SearchListUiState.SymbolList(symbolsList)
            isLoading -> SearchListUiState.Loading
            symbolsList?.isEmpty()==true -> SearchListUiState.NoResults
            // The null-safe comparison is true for both null and empty lists.
            hintList?.isEmpty() != false -> {
                if (examplesList?.isEmpty() != false) SearchListUiState.Empty
                else
                    SearchListUiState.HintList(
                        R.string.watchlist_search_hint_example,
                        examplesList
                    )
            }
            else -> SearchListUiState.HintList(R.string.watchlist_search_hint_history, hintList)
        }

    /**
     * Returns an empty list when handleResponse yields nothing or the response has no symbols.
     */
    suspend fun loadFavoriteSymbols(): List<WatchlistSymbolModel> {
        return interactor.getFavoriteSymbols()
            .handleResponse()
            ?.symbols?.map { watchlistSymbolEntity ->
                watchlistSymbolMapper.map(watchlistSymbolEntity)
            } ?: emptyList()
    }

    /**
     * On success, posts a message whose snackbar action navigates to the watchlist, and logs the
     * add event with the symbol title.
     */
    private suspend fun onAddToFavoritesClicked(item: SymbolSearchItemModel) {
        interactor.addSymbolToFavorites(item.title)
            .handleResponse(success = {
                _messageData.postValue(
                    MessageData(
                        messageId = R.string.toast_symbol_added_to_favorites,
                        snackBarOnClickAction = SnackBarOnClickAction(
                            resId = R.string.shackbar_to_favourites,
                            navDirection = ForYouDirections.actionGlobalToWatchlist()
                        )
                    )
                )
                analyticsManager.logEvent(
                    AnalyticsManager.EventName.WATCHLIST_ADD_TO_FAV_SWIPE,
                    AnalyticsManager.ParamName.WATCHLIST_ITEM_NAME to item.title
                )
            })
    }

    /**
     * On success, shows a plain removal message and logs the remove event with the symbol title.
     */
    private suspend fun onDeleteFromFavoritesClicked(item: SymbolSearchItemModel) {
        interactor.deleteSymbolFromFavorites(item.title)
            .handleResponse(success = {
                showMessage(R.string.toast_symbol_removed_from_favorites)
                analyticsManager.logEvent(
                    AnalyticsManager.EventName.WATCHLIST_REMOVE_FAV_SWIPE,
                    AnalyticsManager.ParamName.WATCHLIST_ITEM_NAME to item.title
                )
            })
    }

    /** Opens the symbol's screen. */
    fun onSymbolClicked(item: SymbolSearchItemModel) {
        // The fields are passed by position, so their order must match the SymbolTradingModel
        // constructor.
        navigate(
            ForYouDirections.actionGlobalToTabSymbolFragment(
                SymbolTradingModel(
                    item.title, item.fullTitle, item.displayTitle, item.iconPath, item.categoryTitle,
                    item.digits, item.tradeStart, item.allowTrade, item.currency
                )
            )
        )
    }

    fun onSymbolToggleFavoritesClicked(symbolModel: SymbolSearchItemModel) {
        viewModelScope.launch {
            // A symbol counts as a favourite when a favourite's name equals its title; if
            // favourites are not loaded yet, the value is null and the symbol is added.
            if (_favoriteSymbols.value?.any { favoritesSymbol -> favoritesSymbol.name == symbolModel.title } == true) {
                onDeleteFromFavoritesClicked(symbolModel)
            } else {
                onAddToFavoritesClicked(symbolModel)
            }
            // Reloads after either call whatever its outcome, so the list follows the server
            // state.
            _favoriteSymbols.postValue(loadFavoriteSymbols())
        }
    }

    /**
     * The states searchListUiState can hold; HintList carries a string resource id for its title.
     */
    sealed class SearchListUiState {
        object Loading : SearchListUiState()
        object Error : SearchListUiState()
        object NoResults : SearchListUiState()
        object Empty : SearchListUiState()
        data class HintList(val titleString: Int, val list: List<String>?) : SearchListUiState()
        data class SymbolList(val list: List<SymbolSearchItemModel>) : SearchListUiState()
    }

}
