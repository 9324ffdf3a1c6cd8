/*
 * Shows one analyst's profile header and a paged list of their recommendations, and lets the user
 * follow or unfollow the analyst. The analyst id comes from the navigation arguments and is handed
 * to the view model in onCreate, before any view exists. The view model's profile state fills the
 * header: name, firm, rating, profit, success rate and a buy/hold/sell donut. Paging data, live
 * quotes and load states drive the list. After a scroll settles, or after the first layout of new
 * data, the titles on screen are posted back to the view model. The follow button picks between a
 * push-permission dialog, an unsubscribe confirmation and a direct subscription.
 */
package com.dalneza.brokstock.presentation.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.domain.repository.TradingRepo
import com.dalneza.brokstock.presentation.adapter.AnalystRecommendationAdapter
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.AnalyticProfileAndRecommenadationsViewModel
import com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel
import com.dalneza.brokstock.utility.formatPercent
import com.dalneza.brokstock.utility.getColorFromAttr
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.view.DonutView
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class AnalyticProfileAndRecommendationsFragment : Hilt_AnalyticProfileAndRecommendationsFragment(){
    /**
     * Fragment-scoped view model that overrides the base class's viewModel; every observer below
     * reads from it.
     */
    override val viewModel: AnalyticProfileAndRecommenadationsViewModel by viewModels()

    /**
     * Shared at activity scope, so the yes/no dialog opened from the follow button can reach the
     * same instance; it is handed to handleDialogEvents at the end of onViewCreated.
     */
    private val yesNoDialogViewModel: YesNoDialogViewModel by activityViewModels()

    /**
     * Lazy, so viewModel is first touched when the adapter is first used. Kept per fragment rather
     * than per view, so it outlives a destroyed view and its data observer has to be removed on
     * view destruction. Row clicks go straight to viewModel.onSymbolClick.
     */
    private val recommendationAdapter: AnalystRecommendationAdapter by lazy {
        AnalystRecommendationAdapter().apply { this.onItemClick = viewModel::onSymbolClick }
    }

    private val args: AnalyticProfileAndRecommendationsFragmentArgs by navArgs()
    /**
     * Set to an empty string in onViewCreated and replaced when profile data arrives. Reading it
     * before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var analyticName: String

    /**
     * Works out which loaded recommendations are on screen and posts their display titles to the
     * view model. Runs when a scroll comes to rest and once after the first layout that follows
     * each new paging submission. Rows whose displayTitle is null are left out of the list.
     */
    private fun setVisibleSymbols() {
        requireView().findViewById<RecyclerView>(R.id.recommendationsRecyclerView).apply {
            // snapshot().items holds only the loaded items, without placeholders, so its size sets
            // the upper bound below.
            val items = recommendationAdapter.snapshot().items
            if (items.isNotEmpty()) {
                // Assumes the RecyclerView was given a LinearLayoutManager, which this code never
                // sets itself.
                val layoutManager = layoutManager as LinearLayoutManager

                val endPosition = layoutManager.findLastVisibleItemPosition()
                val startPosition = layoutManager.findFirstVisibleItemPosition()

                var currentStartPosition = max(startPosition, 0)
                // When end is before start or -1 (as before layout), every item from start to the
                // end of the snapshot is taken. With first 3 and last 7, subList(3, 8) yields five
                // symbols.
                var currentEndPosition = if (endPosition >= startPosition && endPosition >= 0) {
                    endPosition + 1
                } else {
                    items.size
                }
                // Clamps to the loaded count: with the last visible position 9 and only 8 items,
                // the end becomes 8.
                currentEndPosition = min(currentEndPosition, items.size)

                // With the first visible position 10 and 8 loaded items, start 10 is greater than
                // end 8, so nothing is posted and subList cannot throw.
                if (currentStartPosition <= currentEndPosition) {
                    val list =
                        items.subList(currentStartPosition, currentEndPosition)
                            .mapNotNull { it.instrument.displayTitle }
                    // postValue makes this safe to call off the main thread; observers get the
                    // list on a later main-thread pass, and only the latest posted value.
                    viewModel._visibleSymbols.postValue(list)
                }
            }
        }
    }

    /**
     * Fades the profile block in or out over 300 ms and moves the analyst name into the collapsing
     * toolbar title only while collapsed, so the name never shows twice.
     */
    private fun animateCollapsedHeader(isExpanded: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.profileConstraintLayout).animate().alpha(
            if (isExpanded) 1F else 0F
        ).setDuration(300)
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
            .setTitle(if (isExpanded) "" else analyticName)
    }

    /**
     * A null argument leaves that view as it is, while the default false hides it. A call such as
     * setRecommendationState(isLoading = true) therefore also hides the error views, the list and
     * the paging progress bar.
     */
    private fun setRecommendationState(
        isError: Boolean? = false,
        isLoading: Boolean? = false,
        isLoaded: Boolean? = false,
        isPagingLoading: Boolean? = false
    ) {
        isError?.let {
            requireView().findViewById<TextView>(R.id.errorRecommendationTextView).isVisible = it
            requireView().findViewById<MaterialButton>(R.id.errorRecommendationsRefreshButton).isVisible = it
        }
        isLoading?.let {
            requireView().findViewById<View>(R.id.recommendationsShimmer).isVisible = it
        }
        isLoaded?.let {
            requireView().findViewById<RecyclerView>(R.id.recommendationsRecyclerView).isVisible = it
        }
        isPagingLoading?.let {
            requireView().findViewById<ProgressBar>(R.id.progressRecommendationBar).isVisible = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned synchronously in onCreate, so the id is in place before onViewCreated starts
        // observing the view model's data.
        viewModel._analyticId.value = args.id
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_analytic_profile_and_recommendations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appBar = requireView().findViewById<AppBarLayout>(R.id.analyticProfileAppBarLayout)
        appBar?.let {
            // -1 marks "not measured yet"; the range is read from the first offset callback, once
            // the app bar has been laid out.
            var scrollRange = -1
            // Tracks the last applied state, so animateCollapsedHeader runs only on a change
            // between collapsed and expanded, not on every offset tick.
            var isCollapsed = false

            it.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }

                // A zero range means the app bar cannot collapse, so the header is forced back to
                // expanded; this also keeps the division below from dividing by zero.
                if (scrollRange == 0) {
                    if (isCollapsed) {
                        isCollapsed = false
                        animateCollapsedHeader(true)
                    }
                } else {
                    // verticalOffset runs from 0 (fully expanded) to -scrollRange, and the integer
                    // percentage below runs from 100 down to 0. With a range of 400 and an offset
                    // of -300, offset is 100 and the percentage is 25, which counts as collapsed.
                    val offset = scrollRange + verticalOffset
                    (100 * offset / scrollRange).apply {
                        // The navigation icon is hidden while the header is half collapsed
                        val icon = requireView().findViewById<Toolbar>(R.id.toolbar).navigationIcon
                        // The bounds are inclusive: at 25 or 100 the icon is fully opaque, and at
                        // 30 or 95 it is hidden.
                        if (30 <= this && 95 >= this) {
                            icon?.alpha = 0
                        } else {
                            icon?.alpha = 255
                        }
                        // At exactly 30 the header counts as collapsed while the icon is still
                        // hidden by the rule above.
                        if (this <= 30) {
                            if (!isCollapsed) {
                                isCollapsed = true
                                animateCollapsedHeader(false)
                            }
                        } else {
                            if (isCollapsed) {
                                isCollapsed = false
                                animateCollapsedHeader(true)
                            }
                        }
                    }
                }
            })
        }


        // Starts empty so the toolbar title and the collapsed title stay blank until profile data
        // supplies the name.
        analyticName = ""

        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        requireView().findViewById<Toolbar>(R.id.toolbar).title = analyticName

        requireView().findViewById<RecyclerView>(R.id.recommendationsRecyclerView).apply {
            // Adds only vertical spacing between rows; the horizontal margin is 0.
            addItemDecoration(
                MarginItemDecoration(
                    0,
                    resources.getDimensionPixelOffset(R.dimen.analyst_recommendation_items_vertical_margin)
                )
            )

            recommendationAdapter.also { adapter ->
                val dataObserver = object : RecyclerView.AdapterDataObserver() {
                    // Runs on every insertion. If loaded items exist, the adapter refreshes them;
                    // if the snapshot is empty, its updater is cancelled.
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        if (!adapter.snapshot().isEmpty()) {
                            adapter.updateItems()
                        } else {
                            adapter.updater.cancel()
                        }
                    }
                }
                adapter.registerAdapterDataObserver(dataObserver)
                // The adapter outlives the view. Without removing the observer on view
                // destruction, each view recreation would register one more observer on the same
                // adapter.
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        adapter.unregisterAdapterDataObserver(dataObserver)
                    }
                })
                this.adapter = adapter
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only when scrolling stops, so the visible range is not recomputed on every
                    // frame of a fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        setVisibleSymbols()
                    }
                }
            })
        }

        // Data shows the header, Error shows the retry layout, and Loading shows the profile
        // shimmer; each branch sets the visibility of the other views itself.
        viewModel.getIndicatorsUIState().observe(viewLifecycleOwner) { state ->
            state?.let {
                when (state) {
                    is AnalyticProfileAndRecommenadationsViewModel.AnalyticProfileUIState.Data -> {
                        val analyticProfile = state.analyticProfile
                        requireView().findViewById<MaterialButton>(R.id.errorProfileRefreshButton).isVisible = false
                        requireView().findViewById<View>(R.id.profileShimmer).isVisible = false
                        requireView().findViewById<ConstraintLayout>(R.id.profileConstraintLayout).isVisible = true

                        val profitTextColor =
                            if (analyticProfile.profit.toDouble() >= 0) {
                                ContextCompat.getColor(requireContext(), R.color.color_buy)
                            } else {
                                ContextCompat.getColor(requireContext(), R.color.color_sell)
                            }
                        // Stored so the collapsed toolbar title and the follow snackbar can show
                        // the name.
                        analyticName = analyticProfile.name

                        requireView().findViewById<SimpleDraweeView>(R.id.analyticAvatarSimpleDraweeView).setImageURI(analyticProfile.iconPath)
                        requireView().findViewById<TextView>(R.id.analyticNameTextView).text = analyticProfile.name
                        requireView().findViewById<TextView>(R.id.analyticFirmTextView).text = analyticProfile.firm
                        requireView().findViewById<TextView>(R.id.analyticRatingTextView).text = analyticProfile.rating.toString()
                        requireView().findViewById<TextView>(R.id.analyticProfitValueTextView).apply {
                            setTextColor(profitTextColor)
                            text = analyticProfile.profit.formatPercent(context, withSignal = true)
                        }
                        requireView().findViewById<TextView>(R.id.analyticSuccessValueTextView)
                            .apply {
                                text = analyticProfile.successRating.formatPercent(context)
                            }

                        // Arcs are passed in a fixed order, buy then hold then sell, each with a
                        // solid color and a gradient color; drawCircle gets all three at once.
                        val points = mutableListOf<DonutView.ArcPoint>()
                        requireView().findViewById<View>(R.id.ideasBreakdown).apply {
                            findViewById<DonutView>(R.id.analystForecastDonutView)
                                .also { donutView ->
                                    points.apply {
                                        add(
                                            DonutView.ArcPoint(
                                                analyticProfile.buyForecast,
                                                ContextCompat.getColor(donutView.context, R.color.color_buy),
                                                ContextCompat.getColor(donutView.context, R.color.color_buy_gradient)
                                            ),
                                        )
                                        add(
                                            DonutView.ArcPoint(
                                                analyticProfile.holdForecast,
                                                ContextCompat.getColor(donutView.context, R.color.color_hold),
                                                ContextCompat.getColor(donutView.context, R.color.color_hold_gradient)
                                            ),
                                        )
                                        add(
                                            DonutView.ArcPoint(
                                                analyticProfile.sellForecast,
                                                ContextCompat.getColor(donutView.context, R.color.color_sell),
                                                ContextCompat.getColor(donutView.context, R.color.color_sell_gradient)
                                            ),
                                        )
                                    }
                                    donutView.drawCircle(points)
                                }

                            findViewById<TextView>(R.id.analyticTotalCountTextView).text =
                                analyticProfile.totalForecasts.toString()
                            // The plural form follows the total, so 1 and 5 forecasts can take
                            // different wording.
                            findViewById<TextView>(R.id.analyticTotalSubtitleTextView).text =
                                this@AnalyticProfileAndRecommendationsFragment.resources.getQuantityString(
                                    R.plurals.analytic_forecast_recommendation,
                                    analyticProfile.totalForecasts
                                )

                            findViewById<TextView>(R.id.forecastCountBuyTextView).text =
                                analyticProfile.buyForecast.toString()
                            findViewById<TextView>(R.id.forecastCountHoldTextView).text =
                                analyticProfile.holdForecast.toString()
                            findViewById<TextView>(R.id.forecastCountSellTextView).text =
                                analyticProfile.sellForecast.toString()
                            findViewById<TextView>(R.id.forecastDescriptionTextView).text =
                                analyticProfile.forecastsDescription
                        }
                    }
                    is AnalyticProfileAndRecommenadationsViewModel.AnalyticProfileUIState.Error -> {
                        requireView().findViewById<ConstraintLayout>(R.id.profileConstraintLayout).isVisible = false
                        requireView().findViewById<LinearLayout>(R.id.errorProfileRefreshLinerLayout).isVisible = true
                        requireView().findViewById<View>(R.id.profileShimmer).isVisible = false
                    }
                    is AnalyticProfileAndRecommenadationsViewModel.AnalyticProfileUIState.Loading -> {
                        requireView().findViewById<ConstraintLayout>(R.id.profileConstraintLayout).isVisible = false
                        requireView().findViewById<LinearLayout>(R.id.errorProfileRefreshLinerLayout).isVisible = false
                        requireView().findViewById<View>(R.id.profileShimmer).isVisible = true
                    }
                }
            }
        }


        // Each new PagingData is submitted against the view lifecycle. A one-shot layout listener
        // is then added so the visible symbols are computed after the new rows are laid out.
        viewModel._forecast.observe(viewLifecycleOwner) { pagingData ->
            recommendationAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
            requireView().findViewById<RecyclerView>(R.id.recommendationsRecyclerView).apply {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed on its first call, so each submission triggers at most one
                        // computation and listeners do not pile up across submissions.
                        view.removeOnLayoutChangeListener(this)
                        // Posted to the view's queue so it runs after the current layout pass,
                        // when the first and last visible positions are up to date.
                        this@apply.post { setVisibleSymbols() }
                    }
                })
            }
        }

        // For each quote, every snapshot row whose instrument title equals the quote's symbol gets
        // a partial change with a payload, not a full rebind.
        viewModel.quotes.observe(viewLifecycleOwner) { quote ->
            recommendationAdapter.apply {
                snapshot().forEachIndexed { index, analyticRecommendationModel ->
                    if (analyticRecommendationModel?.instrument?.title == quote.symbol) {
                        notifyItemChanged(
                            index,
                            Bundle().apply {
                                putSerializable("price", quote.bidValue)
                                putInt(
                                    "is_price_raised",
                                    quote.prevBidValue?.run { quote.bidValue.compareTo(this) } ?: 0
                                )
                            })
                    }
                }
            }
        }

        // Collection pauses while the view is below STARTED. collectLatest drops the handling of
        // an older load state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            recommendationAdapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.source.refresh) {
                    is LoadState.Loading -> {
                        setRecommendationState(isLoading = true)
                    }
                    is LoadState.Error -> {
                        val state = loadStates.source.refresh as LoadState.Error
                        val error = (state.error as TradingRepo.GetTradingException).error
                        // Only the error's name is forwarded, so the view model decides how to
                        // report it.
                        viewModel.setErrorEvent(error.name)
                        setRecommendationState(isError = true)
                    }

                    is LoadState.NotLoading -> {
                        setRecommendationState(isLoaded = true)
                    }
                }
                // The append state is handled after refresh in the same emission. An append error
                // therefore wins: it shows the error views and hides the list, the shimmer and the
                // bar.
                when (loadStates.source.append) {
                    is LoadState.Loading -> {
                        // Passes nulls so only the bottom progress bar is shown, and the list
                        // stays visible while the next page loads.
                        setRecommendationState(null, null, null, true)
                    }
                    is LoadState.NotLoading -> {
                        // isPagingLoading keeps its default of false, so only the bottom progress
                        // bar is hidden.
                        setRecommendationState(isError = null, isLoading = null, isLoaded = null)
                    }
                    is LoadState.Error -> {
                        val state = loadStates.source.append as LoadState.Error
                        val error = (state.error as TradingRepo.GetTradingException).error
                        viewModel.setErrorEvent(error.name)
                        setRecommendationState(isError = true)
                    }
                }
            }
        }

        requireView().findViewById<MaterialButton>(R.id.errorProfileRefreshButton).setOnClickListener {
            // Setting the flag to true is how a profile reload is requested from the view model.
            viewModel._analystProfileUpdater.value = true
        }

        requireView().findViewById<MaterialButton>(R.id.errorRecommendationsRefreshButton).setOnClickListener {
            // Requests a reload of the recommendations in the same way as the profile retry above.
            viewModel._analystForecastsUpdater.value = true
        }

        requireView().findViewById<View>(R.id.ideasBreakdown).setOnClickListener {
            // Tapping the forecast breakdown collapses the app bar so the list gets more room.
            requireView().findViewById<AppBarLayout>(R.id.analyticProfileAppBarLayout).setExpanded(false)
        }

        requireView().findViewById<MaterialButton>(R.id.followButton).apply {
            this.setOnClickListener {
                val areNotificationsEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                // Not subscribed with notifications off opens the push dialog, and subscribed
                // opens the unsubscribe confirmation. Every other case calls switchSubscribe,
                // including a subscription state that is still null, since null == false is false.
                if (viewModel.isSubscribeForAnalyst.value == false && !areNotificationsEnabled) {
                    viewModel.showPushSubsDialog()
                } else if (viewModel.isSubscribeForAnalyst.value == true) {
                    viewModel.navigate(
                        directions = ForYouDirections.actionGlobalYesNoDialogFragment(
                            viewModel.resourceHelper.getString(
                                R.string.analyst_unsubscribe_title,
                                viewModel.analyticName
                            )
                        ),
                    )
                } else {
                    viewModel.switchSubscribe()
                }
            }
        }

        // Following shows a primary-colored outline and icon; not following switches to the border
        // color and removes the icon.
        viewModel.isSubscribeForAnalyst.observe(viewLifecycleOwner) {
            requireView().findViewById<MaterialButton>(R.id.followButton).apply {
                if (it) {
                    text = getString(R.string.analytic_following)
                    setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.colorPrimary)))
                    setIcon(ContextCompat.getDrawable(context, R.drawable.ic_follow))
                    setIconTint(ColorStateList.valueOf(context.getColor(R.color.colorPrimary)))
                } else {
                    text = getString(R.string.analytic_follow)
                    setStrokeColor(ColorStateList.valueOf(context.getColor(R.color.borders)))
                    setIcon(null)
                }
            }
        }

        viewModel.analystFollowEvent.observe(viewLifecycleOwner) { followEvent ->
            when(followEvent) {
                AnalyticProfileAndRecommenadationsViewModel.AnalyticProfileFollowStateEvent.AcceptFollow -> {
                    val snackBar: Snackbar = Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.profileCoordinatorLayout),
                        getString(
                            R.string.analytic_follow_snack_text,
                            analyticName
                        ),
                        Snackbar.LENGTH_LONG
                    )
                    snackBar.setBackgroundTint(
                        ContextCompat.getColor(requireContext(), R.color.layer_2)
                    )
                    snackBar.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.snack_bar_text_color)
                    )
                    snackBar.setActionTextColor(
                        requireContext().getColorFromAttr(R.attr.colorPrimary)
                    )
                    snackBar.show()
                }
                AnalyticProfileAndRecommenadationsViewModel.AnalyticProfileFollowStateEvent.EnableNotification -> {
                    openSettings(settingsResult)
                }
                null -> Unit
            }

        }

        handleDialogEvents(yesNoDialogViewModel, viewModel)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the activity-result API requires. The result code is ignored: on return it only checks
     * again whether notifications are on and subscribes if they are.
     */
    private val settingsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                viewModel.switchSubscribe()
            }
        }
}
