/*
 * Shows the portfolio screen as one RecyclerView list built from the view model's opened-positions
 * state, with a shimmer while loading and an error group with a retry button. In onActivityCreated
 * the fragment observes the view model's LiveData. Each OpenedPositions state rebuilds the
 * adapter, the divider and the scroll and layout listeners. After scrolling stops, or after the
 * first layout, the rows on screen are written back to the view model's visible-positions and
 * visible-gift fields. Live profit updates from positionsInfo are applied to single rows as Bundle
 * payloads. Profit and equity values are passed to the account-header view model, and its
 * daily/all toggle sets the view model's profit type.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.PortfolioAdapter
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.model.EmptyPortfolioPositions
import com.dalneza.brokstock.presentation.model.GiftModel
import com.dalneza.brokstock.presentation.model.HeaderModel
import com.dalneza.brokstock.presentation.model.ItemOrderModel
import com.dalneza.brokstock.presentation.model.OpenedPositionModelNew
import com.dalneza.brokstock.presentation.model.PortfolioGiftStockModel
import com.dalneza.brokstock.presentation.model.ProfitType
import com.dalneza.brokstock.presentation.model.Screen
import com.dalneza.brokstock.presentation.model.TargetScreenModel
import com.dalneza.brokstock.presentation.viewmodel.AccountHeaderViewModel
import com.dalneza.brokstock.presentation.viewmodel.EventInformViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioViewModel
import com.dalneza.brokstock.utility.formatWithConstFractionPortion
import com.dalneza.brokstock.utility.setMargins
import com.dalneza.brokstock.utility.updateValue
import com.dalneza.brokstock.presentation.viewmodel.loadAccounts
import com.dalneza.brokstock.presentation.viewmodel.openedPositionItemClicked
import com.dalneza.brokstock.utility.view.ProfilePositionsHorizontalDivider
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class PortfolioFragment : Hilt_PortfolioFragment() {

    /**
     * The delegate is lazy, so this runs once per fragment instance. On the first access it takes
     * the fragment-scoped PortfolioViewModel. It attaches a shared model only when isInitialized
     * returns false, so a view model that already reports itself initialized keeps its existing
     * shared model.
     */
    override val viewModel: PortfolioViewModel by lazy {
        val flowViewModel: PortfolioViewModel by viewModels()
        if (!flowViewModel.isInitialized()) {
            try {
                // The navGraphViewModels delegate is itself lazy. Its lookup of the R.id.portfolio
                // back-stack entry runs when setSharedViewModel reads it on the next line, which
                // is inside the try. That lookup throws IllegalArgumentException when the graph is
                // not on the back stack.
                val sharedViewModel: PortfolioSharedViewModel by navGraphViewModels(
                    R.id.portfolio,
                    factoryProducer = { defaultViewModelProviderFactory }
                )
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                // граф навигации недоступен — общая модель берётся из самого фрагмента
                Timber.e(e)
                // In this fallback the shared model is scoped to this fragment, so it is not
                // shared with other destinations of the portfolio graph.
                val sharedViewModel: PortfolioSharedViewModel by viewModels()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    /**
     * Scoped to the activity, so events posted by other screens in the same activity reach this
     * observer.
     */
    private val eventInformViewModel: EventInformViewModel by activityViewModels()

    /**
     * Replaced on every OpenedPositions state. It is null between clearVisibleItems and the
     * rebuild, and after the view is destroyed. While it is null, positionsInfo updates are
     * dropped.
     */
    private var openedPositionAdapter: PortfolioAdapter<Any>? = null
    /**
     * The previous divider is kept here so it can be removed before a new one is added. Without
     * this, every new state would stack another divider onto the list.
     */
    private var recyclerItemDecoration: RecyclerView.ItemDecoration? = null

    /** возвращает видимые позиции в пределах списка */
    private fun <T : Any> getVisiblePositions(view: RecyclerView, list: List<T>): List<T> {
        return if (list.isEmpty()) {
            return listOf()
        } else {
            // The cast requires the list to use a LinearLayoutManager. Both find calls return
            // RecyclerView.NO_POSITION (-1) when no row is laid out.
            val layoutManager = (view.layoutManager as LinearLayoutManager)
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()

            // Layout positions index the adapter rows, which include header rows.
            val rows: List<Any?> = (view.adapter as? PortfolioAdapter<*>)?.currentList ?: return listOf()

            val visibleFirstPosition = max(firstPosition, 0)
            // The end index is exclusive, so one is added to the last visible position. When the
            // last position is before the first or is -1 (as before layout), the row count is
            // used instead. For example, first=2, last=5 and 4 rows give min(6, 4)=4, so rows 2
            // and 3 are checked.
            val visibleLastPosition = min(
                if (lastPosition >= firstPosition && lastPosition >= 0) lastPosition + 1 else rows.size, rows.size
            )

            // The first position can exceed the row count, for example first=7 with 4 rows.
            // Returning an empty list here keeps subList from throwing.
            if (visibleFirstPosition > visibleLastPosition) {
                listOf()
            } else {
                val visibleRows = rows.subList(visibleFirstPosition, visibleLastPosition)
                // Items are matched by equality against the visible rows. The result keeps the
                // order of list. For example, list [A, B, C] with visible rows [Header, B] gives
                // [B].
                list.filter { item -> item in visibleRows }
            }
        }
    }

    /** возвращает видимые позиции в пределах списка */
    private fun <T : Any> getVisibleGifts(view: RecyclerView, list: List<T>?): List<T> {
        // Computes the range the same way as getVisiblePositions, but it takes a nullable list. A
        // null or empty list returns an empty list before the layout manager is read.
        return if (list.isNullOrEmpty()) {
            return listOf()
        } else {
            val layoutManager = (view.layoutManager as LinearLayoutManager)
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            val rows: List<Any?> = (view.adapter as? PortfolioAdapter<*>)?.currentList ?: return listOf()

            val visibleFirstPosition = max(firstPosition, 0)
            val visibleLastPosition = min(
                if (lastPosition >= firstPosition && lastPosition >= 0) lastPosition + 1 else rows.size, rows.size
            )

            if (visibleFirstPosition > visibleLastPosition) {
                listOf()
            } else {
                val visibleRows = rows.subList(visibleFirstPosition, visibleLastPosition)
                list.filter { item -> item in visibleRows }
            }
        }
    }

    /**
     * Drops the adapter reference and removes every scroll listener on the list, including the one
     * added for the previous state. That listener captured the old positions and gifts, so leaving
     * it would keep reporting stale visible rows. requireView means this must only run while the
     * view exists.
     */
    fun clearVisibleItems() {
        openedPositionAdapter = null
        requireView().findViewById<RecyclerView>(R.id.mainRecyclerView).clearOnScrollListeners()
        viewModel.clearVisibleItems()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must come before the observers below. The false flag is passed on to BaseFragment as it
        // stands.
        registerViewModel(viewModel, false)

        // Each emitted request is handed the current activity.
        viewModel.accountCreateApi.requestActivity.observe(viewLifecycleOwner) {
            it.onResume(requireActivity())
        }

        // A pending-orders update reloads the whole portfolio. An account-status update reloads
        // the accounts, passing true.
        eventInformViewModel._eventInformLiveData.observe(viewLifecycleOwner) {
            Timber.d("collectLatest $it")
            when (it) {
                is EventInformViewModel.EventInform.UpdatePendingOrders -> viewModel.updateData()
                is EventInformViewModel.EventInform.UpdateAccountStatus -> viewModel.loadAccounts(true)
            }
        }

        // Only the Data state carries an account, so only that state changes the portfolio's
        // account id.
        onAccountHeaderActivityCreated().observe(viewLifecycleOwner) {
            if (it is AccountHeaderViewModel.AccountUiState.Data) {
                viewModel._accountId.updateValue(it.account.id)
            }
        }

        // Drives which of the three areas is shown: the list, the shimmer or the error group.
        viewModel.getDealsUIState()
            .observe(viewLifecycleOwner) {
                when (it) {
                    // A swipe refresh already shows its own spinner. In that case the current list
                    // stays on screen, and the shimmer appears only for loads that did not start
                    // from a swipe.
                    PortfolioViewModel.PortfolioUiState.Loading ->
                        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing) {
                            requireView().findViewById<RecyclerView>(R.id.mainRecyclerView).visibility = View.GONE
                            clearVisibleItems()
                            requireView().findViewById<ShimmerFrameLayout>(R.id.itemsShimmer).visibility = View.VISIBLE
                            requireView().findViewById<Group>(R.id.portfolioErrorLoadingGroup).visibility = View.INVISIBLE
                        }
                    // Stops the swipe spinner as well, so a failed pull-to-refresh does not spin
                    // forever.
                    PortfolioViewModel.PortfolioUiState.Error -> {
                        requireView().findViewById<RecyclerView>(R.id.mainRecyclerView).visibility = View.GONE
                        clearVisibleItems()
                        requireView().findViewById<ShimmerFrameLayout>(R.id.itemsShimmer).visibility = View.GONE
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                        requireView().findViewById<Group>(R.id.portfolioErrorLoadingGroup).visibility = View.VISIBLE
                    }
                    is PortfolioViewModel.PortfolioUiState.OpenedPositions -> {
                        requireView().findViewById<ShimmerFrameLayout>(R.id.itemsShimmer).visibility = View.GONE

                        val orders = it.orders
                        val accountCreateStatus = it.accountCreateStatus
                        val openedPositions = it.positions
                        val gifts = it.gifts

                        // Must run before the new adapter and listeners are attached, so that only
                        // this state's listeners remain.
                        clearVisibleItems()

                        val mainRecyclerView = requireView().findViewById<RecyclerView>(R.id.mainRecyclerView)
                        mainRecyclerView.visibility = View.VISIBLE
                        recyclerItemDecoration?.let { decoration ->
                            mainRecyclerView.removeItemDecoration(decoration)
                            recyclerItemDecoration = null
                        }
                        // An index of -1 appends the divider after any other decorations.
                        recyclerItemDecoration = ProfilePositionsHorizontalDivider(mainRecyclerView.context).also { divider ->
                            mainRecyclerView.addItemDecoration(divider, -1)
                        }

                        // Rows are built in this order: the account-creation status (when its
                        // state is set), one orders summary row, the gifts header and gifts, then
                        // a header and items for each position group. When there are no groups, an
                        // empty placeholder is added at the end.
                        openedPositionAdapter = PortfolioAdapter<Any>().apply {
                            submitList(
                                mutableListOf<Any>().apply {
                                    if (accountCreateStatus?.state != null) {
                                        add(accountCreateStatus)
                                    }
                                    if (orders.isNotEmpty()) {
                                        // The subtitle counts every order, while the icons are
                                        // deduplicated. For example, 3 orders whose icons are a, a
                                        // and b give a subtitle formatted with 3 and the icons [a,
                                        // b].
                                        add(
                                            ItemOrderModel(
                                                title = getString(R.string.orders_title),
                                                subTitle = String.format(
                                                    getString(R.string.orders_subtitle),
                                                    orders.size
                                                ),
                                                items = orders.map { order ->
                                                    order.iconUrl
                                                }.distinct()
                                            )
                                        )
                                    }
                                    if (!gifts.isNullOrEmpty()) {
                                        add(HeaderModel(getString(R.string.portfolio_gift_stock_section_gift)))
                                        addAll(gifts)
                                    }
                                    // Each map key becomes the header text, and the groups follow
                                    // the map's iteration order.
                                    openedPositions.forEach {
                                        add(HeaderModel(it.key))
                                        addAll(it.value)
                                    }
                                    // The placeholder depends only on position groups, so it
                                    // appears even when orders or gifts are listed.
                                    if (openedPositions.isEmpty()) {
                                        add(EmptyPortfolioPositions(""))
                                    }
                                }
                            )
                            // Each click handler first calls viewModel.clearVisibleItems and then
                            // acts.
                            onActiveDealsClick = {
                                viewModel.clearVisibleItems()
                                viewModel.pendingOrdersMenuClicked()
                            }
                            onPositionItemClick = {
                                viewModel.clearVisibleItems()
                                viewModel.openedPositionItemClicked(it)
                            }
                            // Analytics are logged only when the gift has a target screen. The
                            // navigation model converts tradeStart from milliseconds to seconds
                            // and promoId to Long.
                            onGiftItemClick = {
                                viewModel.clearVisibleItems()
                                it.target.screen?.let { screen ->
                                    viewModel.analyticsManager.logEvent(
                                        AnalyticsManager.EventName.GIFT_STOCK_PORTFOLIO_CLICK,
                                        AnalyticsManager.ParamName.TARGET_SCREEN to screen.value
                                    )
                                }

                                val model = PortfolioGiftStockModel(
                                    title = it.symbolTitle,
                                    displayTitle = it.displayTitle,
                                    icoPath = it.icoPath,
                                    action = it.action,
                                    digits = it.digits,
                                    priceOpen = it.priceOpen,
                                    volume = it.volume,
                                    promoId = it.promoId.toLong(),
                                    expirationDate = it.expirationDate,
                                    lastBid = it.lastBid,
                                    volumePrecision = it.volumePrecision,
                                    tradeStart = it.tradeStart?.let { date ->
                                        TimeUnit.MILLISECONDS.toSeconds(date.time)
                                    },
                                    targetScreen = TargetScreenModel(
                                        screen = it.target.screen,
                                        closeKey = it.target.closeKey
                                    ),
                                    currency = it.accountCurrency
                                )

                                when (it.target.screen) {
                                    // The detailed screen receives only the promo id, not the
                                    // whole model.
                                    Screen.GiftStockDetailed -> {
                                        viewModel.navigate(
                                            PortfolioFragmentDirections.actionPortfolioToPortfolioGiftStockDetailed(
                                                model.promoId
                                            )
                                        )
                                    }
                                    Screen.GiftStockSell -> {
                                        val tradeStart = it.tradeStart
                                        // If tradeStart is in the future, the closed trading
                                        // session screen opens (it counts down to it). If
                                        // tradeStart is null or has passed, the sell screen opens.
                                        if (tradeStart != null && tradeStart > Date()) {
                                            viewModel.navigate(
                                                PortfolioFragmentDirections.actionPortfolioToGiftStockTradingSessionClosed(
                                                    model
                                                )
                                            )
                                        } else {
                                            // The sale value is the gift's volume times the latest
                                            // bid from quotes, or zero when no quote has arrived
                                            // yet. For example, volume 2 at bid 10.5 gives 21.0,
                                            // which is passed to formatWithConstFractionPortion
                                            // together with the gift's digits.
                                            val value = viewModel.quotes.value?.bidValue?.let { bid ->
                                                it.volume.multiply(bid)
                                            } ?: BigDecimal.ZERO
                                            viewModel.navigate(
                                                PortfolioFragmentDirections.actionPortfolioToPortfolioGiftStockSell(
                                                    model,
                                                    formatWithConstFractionPortion(value, it.digits)
                                                )
                                            )
                                        }
                                    }
                                    else -> {}
                                }
                            }
                            // The account state may be null here, and it is passed on as it is.
                            onCreatePositionClick = {
                                viewModel.clearVisibleItems()
                                viewModel.createNewPositionClicked(accountCreateStatus?.state)
                            }
                            onOpenAccountClick = {
                                viewModel.clearVisibleItems()
                                viewModel.openAccountClick(accountCreateStatus?.state)
                            }
                        }

                        openedPositionAdapter?.let { notNullAdapter ->
                            mainRecyclerView.adapter = notNullAdapter

                            // When scrolling settles, the visible rows are recomputed from this
                            // state's gifts and from all its position groups flattened into one
                            // list. Intermediate scroll states report nothing.
                            mainRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        viewModel._visiblePositions.updateValue(
                                            getVisiblePositions(
                                                recyclerView,
                                                openedPositions.values.flatten()
                                            )
                                        )
                                        viewModel._visibleGiftStocksSymbols.updateValue(
                                            getVisibleGifts(
                                                recyclerView,
                                                gifts
                                            )
                                        )
                                    }
                                }
                            })

                            // Covers the first display, which involves no scroll. The listener
                            // removes itself on its first call, so it reports only once per
                            // adapter.
                            mainRecyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                                    v.removeOnLayoutChangeListener(this)
                                    // Posting waits until the current layout pass ends, so the
                                    // find-visible calls see the rows that were just laid out.
                                    mainRecyclerView.post {
                                        viewModel._visiblePositions.updateValue(
                                            getVisiblePositions(
                                                mainRecyclerView,
                                                openedPositions.values.flatten()
                                            )
                                        )
                                    }
                                    mainRecyclerView.post {
                                        viewModel._visibleGiftStocksSymbols.updateValue(
                                            getVisibleGifts(
                                                mainRecyclerView,
                                                gifts
                                            )
                                        )
                                    }
                                }

                            })
                        }

                        // Resets every loading indicator once the list is shown.
                        requireView().findViewById<ShimmerFrameLayout>(R.id.itemsShimmer).visibility = View.GONE
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
                        requireView().findViewById<Group>(R.id.portfolioErrorLoadingGroup).visibility = View.INVISIBLE

                    }
                }
            }

        // Keeps the visible gifts' quote current for the gift sell dialog, which reads its value.
        viewModel.quotes.observe(viewLifecycleOwner) {}

        // The pair holds a profit type and an update. Nothing is applied unless both are present.
        viewModel.positionsInfo.observe(viewLifecycleOwner) {
            val type = it.first
            val info = it.second

            type ?: return@observe
            info ?: return@observe

            // Each update is found by positionId among the OpenedPositionModelNew rows. An update
            // whose position is not in the list gives -1 and is skipped. Each update costs one
            // linear search of the rows.
            info.positionsUpdates?.positions?.let { updates ->
                openedPositionAdapter?.let { adapter ->
                    updates.forEachIndexed { index, position ->
                        val pos = adapter.currentList.indexOfFirst { posModel ->
                            if (posModel is OpenedPositionModelNew) {
                                posModel.positionId == position.positionId
                            } else {
                                false
                            }
                        }

                        if (pos >= 0) {
                            // The adapter receives this bundle as the payload of
                            // notifyItemChanged, so only the matching row is rebound, not the
                            // whole list.
                            val bundle = Bundle().apply {
                                putString("key_profit_type", type.name)
                                putParcelable("key_position_pl_model", updates[index])
                            }
                            adapter.notifyItemChanged(pos, bundle)
                        }
                    }
                }
            }

            // A single quote model is sent to every GiftModel row. Rows of other types are left
            // alone.
            info.giftUpdatesModel?.let { quoteModel ->
                openedPositionAdapter?.let { adapter ->
                    adapter.currentList.forEachIndexed { index, model ->
                        if (model is GiftModel) {
                            val bundle = Bundle().apply {
                                putString("key_profit_type", type.name)
                                putParcelable("key_gift_quote_model", quoteModel)
                            }
                            adapter.notifyItemChanged(index, bundle)
                        }
                    }
                }
            }
        }

        // Daily and total profit are always forwarded. Equity and free margin are forwarded only
        // when the second value is present. postValue hands the values to the main thread
        // asynchronously.
        viewModel.profitEquityModel.observe(viewLifecycleOwner) { pair ->
            val headerViewModel = getViewModel(AccountHeaderViewModel::class)

            headerViewModel._profitDaily.postValue(pair.first.daily)
            headerViewModel._profitTotal.postValue(pair.first.all)
            pair.second?.let {
                headerViewModel._equity.postValue(it.equity)
                headerViewModel._marginFree.postValue(it.marginFree)
            }
        }

        // Any new-position event triggers a full reload.
        viewModel.portfolioEventsManager.isNewPositionOpened.observe(viewLifecycleOwner) {
            viewModel.updateData()
        }

        val accountHeaderViewModel = getViewModel(AccountHeaderViewModel::class)

        // The header's daily flag selects between the two profit types. The value is set directly,
        // because LiveData delivers observer callbacks on the main thread.
        accountHeaderViewModel.isProfitTypeDaily
            .observe(viewLifecycleOwner) { isDaily ->
                val type = if (isDaily) ProfitType.DAILY else ProfitType.ALL
                viewModel._profitType.value = type
            }

    }

    /**
     * Inflates fmt_portfolio, which holds every view this fragment looks up by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fmt_portfolio, container, false)

    /**
     * Releases the adapter together with the view, so position updates find no adapter to notify.
     */
    override fun onDestroyView() {
        openedPositionAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // вертикально центрирует блок ошибки загрузки между containerView и нижней навигацией
        val activity = requireActivity()
        // The usable height on API 30 and later is the window height minus the system-bar insets.
        // Because those insets ignore visibility, hidden bars still count. Older versions use the
        // display metrics height.
        val heightPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels
        }

        // doOnLayout runs at once if the view is already laid out, otherwise after its next
        // layout, so the tops and heights read below are real.
        requireView().doOnLayout { rootView ->
            val containerView = rootView.findViewById<ConstraintLayout>(R.id.containerView)
            val bottomNavView = activity.findViewById<View>(R.id.bottomNavView)

            // Half the space between the container's top and the bottom navigation. For example, a
            // height of 2000, a container top of 200 and a bottom navigation of 150 give (2000 -
            // 200 - 150) / 2 = 825.
            val containerViewMargin = (heightPixels - containerView.top - bottomNavView.height) / 2

            val buttonBottom = rootView.findViewById<MaterialButton>(R.id.portfolioErrorRefreshButton).bottom
            val textTop = rootView.findViewById<TextView>(R.id.portfolioErrorLoadingTextView).top
            // Half the height of the error block, measured from the text's top to the button's
            // bottom. For example, 600 - 400 gives 100, so the text gets a top margin of 825 - 100
            // = 725.
            val heightOffset = (buttonBottom - textTop) / 2

            val errorTextView = rootView.findViewById<TextView>(R.id.portfolioErrorLoadingTextView)
            errorTextView.setMargins(topMargin = containerViewMargin - heightOffset)

            containerView.invalidate()
        }
    }

    /**
     * Sets up the title, pull-to-refresh and the error retry button. The LiveData observers are
     * registered later, in onActivityCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onAccountHeaderViewCreated()

        // The toolbar title is taken from the current navigation destination's label. It is left
        // unchanged when there is no label.
        view.findViewById<TextView>(R.id.expandedToolbarTitleTextView).apply {
            NavHostFragment.findNavController(this@PortfolioFragment)
                .currentDestination?.label?.let {
                    text = it
                }
        }

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            // A pull refresh reloads both the portfolio and the account header. Because the
            // Loading state skips the shimmer while refreshing, the list stays visible during the
            // reload.
            setOnRefreshListener {
                this@PortfolioFragment.viewModel.updateData()
                getViewModel(AccountHeaderViewModel::class).swipedRefresh()
            }
        }

        // Retrying reloads only the portfolio data, not the account header.
        view.findViewById<MaterialButton>(R.id.portfolioErrorRefreshButton).setOnClickListener {
            viewModel.updateData()
        }
    }
}
