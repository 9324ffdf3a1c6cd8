/*
 * Maps each TabSymbolChartViewModel.UiState onto the chart fragment's views by switching the
 * visibility of shimmer, data, positions, orders and error groups. Two separate sets of states are
 * handled. Loading and Data switch the quote area between its shimmer and the loaded content. The
 * TabInfo states drive the positions and orders panels and the buy/sell block. A Data state also
 * starts a coroutine on the view lifecycle scope that keeps refreshing the trade time, replacing
 * any job left from an earlier Data state. Values matching no branch change nothing.
 */
package com.dalneza.brokstock.presentation.fragment

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.viewmodel.TabSymbolChartViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UiStateObserver<T>(private val fragment: TabSymbolChartFragment) : Observer<T> {
    override fun onChanged(uiState: T) {
        when (uiState) {
            is TabSymbolChartViewModel.UiState.Data -> {
                fragment.requireView().findViewById<Group>(R.id.shimmerDataGroup).visibility = View.GONE
                fragment.requireView().findViewById<Group>(R.id.loadedDataGroup).visibility = View.VISIBLE
                // tradeStart is captured once here, so the repeating refresh keeps using this
                // value until a later Data state replaces the job.
                val tradeStart = uiState.tradeStart
                fragment.updateTradeTime(tradeStart)
                // Cancelling the previous job keeps a single refresh loop running. Without it,
                // every Data emission would add another endless loop.
                fragment.updateTradeTimeJob?.cancel()
                // Refreshes the trade time periodically while the view is at least started
                fragment.updateTradeTimeJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // The first repeat waits one delay, because updateTradeTime was just called
                    // directly above.
                    delay(TradingFragment.UPDATE_TRADE_TIME_DELAY)
                    while (true) {
                        // whenStarted suspends until the view lifecycle is at least STARTED, so
                        // refreshes pause while the view is stopped. The loop ends only when the
                        // job is cancelled or the view lifecycle scope closes.
                        fragment.viewLifecycleOwner.whenStarted {
                            fragment.updateTradeTime(tradeStart)
                        }
                        delay(TradingFragment.UPDATE_TRADE_TIME_DELAY)
                    }
                }
            }
            TabSymbolChartViewModel.UiState.Loading -> {
                fragment.requireView().findViewById<Group>(R.id.shimmerDataGroup).visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the loaded group's space in the layout while
                // the shimmer covers it.
                fragment.requireView().findViewById<Group>(R.id.loadedDataGroup).visibility = View.INVISIBLE
                // The latency text is hidden while loading, and nothing in this observer shows it
                // again.
                fragment.requireView().findViewById<TextView>(R.id.quoteLatencyTextView).visibility = View.GONE
            }
            TabSymbolChartViewModel.UiState.TabInfoIsLoading -> {
                fragment.requireView().findViewById<View>(R.id.positionShimmer).visibility = View.VISIBLE
                fragment.requireView().findViewById<Group>(R.id.positionsGroup).visibility = View.GONE
                fragment.requireView().findViewById<Group>(R.id.ordersGroup).visibility = View.GONE
                fragment.requireView().findViewById<Group>(R.id.symbolChartErrorLoadingGroup).visibility = View.GONE
                // The buy/sell block is told it is loading with no error, matching the shimmer
                // shown above.
                fragment.updateBuySellButtonsBlockVisibility(
                    isLoading = true,
                    isError = false
                )
            }
            is TabSymbolChartViewModel.UiState.TabInfoIsLoaded -> {
                fragment.requireView().findViewById<View>(R.id.positionShimmer).visibility = View.GONE
                fragment.requireView().findViewById<Group>(R.id.symbolChartErrorLoadingGroup).visibility = View.GONE
                // Each group is visible only when the state reports items for it, so an empty list
                // hides its whole section.
                fragment.requireView().findViewById<Group>(R.id.positionsGroup).isVisible =
                    uiState.positionIsNotEmpty
                fragment.requireView().findViewById<Group>(R.id.ordersGroup).isVisible =
                    uiState.ordersIsNotEmpty
                fragment.updateBuySellButtonsBlockVisibility(
                    isLoading = false,
                    isError = false
                )
            }
            // The error state hides the shimmer and both lists, shows the error group, and tells
            // the buy/sell block there is an error and no loading.
            TabSymbolChartViewModel.UiState.TabInfoError -> {
                fragment.requireView().findViewById<View>(R.id.positionShimmer).visibility = View.GONE
                fragment.requireView().findViewById<Group>(R.id.positionsGroup).visibility = View.GONE
                fragment.requireView().findViewById<Group>(R.id.ordersGroup).visibility = View.GONE
                fragment.requireView().findViewById<Group>(R.id.symbolChartErrorLoadingGroup)
                    .visibility = View.VISIBLE
                fragment.updateBuySellButtonsBlockVisibility(
                    isLoading = false,
                    isError = true
                )
            }
        }
    }

}
