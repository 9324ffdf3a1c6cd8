/*
 * Renders a feed of collections, promo banners, a category strip and recently viewed symbols, and
 * turns the user's taps into navigation and analytics calls on the view model. onCreate registers
 * a fragment-result listener. onCreateView inflates the layout. onViewCreated attaches adapters
 * and listeners and requests promo banners. onActivityCreated runs after that: it wires the
 * adapter callbacks and observes the view model's LiveData. The adapter callbacks write view-model
 * LiveData such as _collectionFilters and _watchSymbols, and the observers feed changes back into
 * the adapters and views. onDestroyView detaches the adapters, which live in fields and are
 * attached again when the view is next created.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import com.dalneza.brokstock.utility.childOrNull
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.CollectionsAdapter
import com.dalneza.brokstock.presentation.adapter.PromoBannerViewPagerAdapter
import com.dalneza.brokstock.presentation.adapter.SymbolsRecentlyViewedAdapter
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.model.CollectionItemModel
import com.dalneza.brokstock.presentation.model.CollectionModel
import com.dalneza.brokstock.presentation.model.MonoBannerArgsModel
import com.dalneza.brokstock.presentation.model.SymbolCategoryModel
import com.dalneza.brokstock.presentation.model.SymbolTradingModel
import com.dalneza.brokstock.presentation.spotlight.SpotlightFlowKey
import com.dalneza.brokstock.presentation.spotlight.SpotlightHelper
import com.dalneza.brokstock.presentation.spotlight.SpotlightScreen
import com.dalneza.brokstock.presentation.viewmodel.CollectionsViewModel
import com.dalneza.brokstock.presentation.viewmodel.MainActionsViewModel
import com.dalneza.brokstock.utility.setupPromoBannerPager
import com.dalneza.brokstock.utility.view.AccountCreateApiImpl
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_collections.*
import timber.log.Timber

@AndroidEntryPoint
class CollectionsFragment : Hilt_CollectionsFragment() {

    /**
     * Scoped to this fragment. Navigation, analytics and all feed state go through this instance.
     */
    override val viewModel: CollectionsViewModel by viewModels()
    /**
     * Scoped to the host activity, so spotlight requests go to state that outlives this fragment.
     */
    private val mainActions: MainActionsViewModel by activityViewModels()

    /**
     * Both adapters belong to the fragment instance, not to its view. onDestroyView clears the
     * widgets' references, and onViewCreated sets them again.
     */
    private val collectionsAdapter = CollectionsAdapter()
    private val promoBannersAdapter = PromoBannerViewPagerAdapter()

    /**
     * Scrolls the recently viewed row back to its first item whenever the adapter reports changed
     * items. It does not react to insertions or removals. It is registered in onViewCreated and
     * unregistered in onDestroyView.
     */
    private val recentlyViewedScrollObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            recentlyViewedRecyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * A click builds a SymbolTradingModel and opens the symbol tab. A null title falls back to
     * displayTitle, a null digits becomes 2 and a null allowTrade becomes true. For example, an
     * item with digits = null and allowTrade = null is passed on as 2 and true.
     */
    private val symbolsRecentlyViewedAdapter by lazy {
        SymbolsRecentlyViewedAdapter { model ->
            viewModel.navigate(
                ForYouDirections.actionGlobalToTabSymbolFragment(
                    SymbolTradingModel(
                        model.title ?: model.displayTitle,
                        model.fullTitle,
                        model.displayTitle,
                        model.icoPath,
                        model.categoryTitle,
                        model.digits ?: 2,
                        model.tradeStart,
                        model.allowTrade ?: true,
                        model.currencyProfit
                    )
                )
            )
        }
    }

    /**
     * Every observer here is bound to viewLifecycleOwner. Observers stop when the view is
     * destroyed and are added again when it is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // Each emission is cast to AccountCreateApiImpl.RequestActivity and given the host
        // activity. A value of any other type makes the cast throw ClassCastException.
        viewModel.accountCreateApi.requestActivity.observe(viewLifecycleOwner) {
            (it as AccountCreateApiImpl.RequestActivity).onResume(requireActivity())
        }

        // The collection kind picks the destination. SELECTION_OF_BANNERS opens the mono banner
        // screen. Every other kind opens the collection watch list with that collection's chosen
        // filter. Both branches log the same event, one before navigating and one after.
        collectionsAdapter.onItemClick = { item ->
            if (item.kind == CollectionModel.Kind.SELECTION_OF_BANNERS) {
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.COLLECTIONS_CLICK_FEATURED_SECTION,
                    AnalyticsManager.ParamName.COLLECTION_ID to item.id.toString(),
                    AnalyticsManager.ParamName.COLLECTION_KIND_ID to item.getKindId().toString()
                )
                // A null headerText becomes an empty string. The filter is read from the entry
                // under key 0L, not under the item's id, and the last two arguments are always
                // null.
                MonoBannerArgsModel(
                    item.id,
                    item.headerText.orEmpty(),
                    item.icoPath,
                    viewModel._collectionFilters.value?.get(0L),
                    null,
                    null
                ).let {
                    viewModel.navigate(
                        CollectionsFragmentDirections.actionCollectionsFragmentToMonoBanner(
                            it
                        )
                    )
                }
            } else {
                // The stored filter for this collection is used, or 0 when there is none. With
                // filters {5→3}, item id 5 gets 3 and item id 7 gets 0.
                val defFilter = viewModel._collectionFilters.value?.get(item.id) ?: 0
                viewModel.navigate(
                    CollectionsFragmentDirections.actionCollectionsFragmentToCollectionWatchListFragment(item, defFilter)
                )
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.COLLECTIONS_CLICK_FEATURED_SECTION,
                    AnalyticsManager.ParamName.COLLECTION_ID to item.id.toString(),
                    AnalyticsManager.ParamName.COLLECTION_KIND_ID to item.getKindId().toString()
                )
            }
        }

        // Keeps only the id of the collection scrolled most recently. Each scroll overwrites the
        // previous id.
        collectionsAdapter.onItemScrolled = {
            viewModel.latestScrolledCollectionId = it.id
        }

        // A symbol goes through two mappers: collection item, then watchlist symbol, then trading
        // symbol. The result is posted to openScreen, and the same mapping runs again to build the
        // navigation argument, so each mapper runs twice per click.
        collectionsAdapter.onItemSymbolClick = {item: CollectionItemModel, collectionId: Long ->
            viewModel.analyticsManager.logEvent(
                AnalyticsManager.EventName.COLLECTIONS_CLICK_FEATURED_SYMBOL,
                AnalyticsManager.ParamName.COLLECTION_ID to "$collectionId",
                AnalyticsManager.ParamName.SYMBOL to item.title,
                AnalyticsManager.ParamName.SYMBOL_ALLOW_TRADE to item.allowTrade.toString(),
                AnalyticsManager.ParamName.SCREEN to "featured"
            )
            viewModel.openScreen.value = viewModel.watchlistToTradingSymbolMapper.map(
                viewModel.collectionItemToWatchlistSymbolModelMapper.map(item))
            viewModel.navigate(
                ForYouDirections.actionGlobalToTabSymbolFragment(
                    viewModel.watchlistToTradingSymbolMapper.map(
                        viewModel.collectionItemToWatchlistSymbolModelMapper.map(item)
                    )
                )
            )
        }

        // The stored map is changed in place and then set again. Reassigning the same instance
        // still makes LiveData send it on; the view model compares it with its copy of the
        // filters before. With no map yet, a new one is created with this single entry.
        collectionsAdapter.onFilterClick = { collectionId, filterId ->
            viewModel._collectionFilters.apply {
                value?.let {
                    it[collectionId] = filterId
                    this@apply.value = it
                } ?: run {
                    this@apply.value = mutableMapOf(collectionId to filterId)
                }
            }
            viewModel._collections.value?.firstOrNull { it.id == collectionId }?.filters?.firstOrNull { it.id == filterId }?.let {
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.COLLECTIONS_CLICK_FEATURED_PERIOD,
                    AnalyticsManager.ParamName.COLLECTION_ID to "$collectionId",
                    AnalyticsManager.ParamName.COLLECTION_PERIOD to it.title,
                    AnalyticsManager.ParamName.SCREEN to "featured"
                )
            }
        }

        // The symbols the adapter reports as on screen replace the whole _watchSymbols value.
        collectionsAdapter.onVisibleSymbolsChanged = { symbolsList ->
            viewModel._watchSymbols.value = symbolsList
        }

        // Analytics record the target's screen. Navigation uses its screenValue and passes the
        // whole target along.
        collectionsAdapter.onBannerClick = { monoBannerTarget, collectionId, collectionKindId, bannerId ->
            viewModel.analyticsManager.logEvent(
                AnalyticsManager.EventName.COLLECTIONS_CLICK_FEATURED_BANNER,
                AnalyticsManager.ParamName.COLLECTION_ID to collectionId,
                AnalyticsManager.ParamName.COLLECTION_KIND_ID to collectionKindId,
                AnalyticsManager.ParamName.BANNER_ID to bannerId,
                AnalyticsManager.ParamName.TARGET_SCREEN to monoBannerTarget.screen
            )
            Timber.d("target.screenValue ${monoBannerTarget.screenValue}")
            viewModel.navigate(
                monoBannerTarget.screenValue,
                bannerTarget = monoBannerTarget
            )
        }

        // The shimmer and the list are never visible together. While loading only the shimmer
        // shows, otherwise only the list.
        viewModel._isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                collectionsShimmer.isVisible = true
                collectionsRecyclerView.isVisible = false
            } else {
                collectionsShimmer.isVisible = false
                collectionsRecyclerView.isVisible = true
            }
        }

        viewModel._collections.observe(viewLifecycleOwner) { items ->
            collectionsAdapter.submitList(items)
        }

        // collectionLoading is launched in the view's lifecycle scope, so the call is cancelled if
        // the view is destroyed first.
        viewModel._isCollectionLoading.observe(viewLifecycleOwner, Observer { viewLifecycleOwner.lifecycleScope.launch { collectionsAdapter.collectionLoading(it) } })

        // Every filter change reaches the adapter, including the in-place update that
        // onFilterClick sets again.
        viewModel._collectionFilters.observe(viewLifecycleOwner, Observer { collectionsAdapter.collectionFilters = it })

        // Each quote is sent as a payload only to DEFAULT-kind collections that hold that symbol,
        // so matching rows can update their prices without a full rebind. While the list is
        // computing its layout, RecyclerView throws on notify calls, so the quote is dropped, not
        // queued. Example: if S is held by a banner collection at 0 and a DEFAULT collection at 2,
        // only position 2 is notified.
        viewModel._quotes.observe(viewLifecycleOwner) { quote ->
            if (!collectionsRecyclerView.isComputingLayout) {
                (0 until collectionsAdapter.itemCount)
                    .map {
                        it to collectionsAdapter.currentList[it]
                    }.filter {
                        it.second.kind == CollectionModel.Kind.DEFAULT
                    }.map {
                        it.first to it.second.items?.firstOrNull {
                            it.title == quote.symbol
                        }
                    }.filter {
                        it.second != null
                    }.forEach { (position) ->
                        val quoteBundle = Bundle().apply {
                            putString("symbol", quote.symbol)
                            putDouble("bid", quote.bidValue.toDouble())
                            // When there is no previous bid, the prev_bid key is left out of the
                            // bundle.
                            quote.prevBidValue?.let {
                                putDouble("prev_bid", it.toDouble())
                            }
                        }
                        // Passing a payload makes RecyclerView hand the bundle to the partial bind
                        // path instead of rebinding the whole row.
                        collectionsAdapter.notifyItemChanged(position, quoteBundle)
                    }
            }
        }

        viewModel._giftBannerVisible.observe(viewLifecycleOwner) {
            bannerGroup.isVisible = it
        }

        // An empty list hides the pager and leaves the adapter's old list in place. A non-empty
        // list is submitted and then the pager is shown.
        viewModel.promoBanners.observe(viewLifecycleOwner) {
            promoBannerViewPager.run {
                isVisible = if (it.isEmpty()) {
                    false
                } else {
                    promoBannersAdapter.submitList(it)
                    true
                }
            }
        }

        viewModel.isPromoBannersListLoading.observe(viewLifecycleOwner) { isLoading ->
            promoBannerShimmer.run {
                // The shimmer's visibility follows the loading flag.
                isVisible = if (isLoading) true else false
            }
        }

        // Once the first load is done, a one-shot layout listener waits for the next layout pass
        // so the list's child views exist before spotlight targets are looked up. The
        // requestLayout call below forces that pass. Each true emission adds another such
        // listener.
        viewModel.firstLoadingDone.observe(viewLifecycleOwner) { isFirstLoadingDone ->
            if (!isFirstLoadingDone) return@observe
            collectionsRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so each registration shows the spotlight
                    // at most once.
                    v.removeOnLayoutChangeListener(this)
                    mainActions.showSpotlight(
                        SpotlightFlowKey.COLLECTIONS,
                        ArrayList<SpotlightScreen>().apply {
                            // The search target comes from the toolbar menu view inside
                            // rootLayout. If that view is not found, the step is left out.
                            rootLayout.findViewById<View?>(R.id.action_search)
                                ?.let { searchButton ->
                                    add(SpotlightHelper.createScreen(
                                        searchButton,
                                        R.dimen.spotlight_radius_collections_search,
                                        R.string.spotlight_collections_search_title,
                                        R.string.spotlight_collections_search_text)
                                    )
                                }

                            // The watchlist step is added only when the first row has view type 0
                            // and its child view with a titleTextView exists. The list therefore
                            // holds zero to three screens.
                            if (collectionsAdapter.itemCount > 0 && collectionsAdapter.getItemViewType(0) == 0) {
                                (collectionsRecyclerView.childOrNull(0) as? ViewGroup)
                                    ?.findViewById<View?>(R.id.titleTextView)
                                    ?.let { watchlistText ->
                                        add(SpotlightHelper.createScreen(
                                            watchlistText,
                                            R.dimen.spotlight_radius_collections_watchlist,
                                            R.string.spotlight_collections_watchlist_title,
                                            R.string.spotlight_collections_watchlist_text)
                                        )
                                    }
                            }

                            // The instruments step needs the second row to have view type 1, and
                            // it highlights the first child of that row's nested symbols list.
                            if (collectionsAdapter.itemCount > 1 && collectionsAdapter.getItemViewType(1) == 1) {
                                (collectionsRecyclerView.childOrNull(1) as? ViewGroup)
                                    ?.findViewById<RecyclerView?>(R.id.collectionSymbolsRecyclerView)
                                    ?.let { instrumentList ->
                                        instrumentList.childOrNull(0)?.let { instrumentItem ->
                                            add(SpotlightHelper.createScreen(
                                                instrumentItem,
                                                R.dimen.spotlight_radius_collections_instruments,
                                                R.string.spotlight_collections_instruments_title,
                                                R.string.spotlight_collections_instruments_text)
                                            )
                                        }
                                    }
                            }
                        }
                    )
                }
            })

            collectionsRecyclerView.requestLayout()
        }

        // Data shows the loaded categories. Error and Loading both draw the default categories
        // through setPredefinedCategory, passing the state's flagToAttach.
        viewModel.categoriesUIState.observe(viewLifecycleOwner) { uiState ->
            when(uiState) {
                is CollectionsViewModel.CategoriesUIState.Data -> {
                    categoriesMainLinearLayout.setData(uiState.categories)
                }
                is CollectionsViewModel.CategoriesUIState.Error -> {
                    setPredefinedCategory(uiState.defaultCategories, uiState.flagToAttach)
                }
                is CollectionsViewModel.CategoriesUIState.Loading -> {
                    setPredefinedCategory(uiState.defaultCategories, uiState.flagToAttach)
                }
            }
        }

        // A non-empty Data shows the heading and the list. An empty Data or an Error hides all
        // three views. Loading shows only the shimmer.
        viewModel._recentlyViewedSymbolsUIState.observe(viewLifecycleOwner) {
            when (it) {
                is CollectionsViewModel.SymbolsRecentlyViewedUIState.Data -> {
                    if (it.recentlyViewedSymbols.isNotEmpty()) {
                        setUIRecentlyViewedSate(hasSymbols = true)
                        symbolsRecentlyViewedAdapter.submitList(it.recentlyViewedSymbols)
                    } else {
                        setUIRecentlyViewedSate()
                    }
                }
                CollectionsViewModel.SymbolsRecentlyViewedUIState.Error -> {
                    setUIRecentlyViewedSate()
                }
                CollectionsViewModel.SymbolsRecentlyViewedUIState.Loading -> {
                    setUIRecentlyViewedSate(isLoading = true)
                }
            }
        }
    }

    /**
     * The listener is registered in onCreate, so it is tied to the fragment's own lifecycle and
     * not to the view. It refreshes recently viewed symbols only when the symbol tab reports that
     * a symbol was opened.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener(
            "tab_symbol_fragment_open_symbol_key"
        ) { _, bundle ->
            if (bundle.getBoolean("symbol_opened_key")) {
                viewModel.updateRecentlyLoadedSymbols()
            }
        }
    }

    /**
     * Builds one view per default category. With flagToAttach, the top stub is appended to the
     * first setView call, which passes true, and the bottom stub is set by a second call, which
     * passes false. Without it, the bottom layout is hidden and setView is called once.
     */
    private fun setPredefinedCategory(defaultCategories: List<SymbolCategoryModel>, flagToAttach: Boolean) {
        val customCategoryView = categoriesMainLinearLayout

        val categoryViewItems = defaultCategories.map { symbolCategoryModel ->
            customCategoryView.createViewFromModel(symbolCategoryModel)
        }

        customCategoryView.setView(
            if (flagToAttach) {
                categoryViewItems.plus(LayoutInflater.from(customCategoryView.context).inflate(
                    R.layout.layout_category_stub_section_top,
                    customCategoryView,
                    false
                ))
            } else categoryViewItems,
            true)

        if (flagToAttach) {
            customCategoryView.setView(listOf(LayoutInflater.from(customCategoryView.context).inflate(
                R.layout.layout_category_stub_section_bottom,
                customCategoryView,
                false
            )), false)
        } else {
            customCategoryView.findViewById<View>(R.id.categoriesBottomLinearLayout).isVisible = false
        }
    }

    /**
     * Shows only the views the flags allow. For example, isLoading = true with hasSymbols = false
     * shows the shimmer and hides the heading and the list. Both flags false hide all three.
     */
    private fun setUIRecentlyViewedSate(isLoading: Boolean = false, hasSymbols: Boolean = false) {
        recentlyViewedShimmer.run {
            isVisible = if (isLoading) {
                true
            } else {
                false
            }
        }

        recentlyViewedTextView.run {
            isVisible = if (hasSymbols) {
                true
            } else {
                false
            }
        }

        recentlyViewedRecyclerView.run {
            isVisible = if (hasSymbols) {
                true
            } else {
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the container to the fragment framework.
        return inflater.inflate(R.layout.fmt_collections, container, false)
    }

    /**
     * Runs before onActivityCreated, so adapters and listeners are in place before the observers
     * start delivering data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.apply {
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_search -> {
                        viewModel.navigate(ForYouDirections.actionGlobalToWatchlist())
                        true
                    }
                    else -> false
                }
            }
        }

        // Promo banners are requested again each time the view is created.
        viewModel.loadPromoBanners()

        collectionsRecyclerView.adapter = collectionsAdapter

        // Reload is requested by posting true. The pull spinner is cleared at once, and progress
        // then shows through the _isLoading shimmer.
        swipeRefreshLayout.setOnRefreshListener {
            // Reload is requested by posting true to _reloadCollections.
            viewModel._reloadCollections.value = true
            swipeRefreshLayout.isRefreshing = false
        }

        // When scrolling stops away from the top, the last fully visible collection's id is
        // stored. Example: first = 2 and last = 4 stores the id at position 4. At the top, with
        // first = 0, nothing is stored.
        collectionsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (collectionsRecyclerView.layoutManager as LinearLayoutManager).let {
                        val firstVisibleCollectionPosition = it.findFirstCompletelyVisibleItemPosition()
                        if (firstVisibleCollectionPosition > 0) {
                            val lastVisibleCollectionPosition = it.findLastCompletelyVisibleItemPosition()
                            val item = collectionsAdapter.currentList[lastVisibleCollectionPosition]
                            if (lastVisibleCollectionPosition > 0) {
                                item?.let { collection -> viewModel.lowestVisibleCollectionId = collection.id }
                            }
                        }
                    }
                }
            }
        })

        bannerBackgroundView.setOnClickListener {
            // The gift banner's background view is what takes the click.
            viewModel.bannerClicked()
        }

        // A promo click navigates only when its target has a screen. Analytics are logged either
        // way, and with no screen TARGET_SCREEN is the string "null".
        promoBannerViewPager.setupPromoBannerPager(promoBannersAdapter.apply {
            onItemClick = { promoBannerModel ->
                promoBannerModel.target.screen?.let { target ->
                    viewModel.navigate(target, promoBannerInfo = promoBannerModel)
                }
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.BANNER_CLICK,
                    AnalyticsManager.ParamName.BANNER_ID to promoBannerModel.id.toString(),
                    AnalyticsManager.ParamName.SCREEN to "featured",
                    AnalyticsManager.ParamName.TARGET_SCREEN to promoBannerModel.target.screen.toString()
                )
            }
        })

        categoriesMainLinearLayout.apply {
            // A category tap opens the watchlist with that category set on the directions.
            setOnItemclickListener { categoryModel ->
                viewModel.navigate(ForYouDirections.actionGlobalToWatchlist().apply { setCategoryModel(categoryModel) })
            }
        }

        recentlyViewedRecyclerView.apply {

            // The scroll observer is registered once per view creation, matching the single
            // unregister in onDestroyView, because the adapter outlives the view.
            symbolsRecentlyViewedAdapter.let { adapter ->
                adapter.registerAdapterDataObserver(recentlyViewedScrollObserver)
                this.adapter = adapter
            }


            // The decoration is added to a RecyclerView freshly inflated with each view, so
            // decorations do not pile up across recreations.
            val padding8 = resources.getDimensionPixelOffset(R.dimen.padding8dp)
            val marginItemDecoration = MarginItemDecoration(padding8)
            addItemDecoration(marginItemDecoration)
        }

    }

    override fun onDestroyView() {
        // Unregistering keeps the long-lived adapter from calling into a destroyed view on later
        // changes.
        symbolsRecentlyViewedAdapter.unregisterAdapterDataObserver(recentlyViewedScrollObserver)
        // Clearing the adapters drops the widgets' references to them. The field-held adapters are
        // set again in the next onViewCreated.
        collectionsRecyclerView.adapter = null
        recentlyViewedRecyclerView.adapter = null
        promoBannerViewPager.adapter = null
        super.onDestroyView()
    }

}
