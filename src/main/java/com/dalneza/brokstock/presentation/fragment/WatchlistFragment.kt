/*
 * Shows a paged list of trading symbols with live quotes, a horizontal category strip, a sort
 * button and shimmer, error and footer-loading states. onCreate seeds the view model from
 * navigation arguments, onViewCreated attaches adapters and listeners, and onActivityCreated,
 * which runs after the view exists, starts observing the view model and the paging load states.
 * The names of the on-screen symbols are posted back to the view model after each scroll stops and
 * after the first layout of each new PagingData. Quote and favorite changes reach rows through
 * notifyItemChanged payloads, not by resubmitting data.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.SymbolsSortingType
import com.dalneza.brokstock.presentation.adapter.SymbolSubCategoryAdapter
import com.dalneza.brokstock.presentation.adapter.WatchListSymbolPagingAdapter
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.WatchlistViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.updateValue
import com.dalneza.brokstock.utility.view.HorizontalDividerItemDecoration
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class WatchlistFragment : Hilt_WatchlistFragment() {

    /**
     * Takes the fragment-scoped WatchlistViewModel and, only when isInitialized() returns false,
     * attaches a TradingSharedViewModel to it. The local navGraphViewModels delegate resolves on
     * first read, so the setSharedViewModel call is what can throw IllegalArgumentException when
     * the for_you graph is not on the back stack. In that case a shared model scoped to this
     * fragment is attached instead.
     */
    override val viewModel: WatchlistViewModel by lazy {
        val watchlistViewModel by viewModels<WatchlistViewModel>()
        if (!watchlistViewModel.isInitialized()) {
            try {
                // shared view model scoped to the for_you navigation graph
                val sharedViewModel by navGraphViewModels<TradingSharedViewModel>(R.id.for_you) {
                    defaultViewModelProviderFactory
                }
                watchlistViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                val sharedViewModel by viewModels<TradingSharedViewModel>()
                watchlistViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        watchlistViewModel
    }
    private val args: WatchlistFragmentArgs by navArgs()

    /**
     * Created once per fragment and kept across view recreation, so onViewCreated attaches the
     * same instance to each new RecyclerView; row clicks and favorite toggles go straight to the
     * view model.
     */
    private val watchlistSymbolAdapter: WatchListSymbolPagingAdapter by lazy {
        WatchListSymbolPagingAdapter().apply {
            onItemClick = viewModel::onSymbolClicked
            onToggleFavClick = viewModel::onToggleToFavoritesClicked
        }
    }

    private val categoryAdapter: SymbolSubCategoryAdapter by lazy {
        SymbolSubCategoryAdapter()
    }

    /**
     * Set in onViewCreated and removed in onDestroyView, so each view registers exactly one
     * observer on the long-lived adapter.
     */
    private var symbolsDataObserver: RecyclerView.AdapterDataObserver? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        // The refresh state drives the shimmer, list and error views; the source append state
        // drives only the footer progress bar. An error in either one ends in the same error
        // screen, and collectLatest drops a pending state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            watchlistSymbolAdapter.loadStateFlow.collectLatest { state ->

                when (state.refresh) {
                    is LoadState.Loading -> {
                        requireView().findViewById<View>(R.id.symbolsShimmer).isVisible = true
                        requireView().findViewById<View>(R.id.symbolsRecyclerView).isInvisible = true
                        requireView().findViewById<View>(R.id.errorRefreshButton).isVisible = false
                        requireView().findViewById<View>(R.id.errorTextView).isVisible = false
                    }
                    is LoadState.Error -> {
                        setSymbolsError()
                    }
                    is LoadState.NotLoading -> {
                        requireView().findViewById<View>(R.id.symbolsShimmer).isInvisible = true
                        requireView().findViewById<View>(R.id.errorRefreshButton).isVisible = false
                        requireView().findViewById<View>(R.id.errorTextView).isVisible = false
                        requireView().findViewById<View>(R.id.symbolsRecyclerView).isVisible = true
                    }
                }

                // The source append state is read here, not the combined one, so only source
                // paging controls the footer.
                when (state.source.append) {
                    is LoadState.Loading -> {
                        setSymbolsAddLoading(true)
                    }
                    is LoadState.NotLoading -> {
                        setSymbolsAddLoading(false)
                    }
                    is LoadState.Error -> {
                        setSymbolsError()
                    }
                }
            }
        }

        // Only a true event clears the list; false is ignored.
        viewModel.pagingDataSetEmptyEvent.observe(viewLifecycleOwner) {
            if (it) {
                watchlistSymbolAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
            }
        }
        // Each new PagingData adds a one-shot layout listener that removes itself on the first
        // layout and posts the visible-symbol update. The update then reads positions after the
        // new rows are laid out, not before, and the view model learns the on-screen symbols
        // without waiting for a scroll.
        viewModel._symbols.observe(viewLifecycleOwner) {
            watchlistSymbolAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.symbolsRecyclerView)
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int

                ) {
                    v?.let { view ->
                        view.removeOnLayoutChangeListener(this)
                        view.post {
                            updateVisibleSymbolItems(
                                requireView().findViewById(R.id.symbolsRecyclerView),
                                watchlistSymbolAdapter.snapshot()
                            )
                        }
                    }
                }
            })
        }

        // Error hides both the shimmer and the strip, while Loading shows the shimmer and keeps
        // the strip's space with isInvisible.
        viewModel.categoriesUIState.observe(viewLifecycleOwner) {
            when (it) {
                WatchlistViewModel.CategoriesUIState.Error -> {
                    requireView().findViewById<View>(R.id.categoriesShimmer).isVisible = false
                    requireView().findViewById<View>(R.id.categoriesRecyclerView).isInvisible = true
                }
                is WatchlistViewModel.CategoriesUIState.Data -> {
                    val categories = it.categories
                    val selectedId = it.selectedId

                    // refresh both the previously and the newly selected items
                    val changedPositions = categoryAdapter.currentList.mapIndexedNotNull { index, category ->
                        if (category.id == categoryAdapter.selectedId || category.id == selectedId) index else null
                    }
                    // The adapter's old selectedId is read above, before this assignment, so both
                    // the old and new rows are found. For example, old selection at index 2 and
                    // new at index 5 gives [2, 5]. The positions refer to the list as it was
                    // before submitList below.
                    categoryAdapter.selectedId = selectedId
                    changedPositions.forEach { position ->
                        categoryAdapter.notifyItemChanged(position)
                    }
                    categoryAdapter.submitList(categories)

                    requireView().findViewById<View>(R.id.categoriesShimmer).isVisible = false
                    // The strip is hidden when the category has no subcategories.
                    requireView()
                        .findViewById<View>(R.id.categoriesRecyclerView).isVisible =
                        categories.isNotEmpty()
                }
                WatchlistViewModel.CategoriesUIState.Loading -> {
                    requireView().findViewById<View>(R.id.categoriesShimmer).isVisible = true
                    requireView().findViewById<View>(R.id.categoriesRecyclerView).isInvisible = true
                }
            }
        }

        // Each quote scans the whole snapshot, and every row whose name matches gets a Bundle
        // payload. "price" holds the bid formatted with the row's currency and digits.
        // "is_price_raised" holds bid.compareTo(previous bid): positive when the price rose,
        // negative when it fell, and 0 when it is equal or there is no previous bid.
        viewModel._quotes.observe(viewLifecycleOwner) { quote ->
            watchlistSymbolAdapter.snapshot().forEachIndexed { index, symbol ->
                symbol?.let {
                    if (symbol.name == quote.symbol) {
                        val payload = Bundle().apply {
                            putString(
                                "price",
                                quote.bidValue.formatAmount(
                                    symbol.currency,
                                    symbol.digits
                                )
                            )
                            putInt(
                                "is_price_raised",
                                quote.prevBidValue?.let { quote.bidValue.compareTo(it) } ?: 0
                            )
                        }
                        watchlistSymbolAdapter.notifyItemChanged(index, payload)
                    }
                }
            }
        }

        // A non-empty name in first wins; otherwise the id in second picks the title. 0L gives
        // popular, -1L gives favorites and any other id gives the generic watchlist title. For
        // example, Pair(null, 0L) from the showPopular argument shows the popular title.
        viewModel.categoriesTitle.observe(viewLifecycleOwner) { categoriesTitle ->
            requireView().findViewById<Toolbar>(R.id.toolbar).title =
                categoriesTitle.first?.takeIf { it.isNotEmpty() } ?: when (categoriesTitle.second) {
                    0L -> getString(R.string.symbol_category_popular)
                    -1L -> getString(R.string.symbol_category_favorites)
                    else -> getString(R.string.watchlist_title)
                }
        }

        // Each ascending type sets the ascending icon and each descending type the descending
        // icon. Only the alphabetical types have a separate reverse label; price and price-change
        // share one label for both directions.
        viewModel.sortingTypes.observe(viewLifecycleOwner) {
            val sortingButton = requireView().findViewById<MaterialButton>(R.id.sortingButton)
            when (it) {
                SymbolsSortingType.ALPHABETICALLY_ASCENDING -> {
                    setSortingIcon(true)
                    sortingButton.text =
                        getString(R.string.sorting_alphabetically)
                }
                SymbolsSortingType.ALPHABETICALLY_DESCENDING -> {
                    setSortingIcon(false)
                    sortingButton.text =
                        getString(R.string.sorting_alphabetically_reverse)
                }
                SymbolsSortingType.PRICE_ASCENDING -> {
                    setSortingIcon(true)
                    sortingButton.text = getString(R.string.sorting_price)
                }
                SymbolsSortingType.PRICE_DESCENDING -> {
                    setSortingIcon(false)
                    sortingButton.text = getString(R.string.sorting_price)
                }
                SymbolsSortingType.PRICE_CHANGE_ASCENDING -> {
                    setSortingIcon(true)
                    sortingButton.text = getString(R.string.sorting_price_changes)
                }
                SymbolsSortingType.PRICE_CHANGE_DESCENDING -> {
                    setSortingIcon(false)
                    sortingButton.text = getString(R.string.sorting_price_changes)
                }
            }
        }

    }

    /**
     * Seeds view model state from navigation arguments before any view exists. The categoryModel
     * block runs after showPopular, so if both are present its selection and title win.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            if (args.showPopular) {
                _selectedCategoryId.value = 0L
                categoriesTitle.value = Pair(
                    null,
                    0L
                )
                _subCategoriesLoading.value = false
            }

            args.categoryModel?.let {
                // Opens on the first subcategory if there is one. For example, category 7 with
                // subcategories 12 and 13 selects 12, while the title keeps id 7.
                _selectedCategoryId.value = it.subcategories?.firstOrNull()?.id ?: it.id
                _subCategories.value = it.subcategories
                categoriesTitle.value = Pair(
                    it.name.takeIf { name -> name.isNotEmpty() },
                    it.id
                )
                _subCategoriesLoading.value = false
            }

            args.favoriteChangeListener?.let {
                dataListener = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_watchlist, container, false)
    }

    /**
     * Unregisters while the adapter still holds this view's observer, because the adapter itself
     * outlives the view.
     */
    override fun onDestroyView() {
        symbolsDataObserver?.let { watchlistSymbolAdapter.unregisterAdapterDataObserver(it) }
        symbolsDataObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setupToolbar(toolbar = this)
        }

        // Change animations are turned off so the notifyItemChanged calls that move the selection
        // rebind rows without a cross-fade.
        val categoryRV = requireView().findViewById<RecyclerView>(R.id.categoriesRecyclerView).apply {
            val spaceLeftRight = resources.getDimensionPixelOffset(R.dimen.symbol_category_item_margin_horizontal)
            addItemDecoration(MarginItemDecoration(spaceLeftRight))
            (itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
        }
        // Clears the list and cancels the adapter's updater before changing the selected id, so
        // rows from the old category are neither shown nor refreshed while the new category loads.
        categoryAdapter.onItemClick = {
            watchlistSymbolAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
            watchlistSymbolAdapter.updater.cancel()
            viewModel._selectedCategoryId.updateValue(it.id)
        }

        categoryRV.adapter = categoryAdapter

        requireView().findViewById<RecyclerView>(R.id.symbolsRecyclerView).apply {
            adapter = watchlistSymbolAdapter
            addItemDecoration(HorizontalDividerItemDecoration(context))

            // Reports visible symbols only once scrolling settles, not on every scroll frame.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    /* newState could represent following states
                          SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING*/
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateVisibleSymbolItems(recyclerView, watchlistSymbolAdapter.snapshot())
                    }
                }
            })
        }

        requireView().findViewById<Button>(R.id.searchButton).setOnClickListener {
            viewModel.navigate(
                WatchlistFragmentDirections.actionWatchlistFragmentToWatchlistSearchFragment()
            )
        }

        // After each insert, a non-empty snapshot starts the adapter's item updates and an empty
        // one cancels its updater.
        symbolsDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (watchlistSymbolAdapter.snapshot().isNotEmpty()) {
                    watchlistSymbolAdapter.updateItems()
                } else {
                    watchlistSymbolAdapter.updater.cancel()
                }
            }
        }.also { watchlistSymbolAdapter.registerAdapterDataObserver(it) }

        // Opens the sorting dialog with the current types, or the view model defaults when none
        // are set yet, plus the listener that will receive the choice.
        requireView().findViewById<MaterialButton>(R.id.sortingButton).setOnClickListener {
            viewModel.navigate(
                WatchlistFragmentDirections.actionWatchlistFragmentToSortingDialogFragment(
                    viewModel.sortingTypes.value ?: WatchlistViewModel.defaultSortingTypes,
                    viewModel.sortingTypesListener
                )
            )
        }

        // Retry is signalled by setting pagingDataUpdater to true.
        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton)
            .setOnClickListener {
                viewModel.pagingDataUpdater.value = true
            }

        // For each changed name, the snapshot item's isFavorite is changed in place and the row is
        // rebound with a Boolean payload. This costs map entries times snapshot size per event,
        // and an empty map does nothing.
        viewModel.symbolsNameChangeFavoriteState.observe(viewLifecycleOwner) { map ->
            if (map.isNotEmpty()) {
                map.forEach {
                    watchlistSymbolAdapter.snapshot().forEachIndexed { index, symbol ->
                        if (symbol?.name == it.key) {
                            symbol.isFavorite = it.value
                            watchlistSymbolAdapter.notifyItemChanged(index, it.value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the icon changes here; the label is set by the sortingTypes observer.
     */
    fun setSortingIcon(isAscending: Boolean) {
        val sortingButton = requireView().findViewById<MaterialButton>(R.id.sortingButton)
        sortingButton.icon = if (isAscending) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_ascending)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_sort_descending)
        }
    }

    /**
     * The footer progress bar follows append loading. The sort button stays hidden while any of
     * append loading, the shimmer or the retry button is showing; for example, when append
     * finishes while the shimmer is still visible, the button stays hidden.
     */
    private fun setSymbolsAddLoading(isLoading: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible = isLoading
        requireView().findViewById<MaterialButton>(R.id.sortingButton).isVisible = !(isLoading ||
            requireView().findViewById<View>(R.id.symbolsShimmer).isVisible ||
            requireView().findViewById<View>(R.id.errorRefreshButton).isVisible)
    }

    /**
     * Shows the error text and retry button in place of the list, shimmer, footer bar and sort
     * button. Both refresh and append errors end here.
     */
    private fun setSymbolsError() {
        requireView().findViewById<View>(R.id.symbolsShimmer).isVisible = false
        requireView().findViewById<MaterialButton>(R.id.sortingButton).isVisible = false
        requireView().findViewById<ProgressBar>(R.id.progressBar).isVisible = false
        requireView().findViewById<View>(R.id.symbolsRecyclerView).isInvisible = true
        requireView().findViewById<MaterialButton>(R.id.errorRefreshButton).isVisible = true
        requireView().findViewById<TextView>(R.id.errorTextView).isVisible = true
    }

    /**
     * Posts the names of the symbols currently on screen to the view model. An empty snapshot
     * posts nothing, so the earlier value stays.
     */
    private fun updateVisibleSymbolItems(
        recyclerView: RecyclerView,
        currentList: ItemSnapshotList<WatchlistSymbolModel>
    ) {
        if (currentList.isNotEmpty()) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // Before layout findFirstVisibleItemPosition returns -1, which is clamped to 0.
            val first = max(firstVisible, 0)
            // End index is exclusive, hence lastVisible + 1. Example: visible positions 3..9 with
            // 50 items gives subList(3, 10). When lastVisible is before firstVisible or is -1, as
            // before layout, the range runs to the end of the snapshot.
            val last = min(if (lastVisible >= firstVisible && lastVisible >= 0) lastVisible + 1 else currentList.size, currentList.size)

            // The first > last guard returns an empty list instead of letting subList throw when
            // the start index exceeds the end.
            val visibleSymbols = if (first > last) emptyList() else currentList.subList(first, last).mapNotNull {
                it?.name
            }
            // postValue is used and null placeholders are dropped, so only loaded names are sent.
            viewModel._visibleSymbols.postValue(visibleSymbols)
        }
    }
}
