/*
 * Shows a vertical list of collections in four layouts: a header, a default row with filter
 * buttons and a horizontal symbols list, a grid banner of shuffled symbol icons, and a swipe
 * banner slider. Callers set the callback properties and collectionFilters, then submit a list.
 * They may also call collectionLoading, or send Bundle payloads, to toggle a loading shimmer or to
 * pass bid prices on to the inner symbols adapter. Default rows record which symbol titles are on
 * screen after a bind and when their inner list stops scrolling, keyed by outer position, and
 * report the merged set through onVisibleSymbolsChanged. All inner lists share one recycled view
 * pool.
 */
package com.dalneza.brokstock.presentation.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout

import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.core.view.setPadding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.CollectionModel
import com.dalneza.brokstock.presentation.model.CollectionsTargetModel
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.facebook.drawee.view.SimpleDraweeView

import kotlinx.android.synthetic.main.item_collection.view.*
import kotlinx.android.synthetic.main.item_collection_banner.view.*
import kotlinx.android.synthetic.main.item_collection_header.view.*
import kotlinx.android.synthetic.main.item_swipe_banner.view.*
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

import kotlin.math.max
import kotlin.math.min

/**
 * Items are matched by id and compared with equals, and stable ids come from the same id, so each
 * collection id should appear once in a submitted list.
 */
class CollectionsAdapter : ListAdapter<CollectionModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Maps an outer adapter position to the symbol titles last recorded as on screen in that row.
     * Entries are only overwritten, never removed, so a position keeps its last list until it
     * reports again.
     */
    private val visibleItems = HashMap<Int, List<String>>()
    var onVisibleSymbolsChanged: ((symbols: List<String>) -> Unit)? = null
    /**
     * Flattens every stored row, then drops repeated and empty titles. Example: {0: [A, B], 3: [B,
     * ""]} yields [A, B].
     */
    private fun notifyVisibleSymbolsChanged() {
        onVisibleSymbolsChanged?.invoke(visibleItems.flatMap { it.value }.distinct().filter { it.isNotEmpty() })
    }

    var onItemClick: ((item: CollectionModel) -> Unit)? = null
    var onItemScrolled: ((item: CollectionModel) -> Unit)? = null
    var onItemSymbolClick: ((symbol: CollectionItemModel, collectionId: Long) -> Unit)? = null
    var onFilterClick: ((collectionId: Long, filterId: Int) -> Unit)? = null
    var onBannerClick: ((
        target: CollectionsTargetModel,
        bannerText: String,
        bannerTextColor: String,
        bannerBackgroundColor: String
    ) -> Unit)? = null
    /**
     * Maps a collection id to its chosen filter id. A missing id or a null value makes the first
     * filter button the selected one on bind.
     */
    var collectionFilters: Map<Long, Int?>? = null

    init {
        // Stable ids let RecyclerView keep holders tied to collection ids across list changes;
        // getItemId supplies the model id.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) =
        currentList[position].id

    /**
     * SELECTION_OF_BANNERS maps to the icon grid layout and BANNER to the swipe slider.
     */
    override fun getItemViewType(position: Int) =
        when (currentList[position].kind) {
            CollectionModel.Kind.HEADER -> TYPE_HEADER
            CollectionModel.Kind.DEFAULT -> TYPE_ITEM
            CollectionModel.Kind.SELECTION_OF_BANNERS -> TYPE_BANNER
            CollectionModel.Kind.BANNER -> TYPE_BANNER_SWIPE
        }

    /**
     * Listeners are attached once per holder and read bindingAdapterPosition at event time, so
     * they stay correct after items move without a rebind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_HEADER -> {
            HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_collection_header, parent, false)).apply {
                containerView.toWatchListButton.setOnClickListener {
                }
            }
        }

        TYPE_BANNER -> {
            BannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_collection_banner, parent, false)).apply {
                containerView.bannerContainerLayout.setOnClickListener {
                    // Clicks are ignored while the holder has no adapter position, for example
                    // during a removal.
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(currentList[it]) }
                }
            }
        }
        TYPE_BANNER_SWIPE -> {
            BannerSwipeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_swipe_banner, parent, false)).apply {
                // The slider's four banner values are passed on unchanged.
                containerView.bannerSlider.onClick = { target, bannerText, bannerTextColor, bannerBackgroundColor ->
                    onBannerClick?.invoke(target, bannerText, bannerTextColor, bannerBackgroundColor)
                }
            }
        }
        else -> {
            // Any other view type, including TYPE_ITEM, builds a default collection row.
            ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_collection, parent, false)).apply {
                containerView.collectionSymbolsRecyclerView.addItemDecoration(
                    MarginItemDecoration(
                        containerView.resources.getDimensionPixelOffset(R.dimen.symbol_info_sessions_margin)
                    )
                )
                containerView.collectionTitleTextView.setOnClickListener {
                    bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemClick?.invoke(currentList[it]) }
                }
                with(containerView.collectionSymbolsRecyclerView) {
                    // The current onItemSymbolClick value is captured when the holder is created,
                    // so assigning it later does not reach inner adapters that already exist.
                    adapter = CollectionSymbolsAdapter(onSymbolClick = onItemSymbolClick)
                    // With no item animator, the per-symbol price payloads redraw rows without a
                    // change animation.
                    itemAnimator = null
                    setHasFixedSize(true)
                    setRecycledViewPool(childrenViewPool)
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            // An idle state recomputes the visible titles; a drag start reports
                            // the collection through onItemScrolled.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                (recyclerView.adapter as CollectionSymbolsAdapter).also { adapter ->
                                    if (!adapter.currentList.isNullOrEmpty()) {
                                        (recyclerView.layoutManager as LinearLayoutManager).also { layoutManager ->
                                            val start = layoutManager.findFirstVisibleItemPosition()
                                            val end = layoutManager.findLastVisibleItemPosition()
                                            // When the last visible position is before the first
                                            // or is -1, the slice runs to the end of the list.
                                            // Example: start 2, end 5 gives subList(2, 6), four
                                            // titles; start = end = 3 takes the one item at 3.
                                            val to = if (end >= start && end >= 0) end + 1 else adapter.currentList.size
                                            val items =
                                                adapter.currentList.subList(max(start, 0),
                                                    min(to, adapter.currentList.size)
                                                )
                                                    .map(CollectionItemModel::title)
                                            val collectionPosition = bindingAdapterPosition
                                            val visibleItemSet = visibleItems[collectionPosition]
                                            // An entry is replaced only when none exists or the
                                            // new slice lacks one of the stored titles. Example:
                                            // stored [A, B] and new [A, B, C] leaves the entry and
                                            // fires no callback, while new [B, C] replaces it and
                                            // notifies.
                                            if (visibleItemSet == null || !items.containsAll(visibleItemSet)) {
                                                visibleItems[collectionPosition] = items
                                                notifyVisibleSymbolsChanged()
                                            }
                                        }
                                    }
                                }
                            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                currentList[bindingAdapterPosition]?.also { item ->
                                    onItemScrolled?.invoke(item)
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]

        if (holder is ItemHolder) {
            val filterId = collectionFilters?.get(item.id)
            // Captures item.id at bind time, so each filter button reports the collection it was
            // bound for.
            val onFilterButtonClick = { filterId: Int -> onFilterClick?.invoke(item.id, filterId) }
            
            // Does the same work as the idle-scroll handler, but keys the entry by the bind
            // position rather than bindingAdapterPosition.
            fun updateVisibleSymbols(recyclerView: RecyclerView) {
                val adapter = recyclerView.adapter as CollectionSymbolsAdapter
                val currentList = adapter.currentList
                if (currentList.isNotEmpty()) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val start = layoutManager.findFirstVisibleItemPosition()
                    val end = layoutManager.findLastVisibleItemPosition()
                    // Same slicing rule as the scroll listener: if end is before start or -1, the
                    // slice runs to the end of the list, and start -1 is clamped to 0.
                    val to = if (end >= start && end >= 0) end + 1 else currentList.size
                    val items =
                        currentList.subList(max(start, 0), min(to, currentList.size))
                            .map(CollectionItemModel::title)
                    val visibleItemSet = visibleItems[position]
                    if (visibleItemSet == null || !items.containsAll(visibleItemSet)) {
                        visibleItems[position] = items
                        notifyVisibleSymbolsChanged()
                    }
                }
            }

            holder.containerView.run {
                collectionTitleTextView.text = item.title
                // The buttons are rebuilt on every full bind, so their number and order follow
                // item.filters.
                collectionFilterLayout.removeAllViews()
                val inflater = LayoutInflater.from(context)
                item.filters.forEachIndexed { idx, filterItem ->
                    val button =
                        inflater.inflate(R.layout.item_collection_filter_button,
                            collectionFilterLayout,
                            false)
                            .let { it as Button }
                            .also {
                                it.text = filterItem.title
                                it.setOnClickListener {
                                    onFilterButtonClick(filterItem.id)
                                }
                            }
                    // A button is selected when its id equals the stored filter, or when no filter
                    // is stored and it is the first one. Example: filterId null with filters [7,
                    // 9] selects 7; filterId 9 selects only 9.
                    button.isSelected = filterId == filterItem.id || filterId == null && idx == 0
                    collectionFilterLayout.addView(button)
                }
                with(collectionSymbolsRecyclerView) {
                    val adapter = adapter as CollectionSymbolsAdapter
                    adapter.collectionId = item.id
                    // The commit callback runs after the new list is applied, so the scroll reset
                    // and the visible-title computation both see the new symbols.
                    adapter.submitList(item.items) {
                        scrollToPosition(0)
                        updateVisibleSymbols(this)
                    }
                }
                // A full bind always ends any shimmer that a loading payload turned on.
                collectionsSymbolsShimmer.isVisible = false
                collectionSymbolsRecyclerView.isVisible = true
            }
        } else if (holder is BannerHolder) {
            holder.containerView.run {
                collectionBannerTitleTextView.text = item.title
                collectionBannerSymbolsLayout.removeAllViews()
                // A null item list leaves the grid empty.
                item.items?.also { items ->
                    val rows = 2
                    // Integer division splits the icons into two rows. Example: 5 icons give half
                    // 2, so indices 0 and 1 fill row 0 in columns 0 and 1, and indices 2, 3 and 4
                    // fill row 1 in columns 0, 1 and 2. The second row takes the extra icon when
                    // the count is odd.
                    val half = items.size / rows
                    val context = collectionBannerSymbolsLayout.context
                    val defaultSize =
                        collectionBannerSymbolsLayout.resources.getDimensionPixelOffset(R.dimen.collection_banner_item_size)
                    val smallPadding =
                        collectionBannerSymbolsLayout.resources.getDimensionPixelOffset(R.dimen.collection_banner_item_small_padding)
                    val bigPadding =
                        collectionBannerSymbolsLayout.resources.getDimensionPixelOffset(R.dimen.collection_banner_item_big_padding)
                    // A copy is shuffled, so the model list keeps its order while the icon order
                    // changes on each bind.
                    items.toMutableList().also { mutableItems ->
                        mutableItems.shuffle()
                    }.forEachIndexed { idx, item ->
                        val isSecondRow = idx >= half
                        collectionBannerSymbolsLayout.addView(SimpleDraweeView(context).apply {
                            setImageURI(item.icoPath)
                            // Padding alternates by shuffled index: even indices get the big
                            // padding and odd ones the small padding.
                            val padding = if (idx % 2 == 0) bigPadding else smallPadding
                            setPadding(padding)
                        },
                            GridLayout.LayoutParams().apply {
                                width = defaultSize
                                height = defaultSize
                                rowSpec = GridLayout.spec(if (isSecondRow) 1 else 0)
                                columnSpec = GridLayout.spec(if (isSecondRow) idx - half else idx)
                            })
                    }
                }
            }
        } else if (holder is BannerSwipeHolder) {
            with(holder.containerView) {
                bannerSlider.setData(item)
            }
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads this falls back to the full bind above.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Payloads are only sent to DEFAULT collections, which use ItemHolder. Every payload
            // is applied in order.
            holder as ItemHolder
            for (payload in payloads) {
            // Each payload must be a Bundle. A "symbol" key together with a non-negative "bid" is
            // a price update; anything else is treated as a loading-state change.
            val bundle = payload as Bundle
            val symbol = bundle.getString("symbol")
            if (symbol != null) {
                // A default of -1.0 marks a missing bid, and any negative bid counts as missing
                // too.
                val bid = bundle.getDouble("bid", -1.0).takeIf { it >= 0.0 }
                if (bid != null) {
                    val adapter = holder.containerView.collectionSymbolsRecyclerView.adapter as CollectionSymbolsAdapter
                    // prev_bid is forwarded only when present and non-negative.
                    val prevBid = bundle.getDouble("prev_bid", -1.0).takeIf { it >= 0.0 }
                    // Every symbol row whose title equals the symbol gets the payload. The continue
                    // below skips the loading-state handling.
                    for (idx in 0 until adapter.itemCount) {
                        val item = adapter.currentList[idx] as CollectionItemModel
                        if (item.title == symbol) {
                            // Each matching inner row gets its own Bundle payload, so the inner
                            // adapter can update just the price.
                            adapter.notifyItemChanged(idx, Bundle().apply {
                                putDouble("bid", bid)
                                if (prevBid != null) {
                                    putDouble("prev_bid", prevBid)
                                }
                            })
                        }
                    }
                    continue
                }
            }
            // A Bundle with is_loading true shows the shimmer; false or an absent key restores the
            // loaded state.
            if (bundle.getBoolean("is_loading")) {
                holder.containerView.collectionsSymbolsShimmer.visibility = View.VISIBLE
                holder.containerView.collectionFilterLayout.also { layout ->
                    layout.isEnabled = false
                    // Every child button is made unclickable, so the filter cannot be changed
                    // while a load is running.
                    for (view in layout) {
                        view.isClickable = false
                    }
                }
                // INVISIBLE hides the symbols list but keeps its space in the layout, so the row
                // keeps its height under the shimmer.
                holder.containerView.collectionSymbolsRecyclerView.visibility = View.INVISIBLE
            } else {
                holder.containerView.collectionsSymbolsShimmer.visibility = View.GONE
                holder.containerView.collectionFilterLayout.also { layout ->
                    layout.isEnabled = true
                    for (view in layout) {
                        view.isClickable = true
                    }
                }
                holder.containerView.collectionSymbolsRecyclerView.visibility = View.VISIBLE
            }
            }
        }
    }

    // Rebinds the matching default collection, showing its loading state when requested
    suspend fun collectionLoading(loadingState: Pair<Long, Boolean>?) {
        // A null loadingState matches nothing, so nothing is rebound.
        currentList.withIndex().asFlow()
            .filter { collection ->
                collection.value.kind == CollectionModel.Kind.DEFAULT && loadingState != null && collection.value.id == loadingState.first
            }
            .collectLatest { collection ->
                if (loadingState?.second == true) {
                    // Only the loading start goes through a payload, which turns on the shimmer
                    // without rebuilding the row.
                    notifyItemChanged(collection.index, Bundle().apply { putBoolean("is_loading", true) })
                } else {
                    // Ending a load does a full rebind, which hides the shimmer and reapplies
                    // filters and symbols from the current model.
                    notifyItemChanged(collection.index)
                }
            }
    }

    /**
     * One pool serves every inner symbols list, so symbol views are reused across rows. It is
     * declared after init, but it is first read when a holder is created, by which point
     * construction has finished.
     */
    private val childrenViewPool = RecyclerView.RecycledViewPool()

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_BANNER = 2
        private const val TYPE_BANNER_SWIPE = 3

        // Any change reported by equals causes a full rebind of that row, which for grid banners
        // also reshuffles the icons.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CollectionModel>() {

            override fun areItemsTheSame(oldItem: CollectionModel, newItem: CollectionModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CollectionModel, newItem: CollectionModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Each holder only keeps its root view; child views are reached through the synthetic view
     * properties imported for each layout.
     */
    class HeaderHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    class ItemHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)

    class BannerHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
    class BannerSwipeHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
