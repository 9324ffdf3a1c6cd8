/*
 * Runs the trading screen for one symbol: it shows the symbol's header, bid and ask quotes, and
 * the buy and sell buttons, plus a countdown while trading has not yet started. onCreate hands the
 * navigation arguments to the view model. onViewCreated wires clicks to view model calls or
 * navigation. onActivityCreated observes three LiveData streams and redraws the views from them.
 * The only shared mutable state is updateTradeTimeJob, a coroutine that re-runs updateTradeTime
 * once a second. It is replaced on each Data state and cancelled as soon as trading is open.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.adapter.TradingSymbolSelectAdapter
import com.dalneza.brokstock.presentation.viewmodel.BaseChartViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.TradingSharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.TradingViewModel
import com.dalneza.brokstock.utility.ixvevio.CustomIxveVioSurface
import com.dalneza.brokstock.utility.view.DropdownButtonView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapeAppearanceModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

import java.util.Date
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class TradingFragment : Hilt_TradingFragment() {

    companion object {
        /**
         * Countdown tick of 1000 ms.
         */
        val UPDATE_TRADE_TIME_DELAY = TimeUnit.SECONDS.toMillis(1)

        /**
         * Splits a millisecond span into whole hours, minutes and seconds, and truncates any
         * sub-second rest. For example, 3,723,000 ms gives 1 h 2 min 3 s and uses the hour format,
         * while 125,000 ms gives 0 h, so it falls back to the minutes-and-seconds format with 2
         * and 5.
         */
        fun formatTradeStart(context: Context, tradeStart: Long, label: Int): CharSequence {
            val hours = TimeUnit.MILLISECONDS.toHours(tradeStart)
            // Each smaller unit is taken from what is left after the larger ones are removed, so
            // minutes stay below 60 and seconds below 60.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(tradeStart - TimeUnit.HOURS.toMillis(hours))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(tradeStart - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
            val timeText = if (hours > 0) {
                context.getString(R.string.fmt_trading_start_hour_min_sec, hours, minutes, seconds)
            } else {
                context.getString(R.string.fmt_trading_start_min_sec, minutes, seconds)
            }
            // The colour span covers the whole time text, from 0 to length, but not the label in
            // front of it.
            val alertText = SpannableString(timeText).apply {
                setSpan(
                    ForegroundColorSpan(context.getColor(R.color.text_color_trading_start_highlight)),
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // TextUtils.concat keeps the span, so only the time part is highlighted after the
            // label and a space.
            return TextUtils.concat(context.getString(label), " ", alertText)
        }
    }

    /**
     * Creates the TradingViewModel scoped to this fragment and attaches a shared view model only
     * when the instance is not yet initialized. An instance that survives view recreation
     * therefore keeps the shared model it was given first.
     */
    override val viewModel: TradingViewModel by lazy {
        val flowViewModel by viewModels<TradingViewModel>(ownerProducer = { this })
        if (!flowViewModel.isInitialized()) {
            try {
                // The delegate resolves on first access at the call below, inside the try. An
                // IllegalArgumentException there, raised when the for_you graph is not on the back
                // stack, falls back to a fragment-scoped shared model.
                val sharedViewModel by navGraphViewModels<TradingSharedViewModel>(R.id.for_you) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                // The nav graph back stack entry is unavailable, share the view model within this fragment instead
                Timber.e(e)
                val sharedViewModel by viewModels<TradingSharedViewModel>(ownerProducer = { this })
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    /**
     * The chart base uses the same TradingViewModel instance, so chart and trading state live in
     * one object.
     */
    override val chartViewModel: BaseChartViewModel
        get() = viewModel

    /**
     * This has no fragment-scoped fallback like viewModel, so it resolves only when the for_you
     * graph is on the back stack.
     */
    override val portfolioSharedViewModel: PortfolioSharedViewModel by navGraphViewModels(R.id.for_you) {
        defaultViewModelProviderFactory
    }

    /**
     * Holds the one running countdown loop, or null when no countdown is active.
     */
    private var updateTradeTimeJob: Job? = null

    /**
     * Lazy, and held by the fragment rather than the view, so the same adapter and its
     * selectedItem carry over when the view is recreated.
     */
    val tradingSymbolSelectAdapter by lazy {
        TradingSymbolSelectAdapter(R.layout.item_symbol_trading)
    }

    private val args: TradingFragmentArgs by navArgs()

    /**
     * The arguments are set before any view exists, so the view model has them before the
     * observers in onActivityCreated attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setArgs(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fmt_trading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onAccountHeaderViewCreated()
        requireView().apply {
            findViewById<Button>(R.id.sellButton).setOnClickListener {
                viewModel.onOpenTradingPositionClicked(BuySellDirection.SELL)
            }
            findViewById<Button>(R.id.buyButton).setOnClickListener {
                viewModel.onOpenTradingPositionClicked(BuySellDirection.BUY)
            }
            // The chart settings are saved while the old symbol is still active, using the chart
            // surface's position-to-date transform. Only then does the active symbol switch and
            // the popup close.
            tradingSymbolSelectAdapter.onItemClick = { item ->
                viewModel.apply {
                    saveChartSettings(findViewById<CustomIxveVioSurface>(R.id.chartSurface)::transformPositionToDate)
                    setActiveSymbol(item)
                    analyticsManager.logEvent(
                        AnalyticsManager.EventName.FAVOURITES_BUTTON_CLICK,
                        AnalyticsManager.ParamName.SYMBOL_ITEM_NAME to item.name
                    )
                }
                findViewById<DropdownButtonView>(R.id.symbolSelectButton).closePopup()
            }
            findViewById<DropdownButtonView>(R.id.symbolSelectButton).recyclerAdapter = tradingSymbolSelectAdapter
            findViewById<MaterialButton>(R.id.symbolAddToFavoritesButton).setOnClickListener {
                // The star icon turns green at once, before the view model handles the click.
                findViewById<MaterialButton>(R.id.symbolAddToFavoritesButton).setIconResource(R.drawable.ic_star_green)
                viewModel.addSymbolToFavoritesClicked()
            }
            findViewById<MaterialButton>(R.id.symbolInfoButton).setOnClickListener {
                viewModel.apply {
                    // Navigation happens only when an active symbol is set; a null symbol makes
                    // the click do nothing.
                    sharedDataViewModel._activeSymbol.value?.let {
                        navigate(TradingFragmentDirections.actionGlobalToTabSymbolFragment(it))
                    }
                }
            }
            findViewById<MaterialButton>(R.id.toWatchListButton).setOnClickListener {
                viewModel.apply {
                    analyticsManager.logEvent(
                        AnalyticsManager.EventName.COLLECTIONS_TO_WATCHLIST,
                        AnalyticsManager.ParamName.SCREEN to "chart"
                    )
                    navigate(TradingFragmentDirections.actionGlobalToWatchlist())
                }
            }
            findViewById<MaterialButton>(R.id.fullscreenChartButton).setOnClickListener {
                viewModel.run {
                    val activeSymbol = sharedDataViewModel._activeSymbol.value
                    if (activeSymbol != null) {
                        navigate(TradingFragmentDirections.actionTradingFragmentToFullscreenChartActivity(activeSymbol, null))
                    }
                }
            }
        }
    }

    /**
     * A null start time, or one at or before now, counts as trading open: the label is hidden, the
     * buttons are enabled and the ticking job is stopped. A future start shows the remaining time
     * and disables the buttons. For example, a start 90 s ahead shows 1 min 30 s.
     */
    private fun updateTradeTime(tradeStart: Date?) {
        val currentTime = Date()

        val isTrading = tradeStart == null || tradeStart <= currentTime

        if (!isTrading) {
            // tradeStart cannot be null here, because a null value makes isTrading true, so the !!
            // below holds.
            val tradeStartUnix = tradeStart?.time
            requireView().findViewById<TextView>(R.id.tradingStartTextView).text =
                formatTradeStart(
                    context = requireContext(), (tradeStartUnix!! - currentTime.time),
                    label = R.string.trading_start
                )
            requireView().findViewById<TextView>(R.id.tradingStartTextView).visibility = View.VISIBLE
            setTradingButtonsEnabled(false)
        } else {
            // When this runs from inside the loop, cancelling its own job stops the loop at its
            // next delay.
            updateTradeTimeJob?.cancel()
            updateTradeTimeJob = null
            requireView().findViewById<TextView>(R.id.tradingStartTextView).visibility = View.GONE
            setTradingButtonsEnabled(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        onAccountHeaderActivityCreated()

        // In Loading, the header shimmer is shown and updateTradeTime(null) clears any countdown.
        // In Data, the header, adapter selection and countdown are rebuilt from the new symbol.
        viewModel.symbolUiState.observe(viewLifecycleOwner, { uiState ->
            when (uiState) {
                is TradingViewModel.SymbolUiState.Loading -> {
                    requireView().findViewById<FrameLayout>(R.id.symbolShimmer).visibility = View.VISIBLE
                    updateTradeTime(null)
                }
                is TradingViewModel.SymbolUiState.Data -> {
                    requireView().findViewById<FrameLayout>(R.id.symbolShimmer).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.symbolNameTextView).text =
                        uiState.selectedSymbol.displayTitle ?: uiState.selectedSymbol.name
                    requireView().findViewById<SimpleDraweeView>(R.id.symbolSelectDraweeView).setImageURI(uiState.selectedSymbol.icoPath)
                    requireView().findViewById<TextView>(R.id.symbolCategoryTextView).run {
                        val category = uiState.selectedSymbol.category
                        if (category != null) {
                            requireView().findViewById<TextView>(R.id.symbolCategoryTextView).text = category
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                    requireView().findViewById<MaterialButton>(R.id.symbolAddToFavoritesButton).run {
                        // The add-to-favourites button appears only for symbols that are not yet
                        // favourites, and its icon tint is reset each time.
                        if (!uiState.isSymbolInFavorites) {
                            requireView().findViewById<MaterialButton>(R.id.symbolAddToFavoritesButton).iconTint = null
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                    tradingSymbolSelectAdapter.submitList(uiState.tradingSymbols)
                    tradingSymbolSelectAdapter.run {
                        val selectedSymbol = uiState.selectedSymbol
                        // Rebind both the previously selected row and the newly selected one
                        val changedPositions = currentList.mapIndexedNotNull { index, symbol ->
                            if (symbol.name == selectedItem || symbol.name == selectedSymbol.name) index else null
                        }
                        // selectedItem is updated only after the positions are collected, so the
                        // old name still matches. Switching from the symbol at index 0 to the one
                        // at index 3 rebinds rows 0 and 3.
                        selectedItem = selectedSymbol.name
                        changedPositions.forEach { notifyItemChanged(it) }
                    }
                    val tradeStart = uiState.selectedSymbol.tradeStart
                    // Runs one update at once so the label is correct before the first one-second
                    // tick.
                    updateTradeTime(tradeStart)
                    // Any earlier loop is cancelled so only one countdown runs for the current
                    // symbol.
                    updateTradeTimeJob?.cancel()
                    // The loop runs in the view lifecycle scope, so it ends when the view is
                    // destroyed, even if trading never opens.
                    updateTradeTimeJob = viewLifecycleOwner.lifecycleScope.launch {
                        while (true) {
                            delay(UPDATE_TRADE_TIME_DELAY)
                            // whenStarted suspends until the view is at least STARTED, so the
                            // views are not updated while the screen is stopped.
                            viewLifecycleOwner.whenStarted {
                                updateTradeTime(tradeStart)
                            }
                        }
                    }
                }
            }
        })

        // The ask quote goes to the buy side and the bid quote goes to the sell side.
        viewModel.quotes.observe(viewLifecycleOwner, { quotes ->
            requireView().findViewById<TextView>(R.id.buyTextView).text = quotes.ask
            requireView().findViewById<TextView>(R.id.sellTextView).text = quotes.bid
            requireView().findViewById<TextView>(R.id.spreadTextView).text = quotes.spread
        })

        // The value has three states: true shows buy and sell side by side, false shows buy only,
        // and null hides both behind the shimmer.
        viewModel.isSellEnabled.observe(viewLifecycleOwner, { isEnabled ->
            requireView().apply {
                val shimmerFrameLayout = findViewById<View>(R.id.layoutTradingButtonsShimmerLayout)
                val spreadGroup = findViewById<Group>(R.id.spreadGroup)
                val sellGroup = findViewById<Group>(R.id.sellGroup)
                val buyButton = findViewById<MaterialButton>(R.id.buyButton)
                val buyLabelTextView = findViewById<TextView>(R.id.buyLabelTextView)
                val buyTextView = findViewById<TextView>(R.id.buyTextView)
                // It is qualified with the fragment because, inside View.apply, the plain name
                // resources would resolve to the view's resources.
                val mainCornerRadius = this@TradingFragment.resources.getDimension(R.dimen.main_button_corner_size)
                when (isEnabled) {
                    true -> {
                        shimmerFrameLayout.visibility = View.GONE
                        spreadGroup.visibility = View.VISIBLE
                        sellGroup.visibility = View.VISIBLE
                        // The buy button sits right of the sell group, so only its right corners
                        // are rounded and its texts are pushed to the right.
                        buyButton.shapeAppearanceModel = ShapeAppearanceModel.Builder(ShapeAppearanceModel()).run {
                            setTopRightCornerSize(mainCornerRadius)
                            setBottomRightCornerSize(mainCornerRadius)
                            setTopLeftCornerSize(0f)
                            setBottomLeftCornerSize(0f)
                            build()
                        }
                        buyLabelTextView.run {
                            // The layout params are reassigned rather than only changed so the new
                            // bias is applied. The cast needs a ConstraintLayout parent.
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                horizontalBias = 1f
                            }
                        }
                        buyTextView.run {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                horizontalBias = 1f
                            }
                        }
                    }
                    false -> {
                        shimmerFrameLayout.visibility = View.GONE
                        spreadGroup.visibility = View.GONE
                        sellGroup.visibility = View.GONE
                        // With sell hidden, buy stands alone, so all its corners are rounded and
                        // its texts are centred.
                        buyButton.shapeAppearanceModel = ShapeAppearanceModel.Builder(ShapeAppearanceModel()).run {
                            setTopRightCornerSize(mainCornerRadius)
                            setBottomRightCornerSize(mainCornerRadius)
                            setTopLeftCornerSize(mainCornerRadius)
                            setBottomLeftCornerSize(mainCornerRadius)
                            build()
                        }
                        buyLabelTextView.run {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                horizontalBias = 0.5f
                            }
                        }
                        buyTextView.run {
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                horizontalBias = 0.5f
                            }
                        }
                    }
                    else -> shimmerFrameLayout.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Sets the enabled state of every sell, buy and spread view together, so none is left active
     * while the countdown blocks trading. It is driven by updateTradeTime.
     */
    fun setTradingButtonsEnabled(enabled: Boolean) {
        requireView().apply {
            findViewById<TextView>(R.id.sellLabelTextView).isEnabled = enabled
            findViewById<TextView>(R.id.sellTextView).isEnabled = enabled
            findViewById<Button>(R.id.sellButton).isEnabled = enabled
            findViewById<TextView>(R.id.buyLabelTextView).isEnabled = enabled
            findViewById<TextView>(R.id.buyTextView).isEnabled = enabled
            findViewById<Button>(R.id.buyButton).isEnabled = enabled
            findViewById<View>(R.id.spreadBackgroundView).isEnabled = enabled
            findViewById<TextView>(R.id.spreadLabelTextView).isEnabled = enabled
            findViewById<TextView>(R.id.spreadTextView).isEnabled = enabled
        }
    }
}
