/*
 * Shows a collection's instruments as watchlist symbols, reloading them whenever the collection or
 * the selected filter id changes. It also streams live quotes for the symbols on screen and adds
 * or removes favorites. `_items` watches `_selectedFilterId` and `_collection`, and both must hold
 * a value before any load starts. Each new trigger cancels the previous load, so only the latest
 * result is posted. `toggleToFavorites` relies on `_favoriteSymbols` to choose between adding and
 * removing, then reloads that list.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.CollectionItemEntity
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.CollectionModel
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SnackBarOnClickAction
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import com.dalneza.brokstock.ForYouDirections

class CollectionWatchListViewModel(
    val interactor: WatchlistInteractor,
    val collectionItemMapper: Mapper<CollectionItemEntity, CollectionItemModel>,
    private val tradingInteractor: TradingInteractor,
    private val quoteModelMapper: Mapper<QuoteEntity, QuoteModel>,
    private val watchListSymbolMapper: Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>,
    val itemMapper: Mapper<CollectionItemModel, WatchlistSymbolModel>,
    private val watchlistToTradingSymbolMapper: Mapper<WatchlistSymbolModel, SymbolTradingModel>,
    val analyticsManager: AnalyticsManager,
    private val clientManager: ClientManager
) : BaseViewModel() {

    /**
     * Supplies the collection id for loads; setting it reloads items only once `_selectedFilterId`
     * already has a value.
     */
    val _collection by lazy { MutableLiveData<CollectionModel>() }

    /**
     * Holds the load started by `_items` so the next trigger can cancel it; jobs launched by
     * `RefreshItemsLambda` are not stored here and are never cancelled.
     */
    private var loadItemsJob: Job? = null

    // Reloads the items whenever the collection or the selected filter changes
    val _items by lazy {
        MediatorLiveData<List<WatchlistSymbolModel>?>().apply {
            // If a filter arrives before any collection, nothing loads; e.g. filter 2 set first
            // waits until `_collection` is set, and that source then loads with 2.
            addSource(_selectedFilterId) { selectedId ->
                _collection.value?.let { collection ->
                    loadItemsJob?.cancel()
                    // Cancelling before relaunching stops an older, slower response from
                    // overwriting the newer filter's list.
                    loadItemsJob = viewModelScope.launch {
                        val items = loadItems(collection.id, selectedId)
                        postValue(items)
                    }
                }
            }
            addSource(_collection) { collection ->
                _selectedFilterId.value?.let { selectedId ->
                    loadItemsJob?.cancel()
                    loadItemsJob = viewModelScope.launch {
                        val items = loadItems(collection.id, selectedId)
                        postValue(items)
                    }
                }
            }
        }
    }
    val _selectedFilterId by lazy { MutableLiveData<Int>() }
    val _isLoading by lazy { MutableLiveData<Boolean>(false) }

    /**
     * Cached favorites that `toggleToFavorites` checks by name to choose add or remove.
     */
    private val _favoriteSymbols by lazyLiveData {
        loadFavoriteSymbols()
    }

    /**
     * Symbols currently visible; each new list replaces the quote subscription.
     */
    val _visibleSymbols by lazy {
        MutableLiveData<List<String>>()
    }

    val _quotes by lazy {
        // `switchMap` drops the previous flow's LiveData whenever a new symbol list arrives, so
        // quotes are collected only for the latest list.
        _visibleSymbols.switchMap { symbols ->
            tradingInteractor
                .quotesFlow(*symbols.toTypedArray())
                .map {
                    quoteModelMapper.map(it)
                }
                .onEach {
                    Timber.tag("quote_processed").d(it.toString())
                }
                .asLiveData()
        }
    }

    private suspend fun loadFavoriteSymbols(): List<WatchlistSymbolModel> {
        val response = interactor.getFavoriteSymbols()
        // Yields an empty list both when `handleResponse` returns null and when the response has
        // no symbols.
        val list = handleResponse(response)?.symbols
            ?: return emptyList()
        return list.map { watchListSymbolMapper.map(it) }
    }

    /**
     * Only the first entry of the returned list is used, and its instruments pass through two
     * mappers: entity to collection item, then collection item to watchlist symbol. The result is
     * empty if the list is empty, the first entry has no instruments, or the lambda never sets a
     * result.
     */
    suspend fun loadItems(collectionId: Long, selectedId: Int) : List<WatchlistSymbolModel> {
            var result : List<WatchlistSymbolModel>? = null
            // The flag is raised before the request and cleared after the response is handled,
            // whether or not a list came back.
            _isLoading.value = true
            val response = interactor.getSymbolCollection(collectionId, selectedId)
            handleResponse(response) { list ->
                result = list.firstOrNull()?.instruments?.map {
                    collectionItemMapper.map(it)
                }?.map {
                    itemMapper.map(it)
                }
            }
            _isLoading.postValue(false)
            return result ?: emptyList()
    }

    /** Loads the items of [collection] for the filter [filterId] again. */
    fun refreshItems(collection: CollectionModel, filterId: Int) = RefreshItemsLambda(this)(collection, filterId)

    /** Opens the symbol's screen. */
    fun itemClick(symbol: WatchlistSymbolModel) {
        navigate(ForYouDirections.actionGlobalToTabSymbolFragment(watchlistToTradingSymbolMapper.map(symbol)))
    }

    fun toggleToFavorites(symbol: WatchlistSymbolModel) {
        viewModelScope.launch {
            // If favorites have not loaded yet (null), the symbol is treated as not a favorite and
            // the add path runs.
            val favorites = _favoriteSymbols.value
            if (favorites != null && favorites.any { it.name == symbol.name }) {
                interactor.deleteSymbolFromFavorites(symbol.name).run {
                    handleResponse(this) {
                        showMessage(R.string.toast_symbol_removed_from_favorites)
                    }
                }
            } else {
                interactor.addSymbolToFavorites(symbol.name).run {
                    handleResponse(this) {
                        // Unlike the removal message, this message carries a snackbar action that
                        // opens the watchlist.
                        _messageData
                            .postValue(
                                MessageData(
                                    R.string.toast_symbol_added_to_favorites,
                                    snackBarOnClickAction = SnackBarOnClickAction(
                                        R.string.shackbar_to_favourites,
                                        ForYouDirections.actionGlobalToWatchlist()
                                    )
                                )
                            )
                    }
                }
            }
            // Runs after either branch, whatever the response, so the next toggle checks against
            // freshly loaded favorites.
            _favoriteSymbols.postValue(loadFavoriteSymbols())
        }
    }
}
