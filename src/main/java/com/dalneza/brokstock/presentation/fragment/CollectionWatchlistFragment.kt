/*
 * Shows one collection's symbols in a list, with a row of period filter buttons, and drives that
 * screen from the view model's live data. onCreate copies the navigation arguments into the view
 * model: the collection, its mapped items and the filter id. onViewCreated wires the list and pull
 * to refresh. onActivityCreated binds the adapter callbacks and the observers that rebuild the
 * filter buttons, toggle the shimmer, submit items and quotes, and mark the selected button. After
 * each item submission, and whenever scrolling comes to rest, the rows on screen are turned into a
 * list of names and posted to the view model.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.WatchlistSymbolAdapter
import com.dalneza.brokstock.presentation.model.WatchlistSymbolModel
import com.dalneza.brokstock.presentation.viewmodel.CollectionWatchListViewModel
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.view.HorizontalDividerItemDecoration
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class CollectionWatchlistFragment : Hilt_CollectionWatchlistFragment() {
    /**
     * Obtained with viewModels(), so it survives configuration changes and keeps its live data
     * while the fragment's view is recreated.
     */
    override val viewModel: CollectionWatchListViewModel by viewModels()
    private val args: CollectionWatchlistFragmentArgs by navArgs()

    /**
     * A field that lives as long as the fragment, not the view. onDestroyView detaches it from the
     * RecyclerView, and onViewCreated attaches it again to the new one.
     */
    val watchlistSymbolAdapter = WatchlistSymbolAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check seeds the view model only once. When the fragment is recreated, the
        // stored collection, items and selected filter are kept instead of being reset to the
        // arguments.
        if (viewModel._collection.value == null) {
            viewModel._collection.value = args.collection
            // When the argument collection has no items, _items stays unset and the list stays
            // empty until a refresh fills it.
            args.collection.items?.also {
                viewModel._items.value = it.map { item -> viewModel.itemMapper.map(item) }
            }
            viewModel._selectedFilterId.value = args.filterId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fmt_collection_watchlist, container, false)

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.watchListRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(
            view.findViewById(R.id.toolbar)
        )
        // A refresh is requested only when both the collection and the selected period are known.
        // The swipe spinner is cleared straight away, so loading is shown only through the
        // _isLoading observer.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            val collection = viewModel._collection.value
            val periodId = viewModel._selectedFilterId.value
            if (collection != null && periodId != null) {
                viewModel.refreshItems(collection, periodId)
            }
            view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }

        val watchListRecyclerView = view.findViewById<RecyclerView>(R.id.watchListRecyclerView)
        watchListRecyclerView.run {
            adapter = watchlistSymbolAdapter
            itemAnimator = null
            // Index -1 appends the divider after any decorations already added.
            addItemDecoration(
                HorizontalDividerItemDecoration(watchListRecyclerView.context),
                -1
            )
            // Visible names are reported only once scrolling settles to idle, not on every scroll
            // frame.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateVisibleSymbolItems(
                            recyclerView,
                            watchlistSymbolAdapter.currentList
                        )
                    }
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        // Row clicks and favourite toggles are forwarded as method references to the view model.
        watchlistSymbolAdapter.onToggleFavClick = viewModel::toggleToFavorites
        watchlistSymbolAdapter.onItemClick = viewModel::itemClick

        // Each emission rebuilds every filter button. The layout is emptied first so buttons are
        // not duplicated, and the selected filter id is read once, before the loop.
        viewModel._collection.observe(viewLifecycleOwner, { collection ->
            requireView().findViewById<Toolbar>(R.id.toolbar).setTitle(collection.title)
            requireView().findViewById<LinearLayout>(R.id.collectionFilterLayout).isVisible = true
            requireView().findViewById<LinearLayout>(R.id.collectionFilterLayout).removeAllViews()
            val inflater = LayoutInflater.from(requireContext())
            val selectedFilterValue = viewModel._selectedFilterId.value

            collection.filters.forEach { periodFilter ->
                val toggleButton = inflater.inflate(
                    R.layout.item_collection_filter_button,
                    requireView().findViewById(R.id.collectionFilterLayout),
                    false
                ) as Button
                toggleButton.apply {
                    text = periodFilter.title
                    // A button starts selected only when a filter id is set and matches this
                    // filter's id.
                    isSelected = selectedFilterValue != null && periodFilter.id == selectedFilterValue
                    // A click only changes _selectedFilterId, and that observer updates every
                    // button's highlight. The analytics event is logged only while a collection is
                    // present.
                    setOnClickListener {
                        viewModel._selectedFilterId.value = periodFilter.id
                        val collectionValue = viewModel._collection.value
                        if (collectionValue != null) {
                            viewModel.analyticsManager.logEvent(
                                AnalyticsManager.EventName.COLLECTIONS_CLICK_FEATURED_PERIOD,
                                AnalyticsManager.ParamName.COLLECTION_ID to collectionValue.id.toString(),
                                AnalyticsManager.ParamName.COLLECTION_PERIOD to periodFilter.title,
                                AnalyticsManager.ParamName.SCREEN to "list_featured"
                            )
                        }
                    }
                    // The tag holds the filter id so the _selectedFilterId observer can match
                    // buttons by casting the tag to Int.
                    tag = periodFilter.id
                }
                requireView().findViewById<LinearLayout>(R.id.collectionFilterLayout)
                    .addView(toggleButton)
            }

        })
        // While loading, the list is made invisible (it keeps its layout space) and the shimmer is
        // shown in its place. Both are reversed when loading ends.
        viewModel._isLoading.observe(viewLifecycleOwner, {
            requireView().findViewById<RecyclerView>(R.id.watchListRecyclerView).isInvisible = it
            requireView().findViewById<ShimmerFrameLayout>(R.id.symbolsShimmer).isVisible = it
        })
        viewModel._items.observe(viewLifecycleOwner, {
            // Submitting null first clears the adapter, so the new list is inserted whole rather
            // than diffed against the old one. A null emission leaves the list empty.
            watchlistSymbolAdapter.submitList(null)
            if (it != null) {
                watchlistSymbolAdapter.submitList(it)
                // This one-shot listener waits for the RecyclerView to lay out the new rows, then
                // removes itself so it fires only once.
                requireView().findViewById<RecyclerView>(R.id.watchListRecyclerView)
                    .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            requireView().findViewById<RecyclerView>(R.id.watchListRecyclerView)
                                .post {
                                    updateVisibleSymbolItems(
                                        requireView().findViewById(R.id.watchListRecyclerView),
                                        it
                                    )
                                }
                        }
                    })
            }
        })
        // Quote updates go straight to the adapter's setQuote.
        viewModel._quotes.observe(viewLifecycleOwner, Observer(watchlistSymbolAdapter::setQuote))
        viewModel._selectedFilterId.observe(viewLifecycleOwner, {
            // Only the button whose tag equals the selected id ends up selected. Every child of
            // the layout must carry an Int tag, as the collection observer sets on each button it
            // adds.
            for (button in requireView().findViewById<LinearLayout>(R.id.collectionFilterLayout)) {
                button.isSelected = ((button.tag as Int) == it)
            }
        })
    }

    // Posts the names of the symbols currently shown on screen to the view model.
    private fun updateVisibleSymbolItems(recyclerView: RecyclerView, symbols: List<WatchlistSymbolModel>) {
        // Nothing is posted for an empty list. Example: first 3, last 7 gives subList(3, 8), which
        // is five names. If first is -1, fromPosition becomes 0. If last is before first or is -1
        // (as before layout), the range runs to the end of the list.
        if (symbols.isNotEmpty()) {
            // The cast requires the list to use a LinearLayoutManager; any other layout manager
            // throws here.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            var lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val fromPosition = max(firstVisiblePosition, 0)
            lastVisiblePosition = if (lastVisiblePosition >= firstVisiblePosition && lastVisiblePosition >= 0) {
                lastVisiblePosition + 1
            } else {
                symbols.size
            }
            val visibleNames = symbols
                .subList(fromPosition, min(lastVisiblePosition, symbols.size))
                .map { it.name }
            // postValue delivers on the main thread later. If several lists are posted before
            // delivery, only the latest one reaches observers.
            viewModel._visibleSymbols.postValue(visibleNames)
        }
    }
}
