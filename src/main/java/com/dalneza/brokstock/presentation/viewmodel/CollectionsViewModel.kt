/*
 * Backs a screen of symbol collections, categories, recently viewed symbols, live quotes and promo
 * banners, exposing each as LiveData built on first access. Collections come from loadCollections,
 * driven by the two sources of the _collections mediator: a reload flag that asks for a full
 * reload, and a filter map whose changes refetch only the collections whose filter moved, with
 * _lastFilters holding the previous map between emissions. Categories reach the UI as three
 * LiveData values, the loaded pair plus loading and error flags, merged into one
 * CategoriesUIState. firstLoadingDone turns true only after both the first full collection load
 * and the promo banner load have finished. Scroll positions stored on the view model are logged as
 * analytics events when it is cleared.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.domain.entity.CollectionItemEntity
import com.dalneza.brokstock.domain.entity.QuoteEntity
import com.dalneza.brokstock.domain.entity.SymbolCategoryEntity
import com.dalneza.brokstock.domain.entity.SymbolRecentlyViewedEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionEntity
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionsEntity
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.domain.interactor.TradingInteractor
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.PromoManager
import com.dalneza.brokstock.presentation.RemoteConfig
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.AccountScreen
import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.CollectionModel
import com.dalneza.brokstock.presentation.model.OpenAccountFlow
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel
import com.dalneza.brokstock.presentation.model.SymbolRecentlyViewedModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.lazyLiveData
import com.dalneza.brokstock.utility.lazyLiveDataWithCallbacks
import com.dalneza.brokstock.utility.mapAsync
import com.dalneza.brokstock.utility.view.AccountCreateApi
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Nearly every LiveData below is created lazily, so nothing loads until something first reads it;
 * _bannersLoadingDone, _dataLoadingDone and firstLoadingDone are the exceptions and exist from
 * construction.
 */
class CollectionsViewModel(
    internal val interactor: WatchlistInteractor,
    internal val categoryMapper: Mapper<SymbolCategoryEntity, SymbolCategoryModel>,
    internal val collectionMapper: Mapper<CollectionEntity, CollectionModel>,
    private val symbolRecentlyViewedMapper: Mapper<SymbolRecentlyViewedEntity, SymbolRecentlyViewedModel>,
    internal val collectionItemMapper: Mapper<CollectionItemEntity, CollectionItemModel>,
    internal val clientManager: ClientManager,
    internal val tradingInteractor: TradingInteractor,
    internal val quoteModelMapper: Mapper<QuoteEntity, QuoteModel>,
    val collectionItemToWatchlistSymbolModelMapper: Mapper<CollectionItemModel, WatchlistSymbolModel>,
    val watchlistToTradingSymbolMapper: Mapper<WatchlistSymbolModel, SymbolTradingModel>,
    private val remoteConfig: RemoteConfig,
    internal val analyticsManager: AnalyticsManager,
    internal val promoManager: PromoManager,
    val accountCreateApi: AccountCreateApi,
    internal val clientInteractor: ClientInteractor,
) : BaseViewModel() {

    /**
     * Loading and Error both default to a list holding only PREDEFINED_CATEGORY and differ in
     * flagToAttach, which is true while loading and false on error.
     */
    sealed class CategoriesUIState {
        data class Data(
            val categories: Pair<List<SymbolCategoryModel>, List<SymbolCategoryModel>>
        ) : CategoriesUIState()

        data class Loading(
            val defaultCategories: List<SymbolCategoryModel> = listOf(PREDEFINED_CATEGORY),
            val flagToAttach: Boolean = true
        ) : CategoriesUIState()

        data class Error(
            val defaultCategories: List<SymbolCategoryModel> = listOf(PREDEFINED_CATEGORY),
            val flagToAttach: Boolean = false
        ) : CategoriesUIState()
    }

    sealed class SymbolsRecentlyViewedUIState {
        data class Data(
            val recentlyViewedSymbols: List<SymbolRecentlyViewedModel>
        ) : SymbolsRecentlyViewedUIState()

        object Error : SymbolsRecentlyViewedUIState()
        object Loading : SymbolsRecentlyViewedUIState()
    }

    companion object {
        /**
         * Fixed placeholder category with id -1, shared as the default list by the Loading and
         * Error states.
         */
        internal val PREDEFINED_CATEGORY = SymbolCategoryModel(-1, "", null)
    }

    val _reloadCollections by lazy {
        // Starts true, so the first observer of _collections triggers a full load; only a true
        // value reloads, and false is ignored.
        MutableLiveData<Boolean>(true)
    }

    val _isLoading by lazy {
        // Set true at the start of a full collections load and posted false when it ends, whether
        // or not the request succeeded.
        MutableLiveData(true)
    }

    val openScreen by lazy {
        MutableLiveData<SymbolTradingModel>()
    }

    val _isCollectionLoading by lazy {
        // Holds the id of a collection being refetched after a filter change, with true before its
        // request and false after; it is posted back to null once every changed collection has
        // been handled.
        MutableLiveData<Pair<Long, Boolean>?>()
    }

    @Suppress("PrivatePropertyName")
    val _collectionFilters by lazy {
        // Maps a collection id to its filter id, where null means no filter; in loadCollections an
        // absent key compares equal to a null value. It starts as an empty map rather than null,
        // so the first emission has a map to copy.
        MutableLiveData<MutableMap<Long, Int?>>().apply {
            value = mutableMapOf()
        }
    }

    /**
     * Runs getCategories on first access and routes its loading and error signals into the two
     * flags below; the loaded pair is the third source of categoriesUIState.
     */
    @Suppress("PrivatePropertyName")
    internal val _categories by lazyLiveDataWithCallbacks(
        initialValue = null,
        block = { getCategories() },
        onLoading = { _categoriesLoading.value = it },
        onError = { _categoriesError.value = it }
    )

    @Suppress("PrivatePropertyName")
    internal val _categoriesLoading by lazy {
        MutableLiveData(false)
    }
    internal val _categoriesError by lazy {
        MutableLiveData(false)
    }

    val categoriesUIState: LiveData<CategoriesUIState> by lazy {
        // Adds the loading flag, the error flag and the loaded categories as sources, each with
        // its own observer built from the mediator and this view model.
        MediatorLiveData<CategoriesUIState>().apply {
            addSource(_categoriesLoading, CategoriesLoadingObserver(this, this@CollectionsViewModel))
            addSource(_categoriesError, CategoriesErrorObserver(this, this@CollectionsViewModel))
            addSource(_categories, CategoriesDataObserver(this, this@CollectionsViewModel))
        }
    }

    /**
     * Error wins over loading, so isError true gives Error even while isLoading is true. With
     * isError not true and isLoading false or null, the result is Data, and a null categories pair
     * becomes two empty lists; for example (false, null, null) gives Data(empty, empty).
     */
    internal fun compileCategoriesUIState(
        isLoading: Boolean?,
        isError: Boolean?,
        categories: Pair<List<SymbolCategoryModel>, List<SymbolCategoryModel>>?
    ): CategoriesUIState = when {
        isError == true -> CategoriesUIState.Error()
        isLoading == true && isError != true -> CategoriesUIState.Loading()
        isLoading != true && isError != true ->
            CategoriesUIState.Data(categories ?: Pair(emptyList(), emptyList()))
        else -> CategoriesUIState.Error()
    }

    /**
     * Returns two empty lists unless the response succeeds and GetCategoriesMapLambda leaves a
     * non-null pair in the reference it is given. A failed response also sets the error flag, so
     * the caller gets empty lists alongside the error.
     */
    private suspend fun getCategories(): Pair<List<SymbolCategoryModel>, List<SymbolCategoryModel>> {
        var categoriesLoaded: Pair<List<SymbolCategoryModel>, List<SymbolCategoryModel>> =
            Pair(emptyList(), emptyList())
        val response = interactor.getCategories()
        if (response is NetworkResponse.Success) {
            val result = Ref.ObjectRef<Pair<List<SymbolCategoryModel>, List<SymbolCategoryModel>>?>()
            GetCategoriesMapLambda(this, result)(response.body)
            categoriesLoaded = result.element ?: categoriesLoaded
        } else {
            _categoriesError.value = true
        }
        return categoriesLoaded
    }

    internal val _watchSymbols by lazy {
        MutableLiveData<List<String>>()
    }

    // Each new set of visible symbols swaps the quote source to one for those symbols, so quotes
    // of an earlier set are never shown against new symbols.
    val _quotes: LiveData<QuoteModel> by lazy {
        // The symbol list is spread into the vararg of quotesFlow, and each quote entity is mapped
        // to a QuoteModel before the flow becomes LiveData.
        Transformations.switchMap(_watchSymbols) { symbols ->
            tradingInteractor.quotesFlow(*symbols.toTypedArray()).map(quoteModelMapper::map).asLiveData()
        }
    }

    @Suppress("PrivatePropertyName")
    val _collections: MediatorLiveData<List<CollectionModel>> by lazy {
        MediatorLiveData<List<CollectionModel>>().apply {
            // A full reload: previous filters are passed as null, but the current filter map is
            // still used, so each collection is fetched with its filter. Any failure, including an
            // exception thrown by the load, sets the list to null.
            addSource(_reloadCollections) { flag ->
                if (flag) {
                    viewModelScope.launch {
                        runCatching {
                            value = loadCollections(_collectionFilters.value, null)
                        }.onFailure {
                            value = null
                        }
                    }
                }
            }
            // Both sources hold a value from the start, so when the mediator is first observed
            // each one fires. The first filter emission is also a full load, because _lastFilters
            // is still null.
            addSource(_collectionFilters) { filters ->
                val previousFilters = _lastFilters
                // A copy: the fragment changes the stored map in place, so the previous filters
                // stay what they were before the touch.
                _lastFilters = filters.toMap()
                viewModelScope.launch {
                    runCatching {
                        value = loadCollections(filters, previousFilters)
                    }.onFailure {
                        value = null
                    }
                }
            }
        }
    }

    val account by lazy {
        // Read from clientManager once, on first access, and kept for the view model's life.
        clientManager.primaryAccount
    }

    /**
     * The remote config flag is read once; later config changes don't reach this LiveData unless
     * it is set again.
     */
    val _giftBannerVisible by lazy { MutableLiveData(remoteConfig.isGiftBannerEnabled()) }
    val promoBanners by lazy { promoManager.banners }
    val isPromoBannersListLoading by lazy { promoManager.isBannersLoading }

    /**
     * Latches: it becomes true the first time banner loading reports false, and nothing here sets
     * it back to false.
     */
    @Suppress("PrivatePropertyName")
    internal val _bannersLoadingDone: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(promoManager.isBannersLoading) {
                if (it == false) {
                    value = true
                }
            }
        }

    /**
     * Set true only by the first successful full collections load in loadCollections.
     */
    @Suppress("PrivatePropertyName")
    internal val _dataLoadingDone: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Recomputed from whichever source changed. For example, if banners finish first the result is
     * false while data is pending, and it becomes true once the data flag turns true.
     */
    val firstLoadingDone = MediatorLiveData<Boolean>().apply {
        addSource(_bannersLoadingDone) {
            value = it && _dataLoadingDone.value == true
        }
        addSource(_dataLoadingDone) {
            value = it && _bannersLoadingDone.value == true
        }
    }

    /**
     * Starts as Loading and is filled from loadRecentlyViewedSymbols on first access.
     */
    internal val _recentlyViewedSymbolsUIState by lazyLiveData<SymbolsRecentlyViewedUIState>(
        SymbolsRecentlyViewedUIState.Loading
    ) { loadRecentlyViewedSymbols() }

    /**
     * Copy of the filter map from the previous _collectionFilters emission; it stays null until
     * the first emission, which makes that emission a full load.
     */
    internal var _lastFilters: Map<Long, Int?>? = null

    /**
     * Returns the list to show, or null when the full collections request yields nothing.
     */
    internal suspend fun loadCollections(
        filters: Map<Long, Int?>?,
        previousFilters: Map<Long, Int?>?
    ): List<CollectionModel>? {
        // A non-null open account flow triggers navigation to account creation, but loading goes
        // on either way.
        val openAccountFlow: OpenAccountFlow? = clientManager.getOpenAccountFlow(true)
        if (openAccountFlow != null) {
            navigate(
                ForYouDirections.actionGlobalToOpenAccount(AccountScreen.ACCOUNT_CREATION)
                    .setFlow(openAccountFlow.name)
            )
        }
        // A null previous map (the first emission, or a reload) means a full reload. Otherwise
        // only collections whose filter value changed are fetched again.
        if (previousFilters != null) {
            // Reload only the already shown collections whose filter has changed
            val oldValue = _collections.value ?: emptyList()
            // Collections are handled one at a time in list order, because each onEach step
            // suspends on its request before the next element is emitted. For example, previous
            // {5: null} and current {5: 2, 7: null}: collection 5 is refetched with filter 2, and
            // collection 7 is skipped because both lookups give null.
            oldValue
                .asFlow()
                .filter {
                    filters?.get(it.id) != previousFilters[it.id]
                }
                .map { collection ->
                    Pair(collection, filters?.get(collection.id))
                }
                .onEach { (collection, filterId) ->
                    _isCollectionLoading.value = Pair(collection.id, true)
                    // The filter id goes out as the request's filter. On a failed response the
                    // collection keeps its old items.
                    handleResponse(interactor.getSymbolCollection(collection.id, filterId))?.let {
                        // The model is changed in place, so the returned list is the same instance
                        // _collections already holds. A successful but empty response sets items
                        // to null.
                        collection.items = it.firstOrNull()
                            ?.instruments?.map(collectionItemMapper::map)
                    }
                    _isCollectionLoading.value = Pair(collection.id, false)
                }
                .onCompletion {
                    // Runs after the last changed collection and also when collection ends with an
                    // exception.
                    _isCollectionLoading.postValue(null)
                }
                .collect()
            // A partial result is returned only when a list already exists; with no list yet, the
            // code falls through to a full load.
            _collections.value?.let { return it }
        }
        _isLoading.value = true
        // A null result from handleResponse ends the load: loading is cleared and null is
        // returned, which empties _collections.
        val result: CollectionsEntity? = handleResponse(interactor.getSymbolCollections())
        if (result == null) {
            _isLoading.postValue(false)
            return null
        }
        // Each collection entity is mapped, then its items are fetched with that collection's
        // current filter; when the fetch yields null, items stay as the mapper set them.
        val collections = result.collections.mapAsync { collection ->
            collectionMapper.map(collection).also { model ->
                handleResponse(interactor.getSymbolCollection(model.id, filters?.get(model.id)))?.let {
                    model.items = it.firstOrNull()
                        ?.instruments?.map(collectionItemMapper::map)
                }
            }
        }
        // Marks the first full load as done, which together with the banner flag completes
        // firstLoadingDone; later loads leave it unchanged.
        if (_dataLoadingDone.value != true) _dataLoadingDone.value = true
        _isLoading.postValue(false)
        return collections
    }

    fun updateRecentlyLoadedSymbols() {
        // Launched in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { UpdateRecentlyLoadedSymbolsLambda(this@CollectionsViewModel)() }
    }

    fun loadPromoBanners() {
        // Same scope as above, so banner loading stops with the view model.
        viewModelScope.launch { LoadPromoBannersLambda(this@CollectionsViewModel)() }
    }

    fun bannerClicked() {
        // Passes a BannerClickedNavigationLambda built with this view model as the
        // willStartOnScreen argument of goNextStep.
        accountCreateApi.goNextStep(willStartOnScreen = BannerClickedNavigationLambda(this))
    }

    /**
     * Sets Loading first, so a repeated call shows loading again. Any non-success response gives
     * Error, and a success maps each entity into Data, which may hold an empty list.
     */
    internal suspend fun loadRecentlyViewedSymbols(): SymbolsRecentlyViewedUIState {
        _recentlyViewedSymbolsUIState.value = SymbolsRecentlyViewedUIState.Loading
        val symbolsRecentlyViewedResponse = tradingInteractor.getSymbolsRecentlyViewed()

        val recentlyViewedSymbolsEntity =
            if (symbolsRecentlyViewedResponse is NetworkResponse.Success) {
                symbolsRecentlyViewedResponse.body
            } else {
                null
            }

        val recentlyViewedSymbolsModel =
            recentlyViewedSymbolsEntity?.map(symbolRecentlyViewedMapper::map)

        return if (recentlyViewedSymbolsModel != null) SymbolsRecentlyViewedUIState.Data(
            recentlyViewedSymbolsModel
        )
        else SymbolsRecentlyViewedUIState.Error
    }

    /**
     * Not changed within this class; 0 counts as nothing recorded, so onCleared logs only positive
     * ids.
     */
    var lowestVisibleCollectionId: Long = 0
    var latestScrolledCollectionId: Long = 0

    override fun onCleared() {
        super.onCleared()
        val name = AnalyticsManager.ParamName.COLLECTION_ID
        // Each id is sent as a string under the collection id parameter, one event per non-zero
        // field.
        if (lowestVisibleCollectionId > 0) {
            analyticsManager.logEvent(
                AnalyticsManager.EventName.COLLECTIONS_SCROLL_FEATURED_LIST,
                name to lowestVisibleCollectionId.toString()
            )
        }
        if (latestScrolledCollectionId > 0) {
            analyticsManager.logEvent(
                AnalyticsManager.EventName.COLLECTIONS_SCROLL_FEATURED,
                name to latestScrolledCollectionId.toString()
            )
        }
    }
}
