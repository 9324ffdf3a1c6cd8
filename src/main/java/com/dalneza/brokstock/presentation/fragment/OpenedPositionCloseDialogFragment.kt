/*
 * Shows a confirmation dialog for closing an opened position, driven by
 * OpenedPositionCloseViewModel. The view model is built lazily and gets a PortfolioSharedViewModel
 * attached; onCreate passes it the navigation arguments. onActivityCreated then observes its live
 * data to switch between loading, data and requote titles, to swap the buttons for a progress bar
 * while a request runs and, when showPl is set, to show a colored profit or loss line. The confirm
 * button picks a close price and passes it, with the position, to positiveButtonClicked.
 */
package com.dalneza.brokstock.presentation.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgs
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.domain.entity.AccountExecutionType
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.PortfolioOperationAction
import com.dalneza.brokstock.presentation.viewmodel.OpenedPositionCloseViewModel
import com.dalneza.brokstock.presentation.viewmodel.PortfolioSharedViewModel
import com.dalneza.brokstock.utility.formatAmount
import com.dalneza.brokstock.utility.formatWithConstFractionPortion
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import timber.log.Timber

@AndroidEntryPoint
open class OpenedPositionCloseDialogFragment : Hilt_OpenedPositionCloseDialogFragment() {

    // The shared view model is taken from the portfolio graph, or from this fragment when that graph is absent
    override val viewModel: OpenedPositionCloseViewModel by lazy {
        // Scoped to this fragment. The shared view model is assigned only when isInitialized()
        // returns false; otherwise the existing instance is returned unchanged.
        val flowViewModel by viewModels<OpenedPositionCloseViewModel>()
        if (!flowViewModel.isInitialized()) {
            try {
                // The graph-scoped lookup happens only when the delegate is read on the assignment
                // below, so that read must stay inside the try for the catch to take effect.
                val sharedViewModel by navGraphViewModels<PortfolioSharedViewModel>(R.id.portfolio) {
                    defaultViewModelProviderFactory
                }
                flowViewModel.sharedViewModel = sharedViewModel
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                // In this fallback the shared view model is scoped to this fragment alone, so it
                // is not shared with other destinations.
                val sharedViewModel by viewModels<PortfolioSharedViewModel>()
                flowViewModel.sharedViewModel = sharedViewModel
            }
        }
        flowViewModel
    }

    /**
     * Open so subclasses can supply other NavArgs; onCreate forwards them only when they are
     * OpenedPositionCloseDialogFragmentArgs.
     */
    open val args: NavArgs by navArgs<OpenedPositionCloseDialogFragmentArgs>()

    /**
     * Read only once, in onActivityCreated, so a subclass must set it before then for the profit
     * and loss observer to be registered.
     */
    protected var showPl = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fmt_opened_position_close_dialog, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed, and
        // requireView() inside them always refers to the live view.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                // Only shows the shimmer; the title and the requote header keep whatever they last
                // displayed.
                OpenedPositionCloseViewModel.UiState.Loading -> {
                    requireView().findViewById<View>(R.id.loadingShimmerAreaView).visibility = View.VISIBLE
                    requireView().findViewById<ShimmerFrameLayout>(R.id.loadingShimmer).visibility = View.VISIBLE
                }
                is OpenedPositionCloseViewModel.UiState.Data -> {
                    requireView().findViewById<View>(R.id.loadingShimmerAreaView).visibility = View.GONE
                    requireView().findViewById<ShimmerFrameLayout>(R.id.loadingShimmer).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.requoteHeaderTextView).visibility = View.GONE
                    // The title depends on the execution type and action; see formatTitle.
                    requireView().findViewById<TextView>(R.id.titleTextView).text =
                        formatTitle(
                            uiState.symbol,
                            uiState.volume,
                            uiState.price,
                            uiState.digits,
                            uiState.executionType,
                            uiState.action
                        )
                }
                is OpenedPositionCloseViewModel.UiState.Requote -> {
                    requireView().findViewById<View>(R.id.loadingShimmerAreaView).visibility = View.GONE
                    requireView().findViewById<ShimmerFrameLayout>(R.id.loadingShimmer).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.requoteHeaderTextView).visibility = View.VISIBLE
                    // A requote always uses the volume-and-price format, whatever the execution
                    // type.
                    requireView().findViewById<TextView>(R.id.titleTextView).text =
                        requireContext().getString(
                            R.string.format_opened_position_close_dialog_title,
                            uiState.volume,
                            uiState.price.formatWithConstFractionPortion(uiState.digits)
                        )
                }
            }
        }

        // INVISIBLE keeps both buttons' layout space, so the dialog does not resize. The progress
        // bar goes GONE when idle.
        viewModel._processingRequest.observe(viewLifecycleOwner) { processing ->
            requireView().findViewById<Button>(R.id.positiveButton).visibility =
                if (processing) View.INVISIBLE else View.VISIBLE
            requireView().findViewById<Button>(R.id.negativeButton).visibility =
                if (processing.not()) View.VISIBLE else View.INVISIBLE
            requireView().findViewById<ProgressBar>(R.id.processingRequestProgressBar).visibility =
                if (processing) View.VISIBLE else View.GONE
        }

        if (showPl) {
            viewModel.positionsPlFlow.observe(viewLifecycleOwner) { model ->
                val pl = model.profit.abs()
                // The currency is null if no opened position has been set yet.
                val plString = pl.formatAmount(viewModel._openedPosition.value?.accountCurrency)
                val textLabel: String = getString(R.string.portfolio_detailed_closed_deal_pl)
                val textView: TextView = (requireView().findViewById<TextView>(R.id.plTextView))
                // Zero counts as profit and is shown in the buy color.
                if (model.profit >= BigDecimal.ZERO) {
                    // Profit
                    val text = getString(
                        R.string.fmt_profit_positive_with_prefix,
                        textLabel,
                        plString
                    )
                    val spannable = SpannableString(text)
                    val color = ContextCompat.getColor(requireContext(), R.color.color_buy)
                    // Coloring runs from the label's length to the end of the text, so when the
                    // format puts the label first, only what follows it is colored.
                    val startIndex = textLabel.length
                    spannable.setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView.text = spannable
                } else {
                    // Loss
                    val text = getString(
                        R.string.fmt_profit_negative_with_prefix,
                        textLabel,
                        plString
                    )
                    val spannable = SpannableString(text)
                    val color = ContextCompat.getColor(requireContext(), R.color.color_sell)
                    val startIndex = textLabel.length
                    spannable.setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView.text = spannable
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied to a local so the smart cast works; args is an open property and cannot be
        // smart-cast directly.
        val realArgs = args
        if (realArgs is OpenedPositionCloseDialogFragmentArgs) {
            viewModel.setArgs(realArgs.openedPositionModel, realArgs.isFromDetailedInfo)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        requireView().findViewById<Button>(R.id.positiveButton).setOnClickListener {
            // Set before the close price is read and never reset in this fragment.
            viewModel._suspendUpdates.value = true
            viewModel.logAnalyticsEvent(AnalyticsManager.EventName.CLOSE_DEAL_YES_BTN)

            // A requote price takes precedence; otherwise the price comes from a Data state. In
            // Loading or Requote states without a stored requote price, it stays null.
            var closePrice: BigDecimal? = viewModel._requotePrice.value
            if (closePrice == null) {
                when (val uiState = viewModel.uiState.value) {
                    is OpenedPositionCloseViewModel.UiState.Data -> {
                        closePrice = uiState.price
                    }
                    else -> {}
                }
            }
            val openedPositionModel = viewModel._openedPosition.value
            // With no position or no price, the dialog just closes and no close request is sent.
            if (openedPositionModel == null || closePrice == null) {
                viewModel.navigateUp()
            } else {
                // Set before the request, so the processing observer hides both buttons and a
                // second tap cannot start another close.
                viewModel._processingRequest.value = true
                viewModel.positiveButtonClicked(openedPositionModel, closePrice)
            }
        }
        requireView().findViewById<Button>(R.id.negativeButton).setOnClickListener {
            viewModel.logAnalyticsEvent(AnalyticsManager.EventName.CLOSE_DEAL_NO_BTN)
            // Cancelling logs the event and closes the dialog without touching the position.
            viewModel.navigateUp()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun formatTitle(
        symbol: String,
        volume: BigDecimal,
        price: BigDecimal,
        digits: Int,
        executionType: AccountExecutionType,
        action: PortfolioOperationAction
    ): String {
        // Instant execution shows volume and price. Every other execution type shows volume and
        // symbol, with the wording picked by the position's action.
        return when (executionType) {
            AccountExecutionType.INSTANT_EXECUTION -> {
                requireContext().getString(
                    R.string.format_opened_position_close_dialog_title,
                    volume,
                    price.formatWithConstFractionPortion(digits)
                )
            }
            else -> {
                @StringRes
                val format = when (action) {
                    // A BUY position maps to the sell-titled string and a SELL position to the
                    // buy-titled one.
                    PortfolioOperationAction.BUY -> {
                        R.string.format_opened_position_market_close_dialog_title_sell
                    }
                    PortfolioOperationAction.SELL -> {
                        R.string.format_opened_position_market_close_dialog_title_buy
                    }
                }
                // Symbol is passed where the instant branch passes the formatted price.
                requireContext().getString(format, volume, symbol)
            }
        }
    }
}
