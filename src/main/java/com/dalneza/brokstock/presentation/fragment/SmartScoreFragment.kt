/*
 * Shows a symbol's smart score screen: a header card and a list of driver cards, with loading,
 * error and data layouts switched by the view model's uiState LiveData. onCreate passes the
 * navigation symbol to the view model, and onViewCreated then starts loading. When data arrives, a
 * SmartScoreView goes into smartScoreCard and each driver becomes an adapter item with its own
 * layout. Clicks post events to the view model's _navigationEvent, which this fragment observes
 * and turns into navigation on homeNavHost. Scroll-idle analytics and quote price updates also go
 * through view-model state.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.NavGraphSymbolTabsDirections
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.model.SmartScoreDriverModel
import com.dalneza.brokstock.presentation.model.SmartScoreDriverType
import com.dalneza.brokstock.presentation.universalitems.FinanceBloggersAdapterItem
import com.dalneza.brokstock.presentation.universalitems.FundamentalAnalysisAdapterItem
import com.dalneza.brokstock.presentation.universalitems.HedgeFundsAdapterItem
import com.dalneza.brokstock.presentation.universalitems.InsidersAdapterItem
import com.dalneza.brokstock.presentation.universalitems.NewsSentimentAdapterItem
import com.dalneza.brokstock.presentation.universalitems.SmartScoreAdapterItem
import com.dalneza.brokstock.presentation.universalitems.TechnicalAnalysisAdapterItem
import com.dalneza.brokstock.presentation.universalitems.WallStrAnalystsAdapterItem
import com.dalneza.brokstock.presentation.viewmodel.SmartScoreViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.view.MarginItemDecoration
import com.dalneza.brokstock.utility.view.SmartScoreView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fmt_smart_score.*
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class SmartScoreFragment : Hilt_SmartScoreFragment() {

    /**
     * Scoped to this fragment; besides loading, it holds symbol, cardList and lastVisibleCards,
     * which the scroll listener reads and updates.
     */
    override val viewModel: SmartScoreViewModel by viewModels()
    /**
     * Only symbol is read from these arguments: it goes to the view model and supplies the
     * currency for quote formatting.
     */
    private val args by navArgs<TabSymbolSpecsFragmentArgs>()
    /**
     * Created once per fragment instance, so it outlives each view that onCreateView inflates.
     */
    private val universalListAdapter = UniversalListAdapter()

    /**
     * Nullable so the view can be released in onDestroyView; the quotes observer uses safe calls,
     * so quotes that arrive before any Data state are dropped.
     */
    private var smartScoreView: SmartScoreView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before onViewCreated calls loadSmartScore; the forecast
        // click also reads it back to build its navigation event.
        viewModel.symbol = args.symbol
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_smart_score, container, false)
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it keeps it from referencing the
        // RecyclerView of a destroyed view.
        smartScoreRecyclerView.adapter = null
        super.onDestroyView()
        // Releases the header view from the old hierarchy so that it can be garbage-collected.
        smartScoreView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs on every view creation, so returning to this screen from the back stack loads the
        // data again.
        viewModel.loadSmartScore()

        smartScoreRecyclerView.adapter = universalListAdapter
        // Each view is newly inflated, so this decoration is added to a RecyclerView that has none
        // yet.
        smartScoreRecyclerView.addItemDecoration(
            MarginItemDecoration(
                marginVertical = resources.getDimensionPixelOffset(R.dimen.recycler_item_margin_vertical)
            )
        )

        // Each state makes exactly one of the data group, the shimmer and the error group visible.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                SmartScoreViewModel.UiState.Loading -> {
                    smartScoreDataGroup.isVisible = false
                    smartScoreShimmer.isVisible = true
                    smartScoreErrorRefreshGroup.isVisible = false
                }
                is SmartScoreViewModel.UiState.Error -> {
                    smartScoreDataGroup.isVisible = false
                    smartScoreShimmer.isVisible = false
                    smartScoreErrorRefreshGroup.isVisible = true
                }
                is SmartScoreViewModel.UiState.Data -> {
                    smartScoreDataGroup.isVisible = true
                    smartScoreShimmer.isVisible = false
                    smartScoreErrorRefreshGroup.isVisible = false

                    // Each Data emission builds a new SmartScoreView, and the field then points to
                    // the newest one. Its "what is it" button logs an analytics event and posts
                    // OpenSmartScoreWhatIsFragment through the view model instead of navigating
                    // directly.
                    smartScoreView = SmartScoreView(requireContext()).apply {
                        setData(
                            SmartScoreAdapterItem(
                                uiState.data,
                                onButtonClick = {
                                    viewModel.analyticsManager.logEvent(
                                        AnalyticsManager.EventName.SMART_SCORE_WHAT_IS_IT_BTN_CLICK,
                                    )
                                    viewModel._navigationEvent.value =
                                        SmartScoreViewModel.Event.OpenSmartScoreWhatIsFragment
                                },
                            )
                        )
                    }
                    smartScoreCard.addView(smartScoreView)

                    // Built from scratch on each Data emission and submitted as a whole list.
                    val recyclerViewItems: MutableList<UniversalListAdapter.ListAdapterClass> = mutableListOf()

                    // itemNumber is counted from the full drivers list before any driver is
                    // skipped: if driver 2 has no data, the cards shown are numbered 1 and 3.
                    uiState.data.drivers.forEachIndexed { index, driverModel ->
                        val itemNumber = index + 1
                        // Each driver type reads only its own data field and has its own row
                        // layout; a driver whose matching field is null adds no row.
                        when (driverModel.type) {
                            SmartScoreDriverType.FUNDAMENTAL_ANALYSIS -> with(driverModel.fundamentalAnalysisData) {
                                if (this != null) {
                                    recyclerViewItems.add(
                                        UniversalListAdapter.ListAdapterClass(
                                            FundamentalAnalysisAdapterItem(
                                                itemNumber,
                                                this
                                            ), R.layout.layout_smart_score_rv_fundamental_analysis
                                        )
                                    )
                                }
                            }
                            SmartScoreDriverType.TECH_ANALYSIS -> with(driverModel.techAnalysisData) {
                                if (this != null) {
                                    recyclerViewItems.add(
                                        UniversalListAdapter.ListAdapterClass(
                                            TechnicalAnalysisAdapterItem(
                                                itemNumber,
                                                this
                                            ), R.layout.layout_smart_score_rv_technical_analysis
                                        )
                                    )
                                }
                            }
                            // The only driver card with a click handler: it logs
                            // SMART_SCORE_CARD_CLICK with the card's driver value, then requests
                            // the forecast screen for the view model's symbol.
                            SmartScoreDriverType.FORECASTS -> with(driverModel.forecastsData) {
                                if (this != null) {
                                    recyclerViewItems.add(
                                        UniversalListAdapter.ListAdapterClass(
                                            WallStrAnalystsAdapterItem(
                                                itemNumber,
                                                this,
                                                onButtonClick = {
                                                    viewModel.analyticsManager.logEvent(
                                                        AnalyticsManager.EventName.SMART_SCORE_CARD_CLICK,
                                                        AnalyticsManager.ParamName.SMART_SCORE_DRIVER_TYPE to it.driver.value
                                                    )
                                                    viewModel._navigationEvent.value =
                                                        SmartScoreViewModel.Event.OpenForecastFragment(viewModel.symbol)
                                                }
                                            ), R.layout.layout_smart_score_rv_wall_str
                                        )
                                    )
                                }
                            }
                            SmartScoreDriverType.FINANCE_BLOGGERS -> with(driverModel.financeBloggersData) {
                                if (this != null) {
                                    recyclerViewItems.add(
                                        UniversalListAdapter.ListAdapterClass(
                                            FinanceBloggersAdapterItem(
                                                itemNumber,
                                                this
                                            ), R.layout.layout_smart_score_rv_finance_bloggers
                                        )
                                    )
                                }
                            }
                            SmartScoreDriverType.INSIDERS -> with(driverModel.insidersData) {
                                if (this != null) {
                                    recyclerViewItems.add(
                                        UniversalListAdapter.ListAdapterClass(
                                            InsidersAdapterItem(
                                                itemNumber,
                                                this
                                            ), R.layout.layout_smart_score_rv_insiders
                                        )
                                    )
                                }
                            }
                            SmartScoreDriverType.HEDGE_FUNDS -> with(driverModel.hedgeFundsData) {
                                if (this != null) {
                                    recyclerViewItems.add(
                                        UniversalListAdapter.ListAdapterClass(
                                            HedgeFundsAdapterItem(
                                                itemNumber,
                                                this
                                            ), R.layout.layout_smart_score_rv_hedge_funds
                                        )
                                    )
                                }
                            }
                            SmartScoreDriverType.NEWS_SENTIMENT -> with(driverModel.newsSentimentData) {
                                if (this != null) {
                                    recyclerViewItems.add(
                                        UniversalListAdapter.ListAdapterClass(
                                            NewsSentimentAdapterItem(
                                                itemNumber,
                                                this
                                            ), R.layout.layout_smart_score_rv_news_sentiment
                                        )
                                    )
                                }
                            }
                        }

                    }

                    // The adapter receives items only in this branch, so the list stays as it was
                    // during Loading and Error states.
                    universalListAdapter.submitList(recyclerViewItems)

                    // Attached inside the Data branch, so visibility is logged only once data has
                    // arrived, and only when scrolling settles.
                    smartScoreRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                val llm = recyclerView.layoutManager as LinearLayoutManager
                                // findFirstVisibleItemPosition returns -1 (NO_POSITION) when no
                                // item is visible, and max clamps that to 0 so subList gets a
                                // valid start.
                                val firstVisibleCardIndex = max(llm.findFirstVisibleItemPosition(), 0)
                                // Adapter positions serve directly as indexes into
                                // viewModel.cardList. The end index is clamped to its size: with
                                // first 2, last 4 and a size of 4, subList(2, 4) covers cards 2
                                // and 3.
                                val lastVisibleCardIndex = llm.findLastVisibleItemPosition()
                                // Log only the cards that were not visible at the previous idle state
                                val visibleCards = viewModel.cardList.subList(
                                    firstVisibleCardIndex,
                                    min(lastVisibleCardIndex + 1, viewModel.cardList.size)
                                )
                                // subList returns a view of cardList, so the removal works on a
                                // copy to avoid changing cardList itself.
                                val newVisibleCards = ArrayList<SmartScoreDriverModel>()
                                newVisibleCards.addAll(visibleCards)
                                // Removal compares cards by equality. If the previous cards were
                                // {0,1,2} and {1,2,3} are visible now, only card 3 is logged.
                                newVisibleCards.removeAll(viewModel.lastVisibleCards.toSet())
                                for (card in newVisibleCards) {
                                    // The logged index comes from indexOf, which gives the first
                                    // card in cardList that equals this one.
                                    viewModel.analyticsManager.logEvent(
                                        AnalyticsManager.EventName.SMART_SCORE_CARD_SHOWN,
                                        AnalyticsManager.ParamName.SMART_SCORE_DRIVER_TYPE to card.type.value,
                                        AnalyticsManager.ParamName.SMART_SCORE_TOTAL to viewModel.cardList.size.toString(),
                                        AnalyticsManager.ParamName.SMART_SCORE_CARD_INDEX to viewModel.cardList.indexOf(card).toString()
                                    )
                                }
                                // Stores the visible range itself as the baseline for the next
                                // idle comparison.
                                viewModel.lastVisibleCards = visibleCards
                            }
                        }
                    })
                }
            }
        }

        // Retry calls the same load as onViewCreated, and the result comes back through uiState.
        smartScoreErrorRefreshButton.setOnClickListener { viewModel.loadSmartScore() }

        // This observer is tied to the view lifecycle, and like any LiveData it immediately
        // receives a value that is already set.
        viewModel._navigationEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SmartScoreViewModel.Event.OpenForecastFragment -> {
                    // The safe call skips navigation when findNavControllerById yields null.
                    findNavControllerById(R.id.homeNavHost)?.navigate(
                        NavGraphSymbolTabsDirections.actionGlobalForecastFragment(
                            event.symbol,
                            true,
                        )
                    )
                }
                SmartScoreViewModel.Event.OpenSmartScoreWhatIsFragment -> {
                    // Navigates by action id with an empty argument bundle.
                    findNavControllerById(R.id.homeNavHost)?.navigate(
                        R.id.action_global_to_smartScoreWhatIsFragment,
                        Bundle()
                    )
                }
            }
        }

        // Writes each quote's bid value, formatted in the symbol's currency, into the price
        // TextView of the current header view.
        viewModel.quotes.observe(viewLifecycleOwner) {
            smartScoreView?.findViewById<TextView>(R.id.smartScorePriceValueTextView)?.text =
                it.bidValue.formatAmount(args.symbol.currency)
        }
    }
}
