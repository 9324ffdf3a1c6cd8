/*
 * Shows an opened position's details in a dialog and routes its buttons to follow-up screens. In
 * onCreate, the lazy viewModel is resolved first. It attaches a
 * PortfolioDetailedEntitySharedViewModel scoped to the navigation graph, or to this fragment if
 * that graph is not on the back stack. The navigation args are then copied into it, and a
 * PortfolioSharedViewModel is resolved the same way. onActivityCreated forwards saved changes from
 * the shared data to updateOpenedPosition. onViewCreated sets button visibility and click handlers
 * keyed by navGraphId, which picks both the visible buttons and the Directions class used to
 * navigate.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.NavGraphChartFullscreenDirections
import com.dalneza.brokstock.PortfolioDirections
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.AnalyticsManager.TooltipName.STOP_LOSS
import com.dalneza.brokstock.presentation.AnalyticsManager.TooltipName.SWAP
import com.dalneza.brokstock.presentation.AnalyticsManager.TooltipName.TAKE_PROFIT
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.viewmodel.OpenedPositionDetailedViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Hilt generates the Hilt_OpenedPositionDetailedFragmentDialog base that performs injection; its
 * type argument binds that base to OpenedPositionDetailedViewModel.
 */
@AndroidEntryPoint
open class OpenedPositionDetailedFragmentDialog: Hilt_OpenedPositionDetailedFragmentDialog<OpenedPositionDetailedViewModel>() {
    /**
     * Returns the fragment-scoped model in every branch; the block only decides which
     * PortfolioDetailedEntitySharedViewModel gets attached to it.
     */
    override val viewModel: OpenedPositionDetailedViewModel by lazy {
        // Reading navGraphId resolves its own lazy value, which calls requireArguments, so
        // viewModel must not be read before the fragment's arguments are set.
        val graphId = navGraphId
        val flowViewModel: OpenedPositionDetailedViewModel by viewModels()
        // The shared model is looked up and attached only while isInitialized() reports false.
        if (!flowViewModel.isInitialized()) {
            try {
                // navGraphViewModels is a lazy delegate, so the back stack lookup runs when
                // sharedViewModel is read on the next line; that read is what can throw
                // IllegalArgumentException inside the try.
                val sharedViewModel: PortfolioDetailedEntitySharedViewModel by navGraphViewModels(graphId) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                // The nav graph is not on the back stack, so the shared model is scoped to this fragment instead
                Timber.e(e)
                // This instance lives and dies with this fragment, so nothing outside the dialog
                // sees the same shared data.
                val sharedViewModel: PortfolioDetailedEntitySharedViewModel by viewModels()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    /**
     * Safe Args reads these from the fragment's arguments bundle on first access.
     */
    private val args: OpenedPositionDetailedFragmentDialogArgs by navArgs()

    /**
     * Assigned at the end of onCreate; the observer in onActivityCreated relies on that lifecycle
     * order to read it.
     */
    private lateinit var portfolioSharedViewModel: PortfolioSharedViewModel

    /**
     * Example: the boolean stored under the tab key is true, giving nav_graph_symbol_tabs; if it
     * is false or missing, the result is R.id.portfolio. Other graph ids reach
     * setOpenPositionDetailedView only through an override of this property or a direct call.
     */
    override val navGraphId: Int by lazy {
        val tabKey = getString(R.string.tab_symbol_chart_fragment_key)
        if (requireArguments().getBoolean(tabKey, false)) R.id.nav_graph_symbol_tabs else R.id.portfolio
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer is removed with the view; null emissions are
        // skipped and no update is sent.
        viewModel.sharedDataOpenedPositionSaveChangesParams.observe(viewLifecycleOwner, { data ->
            data?.let {
                viewModel.updateOpenedPosition(it, portfolioSharedViewModel)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The steps below depend on each other: the shared data must exist before the args are
        // copied into it, and portfolioSharedViewModel must be set before onActivityCreated uses
        // it.
        super.onCreate(savedInstanceState)
        // Reading viewModel here is what runs the lazy block that attaches the
        // PortfolioDetailedEntitySharedViewModel.
        val sharedDataViewModel = viewModel.sharedDataViewModel
        // Copying the args here lets any holder of the same PortfolioDetailedEntitySharedViewModel
        // read the position, the pending order and the view flag passed to this dialog.
        sharedDataViewModel._openedPositionModel.value = args.openedPositionModel
        sharedDataViewModel._pendingOrderModel.value = args.pendingOrderModel
        sharedDataViewModel._isOpenedPosition.value = args.isOpenedPositionView

        // Like the lazy block, this lookup falls back to a fragment-scoped model when navGraphId
        // is not on the back stack.
        val navGraphPortfolioViewModel by navGraphViewModels<PortfolioSharedViewModel>(navGraphId) {
            defaultViewModelProviderFactory
        }

        // Reading the delegate inside the try is what runs the lookup, so an
        // IllegalArgumentException is caught here and not at the declaration.
        portfolioSharedViewModel = try {
            navGraphPortfolioViewModel
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
            // Fragment-scoped fallback, used the same way as in the viewModel lazy block.
            val fallbackViewModel: PortfolioSharedViewModel by viewModels()
            fallbackViewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The graph id picks both the visible buttons and the navigation routes used by every
        // click handler below.
        setOpenPositionDetailedView(navGraphId)
    }

    /**
     * Uses requireView throughout, so it throws if called before the view exists or after it is
     * destroyed.
     */
    fun setOpenPositionDetailedView(navOpenGraphId: Int) {
        // The price-order group is hidden in every case, before the graph-specific rules run.
        requireView().findViewById<Group>(R.id.priceOrderViewGroup).visibility = View.GONE

        // Example: for portfolio or symbol tabs, both action buttons are hidden. For chart
        // fullscreen, only open-more is hidden and close keeps its layout visibility. For any
        // other id, open-more is shown.
        when (navOpenGraphId) {
            R.id.nav_graph_chart_fullscreen -> requireView().findViewById<Button>(R.id.openMorePositionsBtn).visibility =
                View.GONE

            R.id.portfolio, R.id.nav_graph_symbol_tabs -> {
                requireView().findViewById<Button>(R.id.openMorePositionsBtn).visibility =
                    View.GONE
                requireView().findViewById<Button>(R.id.closeCurrentBtn).visibility =
                    View.GONE
            }

            else -> requireView().findViewById<Button>(R.id.openMorePositionsBtn).visibility =
                View.VISIBLE
        }
        requireView().findViewById<Button>(R.id.openMorePositionsBtn).setOnClickListener {
            viewModel.logAnalyticsEvent(AnalyticsManager.EventName.OPEN_AGAIN_BTN)
            // The analytics event is logged even when no model is present and nothing happens
            // after it.
            viewModel.sharedDataOpenedPositionModel.value?.let { model ->
                val symbol = viewModel.getSymbol(model)
                // True only for R.id.portfolio; it is passed on to the buy/sell graph.
                val isFromPortfolio = navOpenGraphId == R.id.portfolio
                // A model action other than BUY or SELL maps to null, so the let is skipped and no
                // navigation happens.
                when (viewModel.sharedDataOpenedPositionModel.value?.action) {
                    PortfolioOperationAction.BUY -> BuySellDirection.BUY
                    PortfolioOperationAction.SELL -> BuySellDirection.SELL
                    else -> null
                }?.let { direction ->
                    viewModel.navigate(
                        PortfolioDirections.actionGlobalToBuySellNavGraph(
                            symbol,
                            direction,
                            isFromPortfolio
                        )
                    )
                }
            }
        }

        // Does nothing at all while the shared model value is null.
        requireView().findViewById<Button>(R.id.closeCurrentBtn).setOnClickListener {
            viewModel.sharedDataOpenedPositionModel.value?.let { model ->
                when (navOpenGraphId) {
                    R.id.portfolio -> viewModel.navigate(
                        OpenedPositionDetailedFragmentDialogDirections.actionOpenedPositionDetailedFragmentDialogToOpenedPositionCloseDialog(
                            model,
                            true
                        )
                    )
                    R.id.nav_graph_chart_fullscreen -> viewModel.navigate(
                        NavGraphChartFullscreenDirections.actionGlobalToOpenedPositionCloseDialog(
                            model,
                            true
                        )
                    )

                    R.id.for_you -> viewModel.navigate(
                        ForYouFragmentDirections.actionGlobalToOpenedPositionCloseDialog(
                            model,
                            true
                        )
                    )
                }
                // Logged after the navigation call, and only when a model was present.
                viewModel.logAnalyticsEvent(AnalyticsManager.EventName.CLOSE_DEAL_BTN)
            }
        }
        // Each tooltip handler passes the tooltip's text resource and the matching analytics
        // tooltip name to the view model.
        requireView().findViewById<ImageButton>(R.id.swapTooltipImageView).setOnClickListener {
            viewModel.onTooltipClicked(R.string.tooltip_swap, SWAP)
        }

        requireView().findViewById<ImageButton>(R.id.stopLossTooltipImageView)
            .setOnClickListener {
                viewModel.onTooltipClicked(R.string.tooltip_stop_loss, STOP_LOSS)
            }
        requireView().findViewById<ImageButton>(R.id.takeProfitTooltipImageView)
            .setOnClickListener {
                viewModel.onTooltipClicked(R.string.tooltip_take_profit, TAKE_PROFIT)
            }

        // Opens the stop-loss/take-profit dialog in stop-loss mode for the current position.
        requireView().findViewById<View>(R.id.stopLossView)
            .setOnClickListener {
                viewModel.sharedDataOpenedPositionModel.value?.let { model ->

                    val symbol = viewModel.getSymbol(model)
                    val isSell = model.action == PortfolioOperationAction.SELL
                    // Passes the stored stop-loss price only when hasSL is set; otherwise it
                    // passes null, even if priceSL holds a number.
                    val stopLossValue = if (model.hasSL) model.priceSL else null

                    // All four branches pass the same arguments and differ only in the Directions
                    // class; an id not listed here leaves the tap without effect.
                    when (navOpenGraphId) {

                        R.id.portfolio ->
                            viewModel.navigate(
                                OpenedPositionDetailedFragmentDialogDirections.actionGlobalToSlTpSetDialogFragment(
                                    isNewOrder = false,
                                    isStopLoss = true,
                                    isSell = isSell,
                                    symbol = symbol,
                                    stopLossValue = stopLossValue,
                                    from = navOpenGraphId
                                )
                            )

                        R.id.for_you ->
                            viewModel.navigate(
                                ForYouFragmentDirections.actionGlobalToSlTpSetDialogFragment(
                                    isNewOrder = false,
                                    isStopLoss = true,
                                    isSell = isSell,
                                    symbol = symbol,
                                    stopLossValue = stopLossValue,
                                    from = navOpenGraphId
                                )
                            )

                        R.id.nav_graph_chart_fullscreen ->
                            viewModel.navigate(
                                ChartFullscreenFragmentDirections.actionGlobalToSlTpSetDialogFragment(
                                    isNewOrder = false,
                                    isStopLoss = true,
                                    isSell = isSell,
                                    symbol = symbol,
                                    stopLossValue = stopLossValue,
                                    from = navOpenGraphId
                                )
                            )

                        R.id.nav_graph_symbol_tabs ->
                            viewModel.navigate(
                                PagerFragmentDirections.actionGlobalToSlTpSetDialogFragment(
                                    isNewOrder = false,
                                    isStopLoss = true,
                                    isSell = isSell,
                                    symbol = symbol,
                                    stopLossValue = stopLossValue,
                                    from = navOpenGraphId
                                )
                            )
                    }
                }
            }

        // Mirrors the stop-loss handler, but with isStopLoss = false.
        requireView().findViewById<View>(R.id.takeProfitView)
            .setOnClickListener {
                viewModel.sharedDataOpenedPositionModel.value?.let { model ->

                    val symbol = viewModel.getSymbol(model)
                    val isSell = model.action == PortfolioOperationAction.SELL
                    // Example: hasTP false gives null; hasTP true passes priceTP. The value
                    // travels in the stopLossValue argument, and isStopLoss = false tells the
                    // target which kind it is.
                    val takeProfitValue = if (model.hasTP) model.priceTP else null

                    // Same graph ids and Directions classes as the stop-loss handler, so an
                    // unlisted id again does nothing.
                    when (navOpenGraphId) {

                        R.id.portfolio ->
                            viewModel.navigate(
                                OpenedPositionDetailedFragmentDialogDirections.actionGlobalToSlTpSetDialogFragment(
                                    isNewOrder = false,
                                    isStopLoss = false,
                                    isSell = isSell,
                                    symbol = symbol,
                                    stopLossValue = takeProfitValue,
                                    from = navOpenGraphId
                                )
                            )

                        R.id.for_you ->
                            viewModel.navigate(
                                ForYouFragmentDirections.actionGlobalToSlTpSetDialogFragment(
                                    isNewOrder = false,
                                    isStopLoss = false,
                                    isSell = isSell,
                                    symbol = symbol,
                                    stopLossValue = takeProfitValue,
                                    from = navOpenGraphId
                                )
                            )

                        R.id.nav_graph_chart_fullscreen ->
                            viewModel.navigate(
                                ChartFullscreenFragmentDirections.actionGlobalToSlTpSetDialogFragment(
                                    isNewOrder = false,
                                    isStopLoss = false,
                                    isSell = isSell,
                                    symbol = symbol,
                                    stopLossValue = takeProfitValue,
                                    from = navOpenGraphId
                                )
                            )

                        R.id.nav_graph_symbol_tabs ->
                            viewModel.navigate(
                                PagerFragmentDirections.actionGlobalToSlTpSetDialogFragment(
                                    isNewOrder = false,
                                    isStopLoss = false,
                                    isSell = isSell,
                                    symbol = symbol,
                                    stopLossValue = takeProfitValue,
                                    from = navOpenGraphId
                                )
                            )
                    }
                }
            }
    }
}
