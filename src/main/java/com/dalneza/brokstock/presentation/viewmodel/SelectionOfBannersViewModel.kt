/*
 * Loads one symbol collection, chosen by the id and filter in the fragment arguments, and
 * publishes it through _data as a flat list of rows: a title row followed by one row per
 * instrument. Each instrument row carries two callbacks. One opens the symbol screen. The other
 * adds or removes the symbol from favorites through the interactor. A single isFavoriteProgress
 * flag, shared by every row, ignores further toggles until the current request finishes; on
 * success the matching rows are flipped and the list is republished. monoBannerFragmentArgs should
 * be set before _data is first read, because that read starts the load.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.symbol.collections.CollectionListEntity
import com.dalneza.brokstock.domain.interactor.WatchlistInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.fragment.SelectionOfBannersFragmentArgs
import com.dalneza.brokstock.presentation.fragment.SelectionOfBannersFragmentDirections
import com.dalneza.brokstock.presentation.model.BannerItemModel
import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.CollectionListModel
import com.dalneza.brokstock.presentation.model.CollectionsTargetModel
import com.dalneza.brokstock.presentation.model.MessageData
import com.dalneza.brokstock.presentation.model.SnackBarOnClickAction
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.universalitems.BannerTitleItemAdapter
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.launch

class SelectionOfBannersViewModel(
    private val interactor: WatchlistInteractor,
    private val collectionListModelMapper: Mapper<CollectionListEntity, CollectionListModel>,
    private val analyticsManager: AnalyticsManager,
    private val clientManager: ClientManager,
    private val collectionItemModelToSymbolTradingModelMapper: Mapper<CollectionItemModel, SymbolTradingModel>
) : BaseViewModel() {

    /**
     * Read only inside loadData; if it has no value when the load runs, the id falls back to 0 and
     * the filter to null.
     */
    val monoBannerFragmentArgs: MutableLiveData<SelectionOfBannersFragmentArgs> by lazy {
        MutableLiveData<SelectionOfBannersFragmentArgs>()
    }

    // Loading starts on first access to the data.
    val _data: MutableLiveData<UiState> by lazy {
        // The load runs in a coroutine, and its result is written to _data.value from there when
        // the response arrives.
        loadData()
        MutableLiveData<UiState>(UiState.Loading)
    }

    /**
     * One guard for all rows: the toggle callback sets it, and both favorite handlers clear it.
     */
    private var isFavoriteProgress = false

    val _titleState by lazy {
        MutableLiveData<UiState>(UiState.Loading)
    }

    fun loadData() {
        viewModelScope.launch {
            val id = monoBannerFragmentArgs.value?.model?.id ?: 0L
            val filter = monoBannerFragmentArgs.value?.model?.selectedFilter
            interactor.getSymbolCollection(
                id,
                filter
            ).handleResponse()?.map(collectionListModelMapper::map)?.let {
                // Collections with 3 and 2 instruments flatten to 2 + 3 + 2 = 7 rows, each title
                // row ahead of its instruments; a null position marks a full list rather than one
                // changed row.
                _data.value = UiState.Data(it.flatMap {
                    val titleItem = UniversalListAdapter.ListAdapterClass(
                        BannerTitleItemAdapter(it.title, it.description),
                        R.layout.layout_rv_banner_item_title
                    )
                    val data = it.instruments.map { content ->
                        val onFavoriteIcon = { collectionItemModel: CollectionItemModel ->
                            navigate(
                                SelectionOfBannersFragmentDirections.actionGlobalToTabSymbolFragment(
                                    collectionItemModelToSymbolTradingModelMapper.map(
                                        collectionItemModel
                                    )
                                )
                            )
                        }
                        // The old flag is read before the launch: true deletes and false adds. A
                        // tap while a request is pending is dropped, not queued.
                        val setIsFavorite =
                            { collectionItemModel: CollectionItemModel ->
                                val oldValue = collectionItemModel.isFavorite
                                if (!isFavoriteProgress) {
                                    isFavoriteProgress = true
                                    viewModelScope.launch {
                                        when (oldValue) {
                                            true -> onDeleteFromFavoritesClicked(collectionItemModel)
                                            else -> onAddToFavoritesClicked(collectionItemModel)
                                        }
                                    }
                                }
                            }
                        UniversalListAdapter.ListAdapterClass(
                            BannerItemModel(
                                content,
                                onFavoriteIcon,
                                setIsFavorite
                            ),
                            R.layout.layout_rv_banner_item
                        )
                    }

                    listOf(titleItem) + data
                }, null)
            }
        }
    }

    /**
     * The flag is cleared in both handlers, so the next toggle is not blocked. On success the row
     * is updated and a message is posted whose snackbar action opens the watchlist.
     */
    suspend fun onAddToFavoritesClicked(symbolModel: CollectionItemModel) {
        interactor.addSymbolToFavorites(symbolModel.title).handleResponse(
            finallyHandler = {
                isFavoriteProgress = false
            },
            successHandler = {
                isFavoriteProgress = false
                updateFavorite(symbolModel.title)
                _messageData.postValue(
                    MessageData(
                        R.string.toast_symbol_added_to_favorites,
                        snackBarOnClickAction = SnackBarOnClickAction(
                            R.string.shackbar_to_favourites,
                            SelectionOfBannersFragmentDirections.actionGlobalToWatchlist()
                        )
                    )
                )
            }
        )
    }

    /**
     * Mirrors the add path, but the success message has no snackbar action.
     */
    suspend fun onDeleteFromFavoritesClicked(symbolModel: CollectionItemModel) {
        interactor.deleteSymbolFromFavorites(symbolModel.title).handleResponse(
            finallyHandler = {
                isFavoriteProgress = false
            },
            successHandler = {
                isFavoriteProgress = false
                updateFavorite(symbolModel.title)
                showMessage(R.string.toast_symbol_removed_from_favorites)
            }
        )
    }

    // Flips the favorite flag of every banner item with the given title and republishes the list.
    private fun updateFavorite(title: String?) {
        // Only acts while the list is shown; a success that arrives during Loading changes no row.
        if (_data.value is UiState.Data) {
            val data = (_data.value as UiState.Data).data
            data?.forEachIndexed { index, item ->
                val universalData = item.universalData
                if (universalData is BannerItemModel && universalData.model.title == title) {
                    // The model is changed in place inside the same list, and a new Data wraps it
                    // for each match. If rows 2 and 5 share the title, both flip and _data is set
                    // twice, the last time with position 5.
                    universalData.model.isFavorite = !universalData.model.isFavorite
                    _data.value = UiState.Data(data, index)
                }
            }
        }
    }

    /**
     * This view model emits only Loading and Data; Title's header fields are never produced here.
     */
    sealed class UiState {

        object Loading : UiState()

        data class Data(
            val data: List<UniversalListAdapter.ListAdapterClass>?,
            val position: Int?
        ) : UiState()

        data class Title(
            val title: String?,
            val icoUrl: String?,
            val buttonTitle: String?,
            val target: CollectionsTargetModel?
        ) : UiState()
    }
}
