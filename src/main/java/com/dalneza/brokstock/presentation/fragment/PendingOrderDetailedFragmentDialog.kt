/*
 * Shows the details of a pending order in a dialog that reuses a detailed-entity layout, hides the
 * open-date and add-position controls, and turns taps into navigation actions or tooltips. The
 * view model is created lazily and linked once to a shared view model scoped to the portfolio nav
 * graph. If that lookup throws IllegalArgumentException, a shared view model scoped to this
 * fragment is used instead. onCreate copies the navigation arguments into the shared data, and
 * onActivityCreated forwards each non-null save-changes request to updatePendingOrder. Every click
 * handler that needs the order reads it from shared data and does nothing while it is null.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.data.Settings
import com.dalneza.brokstock.presentation.AnalyticsManager.EventName
import com.dalneza.brokstock.presentation.AnalyticsManager.ParamName
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.viewmodel.PendingOrderDetailedViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioDetailedEntitySharedViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel

import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PendingOrderDetailedFragmentDialog : Hilt_PendingOrderDetailedFragmentDialog<PendingOrderDetailedViewModel>(){
    // The shared view model is taken from the nav graph if possible, otherwise from this fragment
    override val viewModel: PendingOrderDetailedViewModel by lazy {
        val flowViewModel: PendingOrderDetailedViewModel by viewModels()
        // viewModels() keeps the same instance across configuration changes, so a recreated
        // fragment skips linking again when isInitialized reports true.
        if (!flowViewModel.isInitialized()) {
            try {
                val sharedViewModel: PortfolioDetailedEntitySharedViewModel by navGraphViewModels(navGraphId) {
                    defaultViewModelProviderFactory
                }
                // The delegated property is resolved on this first access, so a failed nav graph
                // lookup throws here, inside the try.
                flowViewModel.setSharedViewModel(sharedViewModel)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // This fallback is scoped to this fragment, so its data is not shared with other
                // screens in the portfolio graph.
                val sharedViewModel: PortfolioDetailedEntitySharedViewModel by viewModels()
                flowViewModel.setSharedViewModel(sharedViewModel)
            }
        }
        flowViewModel
    }

    /**
     * The same graph id scopes both shared view models and is also passed to the SL/TP dialog as
     * an argument.
     */
    override val navGraphId = R.id.portfolio
    private val portfolioSharedViewModel by navGraphViewModels<PortfolioSharedViewModel>(navGraphId) {
        defaultViewModelProviderFactory
    }
    private val args: PendingOrderDetailedFragmentDialogArgs by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, and
        // null params are ignored.
        viewModel.sharedDataPendingOrderSaveChangesParams.observe(
            viewLifecycleOwner,
            Observer { params ->
                params?.also {
                    viewModel.apply {
                        updatePendingOrder(params, portfolioSharedViewModel)
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, including after recreation, so the shared order, position
        // and view-mode values are reset to the navigation arguments each time.
        viewModel.sharedDataViewModel.apply {
            _openedPositionModel.value = args.openedPositionModel
            _pendingOrderModel.value = args.pendingOrderModel
            _isOpenedPosition.value = args.isOpenedPositionView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            // The open date and the add-position button apply to opened positions, so they are
            // hidden for a pending order.
            findViewById<TextView>(R.id.openDateLabelTextView).isVisible = false
            findViewById<TextView>(R.id.openDateTextView).isVisible = false
            findViewById<Button>(R.id.openMorePositionsBtn).isVisible = false
        }

        // The layout's close button is relabelled so that it deletes the pending order by opening
        // the close dialog with the current order.
        view.findViewById<Button>(R.id.closeCurrentBtn).apply {
            setText(R.string.portfolio_detailed_entity_delete_order_btn)
            setOnClickListener {
                viewModel.apply {
                    sharedDataPendingOrderModel.value?.also {
                        navigate(
                            PendingOrderDetailedFragmentDialogDirections
                                .actionPendingOrderDetailedToPendingOrderCloseDialog(it)
                        )
                        // The event is logged only when an order is present, and only after the
                        // navigation call.
                        analyticsManager.logEvent(
                            EventName.CLOSE_DEAL_BTN,
                            Pair(ParamName.SCREEN_NAME, "pending_order_info")
                        )
                    }
                }
            }
        }


        view.findViewById<View>(R.id.priceOrderView).setOnClickListener {
            viewModel.apply {
                navigate(
                        PendingOrderDetailedFragmentDialogDirections
                                .actionPendingOrderDetailedToChangeOpenPriceDialog()
                )
            }
        }

        // The current stop loss is passed only when hasSL is true, otherwise null, with the order
        // price as the second price. For example, an order with hasSL false passes null and
        // priceOrder.
        view.findViewById<View>(R.id.stopLossView).setOnClickListener {
            viewModel.apply {
                sharedDataPendingOrderModel.value?.also { pendingOrder ->
                    val symbol = getSymbol(pendingOrder)
                    val currSL = if (pendingOrder.hasSL) pendingOrder.priceSL else null
                    val currTP = pendingOrder.priceOrder
                    val isSell = pendingOrder.action == PortfolioOperationAction.SELL
                    navigate(
                        PendingOrderDetailedFragmentDialogDirections
                            .actionGlobalToSlTpSetDialogFragment(true, true, isSell, symbol, currSL, currTP, navGraphId)
                    )
                }
            }
        }

        // This mirrors the stop-loss handler with the second flag false: the current take profit,
        // or null when hasTP is false, goes first and the order price second.
        view.findViewById<View>(R.id.takeProfitView).setOnClickListener {
            viewModel.apply {
                sharedDataPendingOrderModel.value?.also { pendingOrder ->
                    val symbol = getSymbol(pendingOrder)
                    val currTP = if (pendingOrder.hasTP) pendingOrder.priceTP else null
                    val currSL = pendingOrder.priceOrder
                    val isSell = pendingOrder.action == PortfolioOperationAction.SELL
                    navigate(
                        PendingOrderDetailedFragmentDialogDirections
                            .actionGlobalToSlTpSetDialogFragment(true, false, isSell, symbol, currTP, currSL, navGraphId)
                    )
                }
            }
        }


        // Each tooltip button passes its own text resource and its own Settings key to
        // onTooltipClicked.
        view.findViewById<ImageButton>(R.id.changeOpeningPriceTooltipImageView).setOnClickListener {
            viewModel.onTooltipClicked(R.string.tooltip_pending_order, Settings.CFG_POSITION_DETAILED_PENDING_ORDER_TOOLTIP_SHOWING_TIMES)
        }
        view.findViewById<ImageButton>(R.id.stopLossTooltipImageView).setOnClickListener {
            viewModel.onTooltipClicked(R.string.tooltip_stop_loss, Settings.CFG_POSITION_DETAILED_STOP_LOSS_TOOLTIP_SHOWING_TIMES)
        }
        view.findViewById<ImageButton>(R.id.takeProfitTooltipImageView).setOnClickListener {
            viewModel.onTooltipClicked(R.string.tooltip_take_profit, Settings.CFG_POSITION_DETAILED_TAKE_PROFIT_TOOLTIP_SHOWING_TIMES)
        }

        view.findViewById<ImageButton>(R.id.swapTooltipImageView).setOnClickListener {
            viewModel.onTooltipClicked(R.string.tooltip_swap, Settings.CFG_POSITION_DETAILED_SWAP_TOOLTIP_SHOWING_TIMES)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
