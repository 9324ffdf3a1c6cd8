/*
 * Backs one watchlist screen with LiveData that are all built lazily, so their sources are wired
 * only on first access. The selected category id and the sorting type meet in a private
 * MediatorLiveData of load parameters. _symbols switch-maps those parameters to a paged, cached
 * symbol source chosen by the category id. The loading, error, subcategory and selected-id values
 * fold into one CategoriesUIState. A successful removal from favorites publishes the new flag,
 * reports the changes gathered so far to dataListener when one is set, shows a message and logs an
 * analytics event.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.SingleLiveEvent
import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.SymbolCategoryEntity
import com.dalneza.brokstock.domain.entity.SymbolsSortingType
import com.dalneza.brokstock.domain.entity.WatchlistSymbolEntity
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel
import com.dalneza.brokstock.presentation.model.SymbolSubCategoryModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.presentation.resultListener.SymbolChangeFavoriteStateListener
import com.dalneza.brokstock.presentation.resultListener.SymbolSortingTypesListener
import com.dalneza.brokstock.utility.Mapper

import kotlinx.coroutines.launch

/**
 * The symbol list of one watchlist: favorites (category id -1), popular (0) or a category, paged
 * and sorted, with its subcategories, live quotes for the rows on screen and favorite toggling.
 */
class WatchlistViewModel(
    val interactor: WatchlistInteractor,
    val tradingInteractor: TradingInteractor,
    val categoryMapper: Mapper<SymbolCategoryEntity, SymbolCategoryModel>,
    val watchlistSymbolMapper: Mapper<WatchlistSymbolEntity, WatchlistSymbolModel>,
    val quoteModelMapper: Mapper<QuoteEntity, QuoteModel>,
    private val watchlistToTradingSymbolMapper: Mapper<WatchlistSymbolModel, SymbolTradingModel>,
    val analyticsManager: AnalyticsManager,
    private val clientManager: ClientManager
) : FlowViewModel<TradingSharedViewModel>() {

    /**
     * What the category strip shows; compileCategoriesUIState picks Error over Loading over Data.
     */
    sealed class CategoriesUIState {
        object Loading : CategoriesUIState()
        object Error : CategoriesUIState()
        /**
         * Data always carries a list, which is empty when no subcategories are stored, and a
         * selected id, which may be null.
         */
        data class Data(val categories: List<SymbolSubCategoryModel>, val selectedId: Long?) : CategoriesUIState()
    }

    companion object {
        /**
         * Initial value of sortingTypes, and the fallback whenever the load parameters carry no
         * sorting type.
         */
        val defaultSortingTypes = SymbolsSortingType.ALPHABETICALLY_ASCENDING
    }

    /**
     * Feeds both categoriesUIState and the load parameters; where the load parameters are built,
     * null is read as -1, the favorites list.
     */
    val _selectedCategoryId by lazy { MutableLiveData<Long?>() }
    val _subCategories by lazy { MutableLiveData<List<SymbolSubCategoryModel>?>() }
    /**
     * The loading and error flags both start false, so the state is built as Data until one of
     * them is set true.
     */
    val _subCategoriesLoading by lazy { MutableLiveData<Boolean?>(false) }
    val _categoriesError by lazy { MutableLiveData<Boolean?>(false) }

    /** Toolbar title: the category name, else the category id picks a fixed title. */
    val categoriesTitle by lazy { MutableLiveData<Pair<String?, Long?>>() }

    /**
     * The mediator is declared with a nullable element type but exposed as
     * LiveData<CategoriesUIState>, hence the cast; compileCategoriesUIState never returns null.
     */
    @Suppress("UNCHECKED_CAST")
    val categoriesUIState: LiveData<CategoriesUIState> by lazy {
        MediatorLiveData<CategoriesUIState?>().apply {
            // Every source triggers a full rebuild from the stored values, with the incoming value
            // in its own slot. updateValue skips a result equal to the current state, and Data
            // compares by content, so repeating the same Data does not notify observers.
            addSource(_subCategoriesLoading) {
                updateValue(compileCategoriesUIState(it, _categoriesError.value, _subCategories.value, _selectedCategoryId.value))
            }
            addSource(_categoriesError, CategoriesErrorObserver(this, this@WatchlistViewModel))
            addSource(_subCategories) {
                updateValue(compileCategoriesUIState(_subCategoriesLoading.value, _categoriesError.value, it, _selectedCategoryId.value))
            }
            addSource(_selectedCategoryId, SelectedCategoryIdObserver(this, this@WatchlistViewModel))
        } as LiveData<CategoriesUIState>
    }

    /**
     * Error beats loading. loading = true with error = true gives Error; loading = true with error
     * = false gives Loading; null flags with categories = null give Data(emptyList(), selectedId).
     */
    fun compileCategoriesUIState(
        loading: Boolean?,
        error: Boolean?,
        categories: List<SymbolSubCategoryModel>?,
        selectedId: Long?
    ): CategoriesUIState = when {
        error == true -> CategoriesUIState.Error
        loading == true -> CategoriesUIState.Loading
        else -> CategoriesUIState.Data(categories ?: emptyList(), selectedId)
    }

    /**
     * It has an initial value, so the sorting source of loadParameters fires when first observed
     * and the first load starts with no user action.
     */
    val sortingTypes by lazy { MutableLiveData<SymbolsSortingType>(defaultSortingTypes) }

    /**
     * Assigns value directly, so the sorting picker must call it on the main thread.
     */
    val sortingTypesListener = SymbolSortingTypesListener { sortingTypes.value = it }

    /** true reloads the list with the current category and sorting. */
    val pagingDataUpdater by lazy { MutableLiveData<Boolean>() }

    /** true: the list on screen no longer matches the parameters and is cleared. */
    val pagingDataSetEmptyEvent by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Pair of category id and sorting type that drives _symbols. The sorting source goes through
     * updateValue, so choosing the current sorting again gives an equal Pair and no reload. The
     * pagingDataUpdater source sets value directly, so true forces a reload with unchanged
     * parameters, while false is ignored.
     */
    private val loadParameters by lazy {
        MediatorLiveData<Pair<Long?, SymbolsSortingType?>?>().apply {
            addSource(_selectedCategoryId, SelectedCategoryIdPairObserver(this, this@WatchlistViewModel))
            addSource(sortingTypes) {
                updateValue(Pair(_selectedCategoryId.value ?: -1L, it))
            }
            addSource(pagingDataUpdater) {
                if (it) value = Pair(_selectedCategoryId.value ?: -1L, sortingTypes.value ?: defaultSortingTypes)
            }
        }
    }

    /**
     * Each new parameter pair first raises pagingDataSetEmptyEvent so the screen drops the old
     * rows, then builds a new source. cachedIn keeps the paged data in viewModelScope, so a new
     * observer gets the cached pages instead of a fresh load.
     */
    val _symbols: LiveData<PagingData<WatchlistSymbolModel>> by lazy {
        loadParameters.switchMap { parameters ->
            pagingDataSetEmptyEvent.value = true
            val sortedBy = parameters?.second ?: defaultSortingTypes
            // A null pair or null id means favorites, so (null, null) loads favorites sorted
            // ALPHABETICALLY_ASCENDING. Id 0 loads popular symbols, and any other id loads that
            // category.
            val source = when (val categoryId = parameters?.first ?: -1L) {
                -1L -> interactor.getPagedFavoriteSymbols(sortedBy)
                0L -> interactor.getPopularSymbols(sortedBy)
                else -> interactor.getSymbols(categoryId, sortedBy)
            }
            MappedWatchlistSymbols(source, this)
                .cachedIn(viewModelScope)
                .asLiveData(viewModelScope.coroutineContext)
        }
    }

    /** Names of the rows on screen; quotes are followed for these only. */
    val _visibleSymbols by lazy { MutableLiveData<List<String>>() }

    /**
     * Built on first access by a QuotesInitializer that holds this view model and serves as the
     * lazy initializer.
     */
    val _quotes: LiveData<QuoteModel> by lazy(QuotesInitializer(this))

    /** Name to new favorite flag of the symbols whose flag changed. */
    val symbolsNameChangeFavoriteState by lazy { MutableLiveData<Map<String, Boolean>>() }

    /** Name to the flag before the change, of every symbol changed here; given to [dataListener]. */
    val symbolsChangedList = HashMap<String, Boolean>()

    /** Told of the changes made here, by the screen that opened this one. */
    var dataListener: SymbolChangeFavoriteStateListener? = null

    /** Given to the screens opened from here, to report their favorite changes back. */
    val changeListener: SymbolChangeFavoriteStateListener = SymbolClickedFavoriteStateListener(this)

    /**
     * Logs the click with the symbol name, then navigates to the symbol tab with the symbol mapped
     * to a trading model.
     */
    fun onSymbolClicked(symbol: WatchlistSymbolModel) {
        analyticsManager.logEvent(
            AnalyticsManager.EventName.WATCHLIST_ITEM_CLICK,
            Pair(AnalyticsManager.ParamName.WATCHLIST_ITEM_NAME, symbol.name)
        )
        navigate(ForYouDirections.actionGlobalToTabSymbolFragment(watchlistToTradingSymbolMapper.map(symbol)))
    }

    fun onToggleToFavoritesClicked(symbol: WatchlistSymbolModel) {
        viewModelScope.launch(block = ToggleToFavoritesBlock(this, symbol))
    }

    suspend fun onAddToFavoritesClicked(symbol: WatchlistSymbolModel) {
        // Only the success path is handled here, by AddToFavoritesAction with this view model and
        // the symbol.
        interactor.addSymbolToFavorites(symbol.name).handleResponse(onSuccess = AddToFavoritesAction(this, symbol))
    }

    suspend fun onDeleteFromFavoritesClicked(symbol: WatchlistSymbolModel) {
        // The block runs only as the success handler. The published map holds the new flag, so
        // removing a favorite (isFavorite = true) publishes name to false.
        interactor.deleteSymbolFromFavorites(symbol.name).handleResponse(onSuccess = {
            symbolsNameChangeFavoriteState.value = mapOf(symbol.name to !symbol.isFavorite)
            dataListener?.let {
                // Records the flag from before the change, and a later change of the same name
                // replaces its entry. The listener always gets the whole map so far: removing A
                // and then B passes {A=true, B=true}.
                symbolsChangedList[symbol.name] = symbol.isFavorite
                it.invoke(symbolsChangedList)
            }
            showMessage(R.string.toast_symbol_removed_from_favorites)
            analyticsManager.logEvent(
                AnalyticsManager.EventName.WATCHLIST_REMOVE_FAV_SWIPE,
                Pair(AnalyticsManager.ParamName.WATCHLIST_ITEM_NAME, symbol.name)
            )
        })
    }

    /**
     * Registered as the _categoriesError source of categoriesUIState; it holds the mediator it
     * writes to and the view model it reads from.
     */
    private class CategoriesErrorObserver(
        private val mediatorLiveData: MediatorLiveData<WatchlistViewModel.CategoriesUIState?>,
        private val viewModel: WatchlistViewModel
    ) : Observer<Boolean?> {
        /**
         * Same rebuild as the other category observers, with the incoming error flag replacing the
         * stored error value.
         */
        override fun onChanged(t: Boolean?) {
            mediatorLiveData.updateValue(
                viewModel.compileCategoriesUIState(
                    viewModel._subCategoriesLoading.value,
                    t,
                    viewModel._subCategories.value,
                    viewModel._selectedCategoryId.value
                )
            )
        }
    }
}
