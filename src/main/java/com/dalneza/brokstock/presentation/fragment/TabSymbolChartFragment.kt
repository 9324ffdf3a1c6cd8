/*
 * Shows one symbol's chart tab: the live bid with its change from a reference bar, a chart that is
 * built once and then updated piece by piece, the symbol's open positions and pending orders, and
 * the buy and sell controls. Taps are passed to TabSymbolChartViewModel, and observers registered
 * in onActivityCreated redraw the views from its LiveData. The trading-start text and the buy and
 * sell groups are shown or hidden in one method that keeps six stored flags. Each observer passes
 * only the flags it knows, so a value set by one source stays until that source changes it. A
 * coroutine repeats once a second to refresh the trading-start countdown and stops when the start
 * time has passed.
 */
package com.dalneza.brokstock.presentation.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.flowViewModels
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.presentation.model.ChartDealModel
import com.dalneza.brokstock.presentation.model.ChartTimeFrameModel
import com.dalneza.brokstock.presentation.model.OrderViewAdapterItem
import com.dalneza.brokstock.presentation.model.QuoteModel
import com.dalneza.brokstock.presentation.model.SymbolDealsModel
import com.dalneza.brokstock.presentation.spotlight.SpotlightFlowKey
import com.dalneza.brokstock.presentation.spotlight.SpotlightHelper
import com.dalneza.brokstock.presentation.viewmodel.MainActionsViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolChartViewModel
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel.ChartUiState
import com.dalneza.brokstock.presentation.viewmodel.YesNoDialogViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatPercent
import com.dalneza.brokstock.utility.getColorFromAttr
import com.dalneza.brokstock.utility.updateValue
import com.dalneza.brokstock.utility.view.OrderView
import com.dalneza.brokstock.utility.view.PositionView
import com.ixvevio.data.model.DoubleRange
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Date
import kotlinx.android.synthetic.main.fmt_tab_symbol_chart.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects this fragment, so the view model delegates below resolve through Hilt's factories.
 */
@AndroidEntryPoint
class TabSymbolChartFragment : Hilt_TabSymbolChartFragment() {

    /**
     * Obtained through flowViewModels with the symbol-tabs navigation graph id, and also used as
     * the view model for the registerViewModel and handleDialogEvents calls.
     */
    override val viewModel: TabSymbolChartViewModel by flowViewModels(R.id.nav_graph_symbol_tabs)
    private val yesNoDialogViewModel: YesNoDialogViewModel by activityViewModels()
    internal val mainActions: MainActionsViewModel by activityViewModels()
    private val args: TabSymbolChartFragmentArgs by navArgs()
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started. When the user returns from the system settings screen,
     * notifications are checked again, and the reach-price dialog opens only if they are now
     * enabled; if they are still off, nothing happens.
     */
    internal val openSettingsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val isEnabled = NotificationManagerCompat.from(requireContext())
            .areNotificationsEnabled()
        if (isEnabled) {
            viewModel.openReachPriceDialog()
        }
    }

    /**
     * The countdown loop started by the uiState observer; it is replaced on every uiState emission
     * and cancelled by updateTradeTime once the start time has passed.
     */
    internal var updateTradeTimeJob: Job? = null

    /**
     * The last value of each visibility input of updateBuySellButtonsBlockVisibility. Each
     * observer supplies only some of these, so the rest keep what another observer set before.
     */
    private var storedIsLoading = false
    private var storedTradeIsNotStarted = false
    private var storedIsError = false
    private var storedIsSellVolumeAvailable = false
    private var storedTradingStopped = false
    /**
     * Starts as true, so the sell group is allowed until a tradeModel case turns it off.
     */
    private var storedSellTradeMode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The nav arguments are handed over in onCreate, so the view model has them before any
        // observer set up in onActivityCreated reads its state.
        viewModel.setArgs(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_tab_symbol_chart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        changeChartTypeButton.setOnClickListener {
            viewModel.openSettings()
        }
        // Clicks only ask the view model for a time frame; the selected button is marked later by
        // setChartTimeFrame when the chart state comes back.
        timeFrame1Btn.setOnClickListener { viewModel.setTimeFrame(ChartTimeFrameModel.ONE_MINUTE) }
        timeFrame2Btn.setOnClickListener { viewModel.setTimeFrame(ChartTimeFrameModel.FIVE_MINUTES) }
        timeFrame3Btn.setOnClickListener { viewModel.setTimeFrame(ChartTimeFrameModel.FIFTEEN_MINUTES) }
        timeFrame4Btn.setOnClickListener { viewModel.setTimeFrame(ChartTimeFrameModel.THIRTY_MINUTES) }
        timeFrame5Btn.setOnClickListener { viewModel.setTimeFrame(ChartTimeFrameModel.ONE_HOUR) }
        timeFrame6Btn.setOnClickListener { viewModel.setTimeFrame(ChartTimeFrameModel.FOUR_HOURS) }
        timeFrame7Btn.setOnClickListener { viewModel.setTimeFrame(ChartTimeFrameModel.ONE_DAY) }
        timeFrame8Btn.setOnClickListener { viewModel.setTimeFrame(ChartTimeFrameModel.ONE_WEEK) }
        timeFrame9Btn.setOnClickListener { viewModel.setTimeFrame(ChartTimeFrameModel.ONE_MONTH) }
        fullscreenChartButton.setOnClickListener {
            // The visible range is captured before navigating and saved into the shared chart
            // state, so the fullscreen chart can open at the same position.
            val positionRaw = chartSurface.xAxis.visibleRange as DoubleRange
            viewModel.sharedDataViewModel.chartPositionRaw = positionRaw
            // After the range is stored, the click is handed to a listener object built with this
            // fragment.
            `TabSymbolChartFragment$2`(1, this).onClick(it)
        }
        sellButton.setOnClickListener { viewModel.onOpenTradingPositionClicked(BuySellDirection.SELL) }
        buyButton.setOnClickListener { viewModel.onOpenTradingPositionClicked(BuySellDirection.BUY) }
        symbolChartErrorRefreshButton.setOnClickListener {
            // Writes Unit to updateTabInfo, the same signal the portfolio's refreshPositions
            // observer sends to request fresh tab info.
            viewModel.updateTabInfo.value = Unit
        }
        quoteLatencyTextView.setOnClickListener {
            // The latency text and the trade tag icon report the same tagClicked event.
            viewModel.tagClicked()
        }
        tagStopImageView.setOnClickListener {
            viewModel.tagClicked()
        }

        // If notifications are enabled, the reach-price dialog opens at once. Otherwise the app's
        // notification settings are opened through openSettingsResult, so the check runs again
        // when the user comes back.
        notifyButton.setOnClickListener {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                viewModel.openReachPriceDialog()
            } else {
                // API 26 and later use the public settings action and package extra. Older
                // releases use the literal action string with app_package and app_uid extras.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                } else {
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("app_package", requireContext().packageName)
                        .putExtra("app_uid", requireContext().applicationInfo?.uid)
                }
                openSettingsResult.launch(intent)
            }
        }
    }

    /**
     * A one-step spotlight that points at the quote latency text. The tabInfo observer requests it
     * after layout, so the target view already has its size and position.
     */
    internal fun createSpotlightFlow() = listOf(
        SpotlightHelper.createScreen(
            quoteLatencyTextView,
            R.dimen.spotlight_radius_quote_latency,
            R.string.spotlight_quote_latency_title,
            R.string.spotlight_quote_latency_text
        )
    )

    /**
     * Sets two things. The arrow icon shows the tick-to-tick move, bid minus prevBid. The amount
     * and percent show the move since barOpenPrice. For example, with barOpenPrice 100 and bid
     * 102, diffValue is 2, and 2/100 at scale 4 gives 0.0200, so the percent is 2.0000. The text
     * is the positive profit format in the buy color. A null quote changes nothing; a null
     * barOpenPrice shows a zero amount and hides the percent.
     */
    private fun showDiffBarText(barOpenPrice: BigDecimal?, quote: QuoteModel?, currency: Currency?) {
        // Falls back to 2 decimal digits while no active symbol is loaded.
        val digits = viewModel.activeSymbol.value?.digits ?: 2

        if (barOpenPrice != null) {
            quote?.let {
                val prevBidValue = quote.prevBidValue
                // Without a previous bid the difference counts as zero, and resource 0 clears the
                // arrow image.
                val diff = if (prevBidValue != null) quote.bidValue - prevBidValue else BigDecimal.ZERO

                currentPriceDirectionImageView.setImageResource(
                    when {
                        diff > BigDecimal.ZERO -> R.drawable.ic_diff_up
                        diff < BigDecimal.ZERO -> R.drawable.ic_diff_down
                        else -> 0
                    }
                )
                val diffValue = (quote.bidValue - barOpenPrice)
                // A zero difference gives a zero percent without dividing; otherwise the result is
                // rounded HALF_UP to 4 places before scaling to percent.
                val diffPercent = (if (diffValue.compareTo(BigDecimal.ZERO) != 0)
                    diffValue.divide(barOpenPrice, 4, RoundingMode.HALF_UP)
                    else BigDecimal.ZERO) * BigDecimal(100)

                // The absolute value is formatted here because the sign comes from the positive or
                // negative format string below.
                var formattedDiffValue = diffValue.abs().formatAmount(currency, digits)
                val textColor = when {
                    diffValue > BigDecimal.ZERO -> {
                        requireContext().getColor(R.color.color_buy)
                    }
                    diffValue < BigDecimal.ZERO -> {
                        requireContext().getColor(R.color.color_sell)
                    }
                    else -> requireContext().getColor(R.color.color_default)
                }
                // Equal prices keep the plain amount and the default color.
                periodDiffValueTextView.apply {
                    formattedDiffValue = if (diffValue > BigDecimal.ZERO) {
                        getString(R.string.fmt_profit_positive, formattedDiffValue)
                    } else if (diffValue < BigDecimal.ZERO) {
                        getString(R.string.fmt_profit_negative, formattedDiffValue)
                    } else formattedDiffValue

                    text = formattedDiffValue
                    setTextColor(textColor)
                }
                periodDiffPercentValueTextView.apply {
                    visibility = View.VISIBLE
                    val formattedDiffPercent = diffPercent.formatPercent(
                        context = context,
                        withSign = true
                    )
                    text = getString(R.string.fmt_in_brackets, formattedDiffPercent)
                    setTextColor(textColor)
                }
            }
        } else {
            // Without a reference bar the amount reads zero in the theme's primary text color.
            periodDiffValueTextView.apply {
                val formattedDiffValue = BigDecimal.ZERO.formatAmount(currency, digits)
                text = formattedDiffValue
                setTextColor(requireContext().getColorFromAttr(android.R.attr.textColorPrimary))
            }
            periodDiffPercentValueTextView.visibility = View.GONE
        }
    }

    /**
     * While tradeStart is in the future, writes a countdown from the milliseconds left; for
     * example, a start 90 seconds away passes 90000. Once the time is reached, the countdown job
     * is cancelled. Because this runs inside that job, its next delay ends the loop. Each call
     * also refreshes the tradeIsNotStarted flag.
     */
    internal fun updateTradeTime(tradeStart: Date?) {
        val now = Date()
        if (tradeStart != null && tradeStart > now) {
            symbolChartTradingStartTextView.text = TradingFragment.formatTradeStart(
                requireContext(),
                tradeStart.time - now.time,
                R.string.trading_start_with_newline
            )
        } else {
            updateTradeTimeJob?.cancel()
            updateTradeTimeJob = null
        }
        updateBuySellButtonsBlockVisibility(
            tradeIsNotStarted = tradeStart != null && tradeStart > now
        )
    }

    /**
     * Marks the button that matches the frame and clears the other eight.
     */
    private fun setChartTimeFrame(chartTimeFrame: ChartTimeFrameModel) {
        timeFrame1Btn.isSelected = chartTimeFrame == ChartTimeFrameModel.ONE_MINUTE
        timeFrame2Btn.isSelected = chartTimeFrame == ChartTimeFrameModel.FIVE_MINUTES
        timeFrame3Btn.isSelected = chartTimeFrame == ChartTimeFrameModel.FIFTEEN_MINUTES
        timeFrame4Btn.isSelected = chartTimeFrame == ChartTimeFrameModel.THIRTY_MINUTES
        timeFrame5Btn.isSelected = chartTimeFrame == ChartTimeFrameModel.ONE_HOUR
        timeFrame6Btn.isSelected = chartTimeFrame == ChartTimeFrameModel.FOUR_HOURS
        timeFrame7Btn.isSelected = chartTimeFrame == ChartTimeFrameModel.ONE_DAY
        timeFrame8Btn.isSelected = chartTimeFrame == ChartTimeFrameModel.ONE_WEEK
        timeFrame9Btn.isSelected = chartTimeFrame == ChartTimeFrameModel.ONE_MONTH
    }

    // Omitted arguments keep the last stored state
    internal fun updateBuySellButtonsBlockVisibility(
        isLoading: Boolean = storedIsLoading,
        tradeIsNotStarted: Boolean = storedTradeIsNotStarted,
        isError: Boolean = storedIsError,
        isSellVolumeAvailable: Boolean = storedIsSellVolumeAvailable,
        tradingStopped: Boolean = storedTradingStopped,
        sellTradeMode: Boolean = storedSellTradeMode
    ) {
        // Stored before any views are touched, so the next partial call starts from these values.
        storedIsLoading = isLoading
        storedTradeIsNotStarted = tradeIsNotStarted
        storedIsError = isError
        storedIsSellVolumeAvailable = isSellVolumeAvailable
        storedTradingStopped = tradingStopped
        storedSellTradeMode = sellTradeMode

        // The countdown text shows only when data has loaded without an error and trading has not
        // started.
        symbolChartTradingStartTextView.visibility = if (
            !storedIsLoading && storedTradeIsNotStarted && !storedIsError
        ) View.VISIBLE else View.GONE
        // The sell group needs every condition of the buy group, plus a sell volume and an active
        // sell trade mode. With sellAvailableVolume null, only the buy group can show.
        symbolChartSellGroup.visibility = if (
            !storedIsLoading && !storedTradeIsNotStarted && !storedIsError &&
            storedIsSellVolumeAvailable && !storedTradingStopped && storedSellTradeMode
        ) View.VISIBLE else View.GONE
        symbolChartBuyGroup.visibility = if (
            !storedIsLoading && !storedTradeIsNotStarted && !storedIsError && !storedTradingStopped
        ) View.VISIBLE else View.GONE
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, not
     * the fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)
        // Each quote updates the price text and turns the bid into an OHLC bar for the current
        // tick. The bar reaches the chart only when one is returned and a symbol is loaded. The
        // change from the tab's prevBarOfDay is then computed again in the tab's currency.
        viewModel.quotes.observe(viewLifecycleOwner, { quoteModel ->
            val currency = viewModel.activeSymbol.value?.currency
            currentPriceTextView.text = quoteModel.bidValue.formatAmount(currency)

            val ohlcBar = viewModel.getOhlcBarFromQuoteBid(
                quoteModel.datetime,
                quoteModel.bidValue.toDouble()
            )
            if (ohlcBar != null) {
                viewModel.activeSymbol.value?.let { symbol ->
                    chartSurface.setCurrentQuoteTick(ohlcBar, symbol.digits)
                }
            }

            viewModel.tabInfo.value?.let {
                showDiffBarText(it.prevBarOfDay, quoteModel, it.currency)
            }
        })

        // Accounts are reloaded only while no primary account is loaded.
        if (viewModel.clientManager.primaryAccount.value == null) {
            viewModel.clientManager.reloadAccounts(false)
        }

        // Updates the loading and error flags and restarts the countdown on each emission. Without
        // a tradeStart, no job runs and tradeIsNotStarted keeps its last stored value.
        viewModel.uiState.observe(viewLifecycleOwner, { uiState ->
            updateBuySellButtonsBlockVisibility(
                isLoading = uiState.isLoading,
                isError = uiState.isError
            )
            updateTradeTimeJob?.cancel()
            updateTradeTimeJob = null
            uiState.tradeStart?.let { tradeStart ->
                updateTradeTimeJob = viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view's lifecycleScope, so destroying the view cancels it. The
                    // 1000 ms delay gives one update per second.
                    while (isActive) {
                        updateTradeTime(tradeStart)
                        delay(1000L)
                    }
                }
            }
        })

        // A second observer on the same uiState; it is handed this fragment.
        viewModel.uiState.observe(viewLifecycleOwner, UiStateObserver(this))

        // Each tab info emission rebuilds the position and order rows in full and applies the
        // latency, sell volume and tradeModel settings.
        viewModel.tabInfo.observe(viewLifecycleOwner, { tabSymbolModel ->
            tabSymbolModel?.let { data ->
                showDiffBarText(
                    data.prevBarOfDay,
                    viewModel.quotes.value,
                    viewModel.activeSymbol.value?.currency
                )

                // Here only a non-null volume counts as available, so a zero volume passes this
                // check. The tradeModel cases below can still hide the sell group.
                updateBuySellButtonsBlockVisibility(
                    isSellVolumeAvailable = data.sellAvailableVolume != null
                )

                // All rows are cleared first so repeated emissions do not add duplicates.
                tabSymbolPositionsLinearLayout.removeAllViews()
                data.positions.forEachIndexed { idx, openPositionWithCurrency ->
                    PositionView(tabSymbolPositionsLinearLayout.context).apply {
                        // The position id becomes the view id so the positions-update observer can
                        // find this row with findViewById.
                        id = openPositionWithCurrency.symbolPositionModel.positionId.toInt()
                        // The first row keeps the default layout; each later row gets a top margin
                        // of content_margin_vertical.
                        if (idx != 0) {
                            layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(
                                    0,
                                    resources.getDimension(R.dimen.content_margin_vertical)
                                        .toInt(),
                                    0,
                                    0
                                )
                            }
                        }
                        setData(openPositionWithCurrency)
                        // The listener is given the position, its index, this fragment and the
                        // whole tab data.
                        setOnClickListener(OpenPositionDetailsClickListener(
                            openPositionWithCurrency, idx, this@TabSymbolChartFragment, data
                        ))
                        tabSymbolPositionsLinearLayout.addView(this)
                    }
                }

                tabSymbolOrdersLinearLayout.removeAllViews()
                data.orders.forEachIndexed { idx, pendingOrder ->
                    OrderView(tabSymbolOrdersLinearLayout.context).apply {
                        // The order id is used as the view id, as with the position rows.
                        id = pendingOrder.id.toInt()
                        if (idx != 0) {
                            layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                                ViewGroup.MarginLayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(
                                    0,
                                    resources.getDimension(R.dimen.content_margin_vertical)
                                        .toInt(),
                                    0,
                                    0
                                )
                            }
                        }
                        // Each order row gets a DeleteLimitOrderAction built from the order, its
                        // index, this fragment and the tab data.
                        setData(OrderViewAdapterItem(pendingOrder,
                            DeleteLimitOrderAction(pendingOrder, idx, this@TabSymbolChartFragment, data), null))
                        tabSymbolOrdersLinearLayout.addView(this)
                    }
                }

                quoteLatencyTextView.let {
                    data.quoteLatency?.let { quoteLatency ->
                        val latency = quoteLatency.toInt()
                        // The spotlight request waits for layout and is repeated on each emission
                        // that has a latency. A null latency hides the text and makes no request.
                        symbolChartConstraintLayout.doOnLayout {
                            mainActions.showSpotlight(
                                SpotlightFlowKey.QUOTE_LATENCY,
                                createSpotlightFlow()
                            )
                        }
                        it.text = it.resources.getString(
                            R.string.fmt_quote_latency,
                            latency.toString()
                        )
                        it.visibility = View.VISIBLE
                    } ?: run {
                        it.visibility = View.GONE
                    }
                }

                val sellAvailableVolume = data.sellAvailableVolume
                // Sell volume counts as present only when it is non-null and not exactly 0.0.
                val hasSellVolume = sellAvailableVolume != null && sellAvailableVolume != 0.0
                // Cases follow the declaration order of SymbolTradeModel
                data.tradeModel?.let {
                    // Buttons, tag, halt text and the two flags are reset first, so each case
                    // below only changes what differs from the default.
                    sellButton.isEnabled = true
                    buyButton.isEnabled = true
                    tagStopImageView.visibility = View.GONE
                    symbolChartTradingHaltTextView.visibility = View.GONE
                    updateBuySellButtonsBlockVisibility(tradingStopped = false, sellTradeMode = true)
                    // Branches on the enum's position, not its name, so reordering the enum
                    // constants changes which branch runs.
                    when (it.ordinal) {
                        // No tag. Without sell volume the sell group is hidden; otherwise both
                        // buttons stay enabled.
                        0 -> {
                            if (!hasSellVolume) {
                                updateBuySellButtonsBlockVisibility(sellTradeMode = false)
                            }
                        }
                        // Shows the buy tag. With sell volume, the sell button stays visible but
                        // disabled; without it, the sell group is hidden.
                        1 -> {
                            tagStopImageView.visibility = View.VISIBLE
                            tagStopImageView.setImageDrawable(ContextCompat.getDrawable(
                                tagStopImageView.context,
                                R.drawable.ic_buy))
                            if (hasSellVolume) {
                                sellButton.isEnabled = false
                            } else {
                                updateBuySellButtonsBlockVisibility(sellTradeMode = false)
                            }
                        }
                        // Shows the sell tag and always disables buy. Without sell volume, the
                        // sell group is hidden too, leaving only a disabled buy button.
                        2 -> {
                            tagStopImageView.visibility = View.VISIBLE
                            tagStopImageView.setImageDrawable(ContextCompat.getDrawable(
                                tagStopImageView.context,
                                R.drawable.ic_sell))
                            if (hasSellVolume) {
                                buyButton.isEnabled = false
                            } else {
                                buyButton.isEnabled = false
                                updateBuySellButtonsBlockVisibility(sellTradeMode = false)
                            }
                        }
                        // Shows the existing-trade tag and disables sell only.
                        3 -> {
                            tagStopImageView.visibility = View.VISIBLE
                            tagStopImageView.setImageDrawable(ContextCompat.getDrawable(
                                tagStopImageView.context,
                                R.drawable.ic_trade_tag_existed))
                            sellButton.isEnabled = false
                        }
                        // Shows the existing-trade tag and disables buy. Without sell volume, the
                        // sell group is also hidden.
                        4 -> {
                            tagStopImageView.visibility = View.VISIBLE
                            tagStopImageView.setImageDrawable(ContextCompat.getDrawable(
                                tagStopImageView.context,
                                R.drawable.ic_trade_tag_existed))
                            if (hasSellVolume) {
                                buyButton.isEnabled = false
                            } else {
                                buyButton.isEnabled = false
                                updateBuySellButtonsBlockVisibility(sellTradeMode = false)
                            }
                        }
                        // Shows the existing-trade tag and disables both buttons, but both groups
                        // stay visible.
                        5 -> {
                            tagStopImageView.visibility = View.VISIBLE
                            tagStopImageView.setImageDrawable(ContextCompat.getDrawable(
                                tagStopImageView.context,
                                R.drawable.ic_trade_tag_existed))
                            buyButton.isEnabled = false
                            sellButton.isEnabled = false
                        }
                        // Shows the stop tag and the halt text; tradingStopped hides both the buy
                        // and sell groups.
                        6 -> {
                            tagStopImageView.visibility = View.VISIBLE
                            tagStopImageView.setImageDrawable(ContextCompat.getDrawable(
                                tagStopImageView.context,
                                R.drawable.ic_stop))
                            symbolChartTradingHaltTextView.visibility = View.VISIBLE
                            updateBuySellButtonsBlockVisibility(tradingStopped = true)
                        }
                        else -> Unit
                    }
                }
            }
        })

        // Applies cost and profit updates to existing rows without a rebuild. An update is skipped
        // when its row view or its position in tabInfo is missing. The copy goes only to the view,
        // so the next tabInfo rebuild draws tabInfo's own values.
        viewModel._positionsInfo.observe(viewLifecycleOwner, { positionsInfo ->
            if (positionsInfo != null) {
                for (info in positionsInfo.positionsUpdates?.positions.orEmpty()) {
                    val positionView = tabSymbolPositionsLinearLayout
                        .findViewById<PositionView>(info.positionId.toInt())
                    viewModel.tabInfo.value?.positions?.find { it.symbolPositionModel.positionId == info.positionId }?.let {
                        positionView?.setData(it.copy(symbolPositionModel = it.symbolPositionModel.copy(cost = info.cost, profit = info.profit)))
                    }
                }
            }
        })

        // Data either builds the chart or applies incremental changes. Loading shows the shimmer
        // and makes the loaded group INVISIBLE, so it keeps its space. Other states change
        // nothing.
        viewModel.chartUiState.observe(viewLifecycleOwner, { chartState ->
            Timber.tag("EXAMPLE-807").d("state: $chartState")

            if (chartState is ChartUiState.Data) {
                shimmerDataGroup.visibility = View.GONE
                loadedDataGroup.visibility = View.VISIBLE

                val defaultBarWidth = resources.getDimensionPixelOffset(R.dimen.ixvevio_default_bar_width_instrument_tab)
                val onChartDealClickedListener: (List<ChartDealModel>, Boolean) -> Unit = { deals, isClose ->
                    viewModel.openDealsInfoDialog(deals, isClose)
                }
                // A first build merges the state with viewModel.chartBuildData, taking each field
                // from the state and falling back to the stored build data. If chartBuildData is
                // null, nothing is built on this emission.
                if (chartSurface.isNeedBuildInner) {
                    val data = viewModel.chartBuildData
                    if (data != null) {
                        Timber.tag("EXAMPLE-807").d("data: $data")
                        // A raw range, such as the one saved by the fullscreen button, is used
                        // first.
                        val rawPositions = chartState.chartPositionRaw ?: data.chartPositionRaw
                        chartSurface
                            .build(
                                chartState.type ?: data.type,
                                (chartState.timeFrame ?: data.timeFrame).millis,
                                defaultBarWidth,
                                chartState.symbol.digits,
                                chartState.chartData ?: data.chartData,
                                rawPositions,
                                { viewModel.onChartVisibleRangeChanged(it as DoubleRange) },
                                onChartDealClickedListener
                            )
                        // Only without a raw range is the saved position pair restored, and only
                        // after the chart's next data callback, when bars exist to scroll to.
                        if (rawPositions == null) {
                            val position = chartState.chartPosition ?: data.chartPosition
                            if (position != null) {
                                chartSurface.executeOnNextDataCallback = {
                                    chartSurface.tryToRestorePosition(position.first, position.second)
                                }
                            }
                        }
                        setChartTimeFrame(chartState.timeFrame ?: data.timeFrame)
                        changeChartTypeButton.icon = ContextCompat.getDrawable(
                            requireContext(), viewModel.sharedDataViewModel.getChartTypeIcon(chartState.type ?: data.type)
                        )
                        // Deal annotations are set after layout: shown while the current deal is
                        // active, otherwise cleared.
                        viewModel.symbolDeals.value?.let { (deals, isCurrentDealActive) ->
                            chartSurface.doOnLayout {
                                if (isCurrentDealActive) {
                                    chartSurface.setDealsAnnotations(deals, onChartDealClickedListener)
                                } else {
                                    chartSurface.setDealsAnnotations(null, null)
                                }
                            }
                        }
                    }
                } else {
                    // Each non-null field applies one change, in this order: icon, time frame,
                    // type, appended bars, prepended bars, then a full data replacement.
                    chartState.typeIcon?.let { changeChartTypeButton.icon = ContextCompat.getDrawable(requireContext(), it) }
                    chartState.timeFrame?.let {
                        chartSurface.changeTimeFrame(it.millis, defaultBarWidth, false, chartState.symbol.digits)
                        setChartTimeFrame(it)
                    }
                    chartState.type?.let {
                        chartSurface.changeType(it, chartState.symbol.digits)
                    }
                    // Deals are passed only while the current deal is active; otherwise null.
                    val deals = viewModel.symbolDeals.value?.takeIf { it.second }?.first
                    chartState.appendData?.let {
                        chartSurface.appendData(
                            it,
                            chartState.symbol.digits,
                            deals,
                            onChartDealClickedListener
                        )
                    }
                    chartState.prependData?.let {
                        chartSurface.prependData(
                            it,
                            chartState.symbol.digits,
                            deals,
                            onChartDealClickedListener
                        )
                    }
                    chartState.chartData?.let {
                        chartSurface.setData(
                            it,
                            valueDigits = chartState.symbol.digits,
                            dealsModel = deals,
                            onChartDealClickedListener = onChartDealClickedListener
                        )
                    }
                }
            } else if (chartState == ChartUiState.Loading) {
                shimmerDataGroup.visibility = View.VISIBLE
                loadedDataGroup.visibility = View.INVISIBLE
            }
        })

        // Scoped to the same symbol-tabs graph; each refreshPositions event requests new tab info
        // through updateTabInfo.
        val portfolioViewModel by navGraphViewModels<PortfolioSharedViewModel>(R.id.nav_graph_symbol_tabs) {
            defaultViewModelProviderFactory
        }
        portfolioViewModel.refreshPositions.observe(viewLifecycleOwner) {
            viewModel.updateTabInfo.value = Unit
        }

        // A null event opens the price-follow dialog with both arguments null.
        viewModel.priceFollowEvent.observe(viewLifecycleOwner, { data ->
            findNavController().navigate(
                TabSymbolChartFragmentDirections.actionTabSymbolChartFragmentToPriceFollowDialogFragment(
                    data?.first,
                    data?.second
                )
            )
        })

        // Only an explicit true shows the notified bell; false or null shows the plain bell.
        viewModel._isAnyFollowing.observe(viewLifecycleOwner, {
            val iconId = if (it == true) R.drawable.ic_bell_notified else R.drawable.ic_bell
            notifyButton.setImageDrawable(ContextCompat.getDrawable(
                notifyButton.context, iconId))
        })

        // The dialog's result updates _isAnyFollowing, which redraws the bell through the observer
        // above. A bundle without the key reads as false.
        setFragmentResultListener("change_following_prices_key") { _, bundle ->
            val hasFollowings = bundle.getBoolean("change_following_prices")
            viewModel._isAnyFollowing.updateValue(hasFollowings)
        }

        handleDialogEvents(yesNoDialogViewModel, viewModel)
    }

    /** Scope of the chart deal click listener (ChartDealClickedListener): holds this fragment. */
    class OnActivityCreated5(val owner: TabSymbolChartFragment)
}
