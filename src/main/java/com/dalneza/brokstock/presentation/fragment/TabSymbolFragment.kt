/*
 * Shows one symbol's screen: a header with title, icon, favorite star and a countdown to market
 * open, plus a chip row of tabs whose selection drives a nested navigation host. onCreate seeds
 * the view model from the navigation arguments, and onViewCreated installs the tab graph.
 * onActivityCreated wires the LiveData observers that fill the views. A chip click writes the
 * chosen tab into the view model, and the selected-tab observer then checks the chip and
 * navigates. updateTradeTimeJob is shared by the symbol observer, which starts it, and
 * updateTradeTime, which stops it once trading has begun.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.dalneza.brokstock.utility.setupToolbar
import com.dalneza.brokstock.utility.updateValue
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.model.Tab
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import java.util.Collections
import java.util.Date

@AndroidEntryPoint
class TabSymbolFragment : Hilt_TabSymbolFragment() {

    override val viewModel by viewModels<TabSymbolViewModel>()

    /**
     * Holds the countdown loop. It is replaced on every symbol emission and cancelled by
     * updateTradeTime once the start time is no longer in the future.
     */
    private var updateTradeTimeJob: Job? = null

    private val args: TabSymbolFragmentArgs by navArgs()

    /**
     * Resolved on first use, in onViewCreated or the selected-tab observer, after the layout
     * holding the host has been inflated.
     */
    private val nestedNavHost by lazy {
        childFragmentManager.findFragmentById(R.id.tabSymbolNavHost) as NavHostFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.run {
            // Set before any observer is registered, so the first symbol emission already carries
            // the navigation argument.
            _symbol.value = args.symbol
            dataListener = args.favoriteChangeListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fmt_tab_symbol, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(this, requireView().findViewById<Toolbar>(R.id.toolbar))
        nestedNavHost.run {
            val navController = this.navController
            val navGraph = navController.navInflater.inflate(R.navigation.symbol_tabs)
            // The symbol is added as a default argument before setGraph, so it is in place when
            // the start destination is created with null start arguments.
            navGraph.addArgument(
                "symbol",
                NavArgument.Builder()
                    .setDefaultValue(args.symbol)
                    .build()
            )
            navController.setGraph(navGraph, null)
        }
    }

    private fun updateTradeTime(tradeStart: Date?) {
        val now = Date()
        // There are three cases. If the start is in the future and the tab is not CHART, the label
        // shows. If the start is in the future and the tab is CHART, the label hides but the job
        // keeps running. If the start is null or already past, the label hides and the job stops.
        // For example, a start 90 s away passes 90000 ms to formatTradeStart.
        if (tradeStart != null && tradeStart.after(now)) {
            if (viewModel.selectedTab.value != Tab.CHART) {
                requireView().findViewById<TextView>(R.id.tradingStartToolbarTextView).apply {
                    isVisible = true
                    text = TradingFragment.formatTradeStart(
                        requireContext(),
                        tradeStart.time - now.time,
                        R.string.trading_market_open_in
                    )
                }
            } else {
                requireView().findViewById<TextView>(R.id.tradingStartToolbarTextView).isVisible = false
            }
        } else {
            requireView().findViewById<TextView>(R.id.tradingStartToolbarTextView).isVisible = false
            updateTradeTimeJob?.cancel()
            updateTradeTimeJob = null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerViewModel(viewModel, false)

        viewModel._symbol.observe(viewLifecycleOwner) { symbol ->
            requireView().findViewById<TextView>(R.id.titleTextView).text =
                symbol.displayTitle ?: symbol.name
            symbol.fullTitle?.let { fullTitle ->
                requireView().findViewById<TextView>(R.id.fullTitleTextView).isVisible = true
                requireView().findViewById<TextView>(R.id.fullTitleTextView).text = fullTitle.trim()
            } ?: run {
                requireView().findViewById<TextView>(R.id.fullTitleTextView).isVisible = false
            }
            requireView().findViewById<SimpleDraweeView>(R.id.symbolDraweeView).setImageURI(symbol.icoPath)
            val tradeStart = symbol.tradeStart
            updateTradeTime(tradeStart)
            // Cancels the loop started for the previous emission, so two loops never run with
            // different tradeStart values.
            updateTradeTimeJob?.cancel()
            // Refresh the countdown periodically while the view is at least started
            updateTradeTimeJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(TradingFragment.UPDATE_TRADE_TIME_DELAY)
                while (true) {
                    // Updates are suspended while the view is below STARTED. The loop ends when
                    // the view's lifecycle scope is cancelled or when updateTradeTime cancels the
                    // job.
                    viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                        updateTradeTime(tradeStart)
                    }
                    delay(TradingFragment.UPDATE_TRADE_TIME_DELAY)
                }
            }
        }

        viewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            if (tabs.isNullOrEmpty()) return@observe

            // Notifies the parent's result listener that the symbol was opened, once for each
            // non-empty tabs emission.
            setFragmentResult(
                "tab_symbol_fragment_open_symbol_key",
                bundleOf("symbol_opened_key" to true)
            )

            requireView().findViewById<ChipGroup>(R.id.tabButtonsChipGroup).removeAllViews()
            requireView().findViewById<ShimmerFrameLayout>(R.id.tabButtonsShimmerLayout).isGone = true
            val inflater = LayoutInflater.from(requireContext())
            val names = resources.getStringArray(R.array.tab_symbol_values)
            tabs.forEachIndexed { index, tab ->
                (inflater
                    .inflate(
                        R.layout.item_symbol_category,
                        requireView().findViewById<ChipGroup>(R.id.tabButtonsChipGroup),
                        false
                    ) as Chip)
                    .apply {
                        // Labels are looked up by ordinal, so the string array needs an entry for
                        // every Tab ordinal.
                        text = names[tab.ordinal]
                        // The chip id equals the tab's index in the list, which lets the
                        // selected-tab observer check a chip with check(index).
                        id = index

                        setOnClickListener {
                            viewModel._selectedTab.updateValue(tab)
                        }
                    }
                    .let {
                        requireView().findViewById<ChipGroup>(R.id.tabButtonsChipGroup).addView(it)
                    }
            }
            // No chip is left checked after a rebuild. The checked state comes only from the
            // selected-tab observer.
            requireView().findViewById<ChipGroup>(R.id.tabButtonsChipGroup).clearCheck()
        }

        // Does nothing while tabs is null. A tab missing from the list falls back to checking chip
        // 0 and navigating to CHART.
        val observer = Observer<Tab?> { selectedTab ->
            viewModel.tabs.value?.indexOf(selectedTab)
                ?.let { index ->
                    if (index != -1) {
                        requireView().findViewById<ChipGroup>(R.id.tabButtonsChipGroup).check(index)
                        viewModel.navigateTab(selectedTab, nestedNavHost.navController)
                    } else {
                        requireView().findViewById<ChipGroup>(R.id.tabButtonsChipGroup).check(0)
                        viewModel.navigateTab(Tab.CHART, nestedNavHost.navController)
                    }
                }
        }

        viewModel.selectedTab
            .observe(viewLifecycleOwner, observer)

        viewModel.isSymbolFavorite.observe(viewLifecycleOwner) {
            // A null favorite state hides the star. A non-null state shows it and makes it
            // clickable again.
            it?.let { value ->
                requireView().findViewById<ImageButton>(R.id.favoriteImageButton).apply {
                    isVisible = true
                    isClickable = true
                    setImageResource(if (value) R.drawable.ic_star_favorite else R.drawable.ic_star)
                }
            } ?: run {
                requireView().findViewById<ImageButton>(R.id.favoriteImageButton).isVisible = false
            }
        }

        requireView().findViewById<ImageButton>(R.id.favoriteImageButton).setOnClickListener {
            // Blocks repeated taps until the next favorite emission sets isClickable back to true.
            requireView().findViewById<ImageButton>(R.id.favoriteImageButton).isClickable = false
            with(viewModel) {
                favClickedEvent.value = true
                // Sends a one-entry map from the symbol name to the requested state. Null or false
                // becomes true, and true becomes false. The key is empty if no symbol is set.
                dataListener?.invoke(
                    Collections.singletonMap(
                        _symbol.value?.name.orEmpty(),
                        isSymbolFavorite.value != true
                    )
                )
            }
        }
    }
}
