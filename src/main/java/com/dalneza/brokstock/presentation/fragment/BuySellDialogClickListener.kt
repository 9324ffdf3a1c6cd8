/*
 * Handles every click in the buy/sell dialog through one listener class, choosing the action by
 * the integer id given at construction and casting the captured object to BuySellDialogFragment to
 * reach its BuySellViewModel. Ids 0 and 1 move the pending order price down or up by the symbol's
 * stops level and flag prices that stay inside that band around the market price. Id 3 collects
 * the shared order state into a ConfirmOpenPositionModel plus analytics data and launches the
 * confirmation. Id 7 fills in the largest volume or amount that can be traded, and the remaining
 * ids navigate, show tooltips or hide the keyboard. State is read from and written to the view
 * model and its sharedDataViewModel, so their LiveData must already hold values; when a needed
 * value is null, most branches return without doing anything.
 */
package com.dalneza.brokstock.presentation.fragment

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.NavGraphBuySellDirections
import com.dalneza.brokstock.domain.entity.BuySellDirection
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.model.ConfirmOpenPositionModel
import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel
import com.dalneza.brokstock.presentation.viewmodel.confirmOpenPositionClicked
import com.dalneza.brokstock.presentation.viewmodel.EventInformViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The id picks the action, and capture must be a BuySellDialogFragment for every known id; the
 * cast is unchecked, so any other object throws ClassCastException on click.
 */
class BuySellDialogClickListener(val id: Int, val capture: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Ids outside 0 to 12 throw NullPointerException when clicked.
        when (id) {
            // Decrement step, which starts from the market price when no pending price exists yet.
            // Example: decimalDigits 3 and stopsLevel 50 give stopLevel 0.05; a BUY with ask 1.234
            // and no pending price yields 1.184, which equals minPrice and so sets the error; a
            // second press gives 1.134, below minPrice, and clears it.
            0 -> {
                val fragment = capture as BuySellDialogFragment
                var viewModel = fragment.viewModel
                var error: Int?
                val quote = viewModel.quotes.value ?: return
                val direction = viewModel.buySellDirection.value ?: return
                val data = viewModel.sharedDataViewModel
                        .openPositionData.value
                        ?: return
                // stopsLevel is given in points, so dividing by 10^decimalDigits turns it into a
                // price distance; because the divisor is a power of ten, the exact division always
                // terminates.
                val stopLevel: BigDecimal = data.stopsLevel.divide(BigDecimal.TEN.pow(data.decimalDigits))
                // Buys are measured against the ask and sells against the bid.
                val marketPrice: BigDecimal = when (direction) {
                    BuySellDirection.BUY -> quote.askValue
                    BuySellDirection.SELL -> quote.bidValue
                }
                val newPendingPrice: BigDecimal = (viewModel._pendingOrderPrice.value
                        ?: marketPrice) - stopLevel
                val minPrice: BigDecimal = marketPrice - stopLevel
                val maxPrice: BigDecimal = marketPrice + stopLevel
                // The stored price is rounded HALF_UP to the symbol's digits, while the range
                // check below uses the unrounded value.
                viewModel._pendingOrderPrice.value = newPendingPrice
                        .setScale(data.decimalDigits, RoundingMode.HALF_UP)
                var pendingOrderError = viewModel._pendingOrderError
                // A pending price within the stops level around the market price is rejected
                if (newPendingPrice < minPrice || newPendingPrice > maxPrice) {
                    error = null
                } else {
                    error = R.string.buy_sell_pending_input_error
                }
                // Writing null removes any error resource set by an earlier press.
                pendingOrderError.value = error
                return
            }
            // Increment step, the mirror of id 0: with the same ask 1.234 and stopLevel 0.05 the
            // first press yields 1.284, equal to maxPrice and flagged; the next gives 1.334, above
            // the band, and the error is cleared.
            1 -> {
                val fragment = capture as BuySellDialogFragment
                var viewModel = fragment.viewModel
                var error: Int?
                val quote = viewModel.quotes.value ?: return
                val direction = viewModel.buySellDirection.value ?: return
                val data = viewModel.sharedDataViewModel
                        .openPositionData.value
                        ?: return
                val stopLevel: BigDecimal = data.stopsLevel.divide(BigDecimal.TEN.pow(data.decimalDigits))
                val marketPrice: BigDecimal = when (direction) {
                    BuySellDirection.BUY -> quote.askValue
                    BuySellDirection.SELL -> quote.bidValue
                }
                val newPendingPrice: BigDecimal = (viewModel._pendingOrderPrice.value
                        ?: marketPrice) + stopLevel
                val minPrice: BigDecimal = marketPrice - stopLevel
                val maxPrice: BigDecimal = marketPrice + stopLevel
                viewModel._pendingOrderPrice.value = newPendingPrice
                        .setScale(data.decimalDigits, RoundingMode.HALF_UP)
                var pendingOrderError = viewModel._pendingOrderError
                // A pending price within the stops level around the market price is rejected
                if (newPendingPrice < minPrice || newPendingPrice > maxPrice) {
                    error = null
                } else {
                    error = R.string.buy_sell_pending_input_error
                }
                pendingOrderError.value = error
                return
            }
            2 -> {
                (capture as BuySellDialogFragment).clearInputFocusAndHideKeyboard()
                return
            }
            // Confirm button. The pending-orders update message is sent and _navigating is reset
            // before any null check, so both happen even when a missing value later ends the click
            // early.
            3 -> {
                val fragment = capture as BuySellDialogFragment
                fragment.eventInformViewModel.sendMessage(EventInformViewModel.EventInform.UpdatePendingOrders)
                val viewModel: BuySellViewModel = fragment.viewModel
                viewModel._navigating = false
                val sharedData = viewModel.sharedDataViewModel
                val positionData = sharedData.openPositionData.value ?: return
                // When the pair holds a volume, that volume is used. Otherwise the amount is
                // divided by the first element of marginCoefFlow and rounded down to
                // volumePrecision: amount 100, coefficient 30 and precision 2 give volume 3.33.
                // With neither available, the click does nothing.
                val (selectedVolume, selectedAmount) = sharedData.selectedVolumeOrAmount.value ?: return
                // An entered amount is turned into a volume through the margin coefficient
                val volume: BigDecimal = selectedVolume
                        ?: selectedAmount?.let { amount ->
                            viewModel.marginCoefFlow.value?.let { marginCoef ->
                                amount.divide(marginCoef.first, positionData.volumePrecision, RoundingMode.FLOOR)
                            }
                        }
                        ?: return
                // Every value read below must be present; a null at any point ends the click
                // silently.
                val account = viewModel.account ?: return
                val symbol = sharedData.symbol.value ?: return
                val orderType = sharedData.selectedOrderType.value ?: return
                val direction = sharedData.buySellDirection.value ?: return
                val quote = sharedData.quotes.value ?: return
                val marketPrice: BigDecimal = when (direction) {
                    BuySellDirection.BUY -> quote.askValue
                    BuySellDirection.SELL -> quote.bidValue
                }
                val isSell = direction == BuySellDirection.SELL
                var isPendingOrder = false
                // The first and third order types trade at the market price, the others at the pending price
                val price: BigDecimal = when (orderType.ordinal) {
                    0, 2 -> sharedData._requotePrice.value ?: marketPrice
                    1, 3 -> {
                        val pendingPrice = viewModel._pendingOrderPrice.value
                        if (pendingPrice == null) {
                            // A pending type with no price entered logs an error and sends
                            // nothing.
                            Timber.e("open limit position, pendingOrderPrice must not be null")
                            return
                        }
                        // isPendingOrder goes both into the model and to
                        // confirmOpenPositionClicked.
                        isPendingOrder = true
                        pendingPrice
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // priceOrder keeps the chosen price on the view model, and the model below reads
                // it back from there.
                viewModel.priceOrder = price
                val stopLossPercent = sharedData.stopLossPercent.value
                // A percentage takes precedence over an absolute level. It is converted against
                // the market price rather than the pending price, using the symbol's digits. When
                // neither is set, the level stays null.
                val stopLoss = if (stopLossPercent != null) {
                    sharedData.getPriceByPercent(stopLossPercent, marketPrice, symbol.digits)
                } else {
                    sharedData.stopLossValue.value
                }
                val takeProfitPercent = sharedData.takeProfitPercent.value
                val takeProfit = if (takeProfitPercent != null) {
                    sharedData.getPriceByPercent(takeProfitPercent, marketPrice, symbol.digits)
                } else {
                    sharedData.takeProfitValue.value
                }
                val model = ConfirmOpenPositionModel(
                    volume,
                    account.id,
                    symbol.name,
                    viewModel.priceOrder,
                    isSell,
                    isPendingOrder,
                    stopLoss,
                    takeProfit
                )
                // The event name comes from four combinations: demo or real account, crossed with
                // sell or buy.
                val eventName = if (account.isDemo) {
                    if (isSell) AnalyticsManager.EventName.DEMO_TRADE_SOLD else AnalyticsManager.EventName.DEMO_TRADE_DONE
                } else {
                    if (isSell) AnalyticsManager.EventName.TRADE_SOLD else AnalyticsManager.EventName.TRADE_DONE
                }
                // A missing displayTitle is sent as an empty string, and the volume is sent in
                // plain notation without an exponent.
                val analyticData = BuySellViewModel.AnalyticOrderData(
                    eventName,
                    account.name,
                    account.id.toString(),
                    volume.toPlainString(),
                    symbol.displayTitle ?: ""
                )
                // The confirmation is a suspend call, so it runs in viewModelScope and is
                // cancelled when the view model is cleared, not when the fragment goes away.
                viewModel.viewModelScope.launch {
                    viewModel.confirmOpenPositionClicked(model, analyticData, account, isSell, isPendingOrder, volume)
                }
                return
            }
            // Close button: _navigating is set before leaving, as in the other branches that
            // navigate.
            4 -> {
                val viewModel: BuySellViewModel = (capture as BuySellDialogFragment).viewModel
                viewModel._navigating = true
                viewModel.navigateUp()
                return
            }
            5 -> {
                val viewModel: BuySellViewModel = (capture as BuySellDialogFragment).viewModel
                Timber.d("quoteLatencyClicked")
                // A missing or zero latency turns the click into a no-op; otherwise the value is
                // passed to the dialog as a one-element int array.
                val latency = viewModel._quoteLatency.value?.takeIf { it != 0 } ?: return
                viewModel.navigate(
                    NavGraphBuySellDirections.actionGlobalToQuoteLatencyDialogFragment(intArrayOf(latency))
                )
                return
            }
            6 -> {
                val viewModel: BuySellViewModel = (capture as BuySellDialogFragment).viewModel
                viewModel._navigating = true
                viewModel.navigate(
                    ActionOnlyNavDirections(R.id.action_buySellDialogFragment_to_orderTypeSelectDialogFragment)
                )
                return
            }
            // Max button: focus and keyboard are dropped and nextUpdateInputField is raised before
            // the shared volume or amount changes.
            7 -> {
                val fragment = capture as BuySellDialogFragment
                fragment.clearInputFocusAndHideKeyboard()
                fragment.nextUpdateInputField = true
                var viewModel = fragment.viewModel
                var tradingData = viewModel.tradingData.value ?: return
                // Only an explicit false selects volume; true or null selects amount. In both
                // cases the volume is capped at the smaller of maxVolumeAvailable and volumeMax.
                // The amount is that capped volume times marginCoefficient, rounded HALF_UP to two
                // places: available 5, volumeMax 3 and coefficient 12.5 give 37.50.
                if (viewModel.defaultAmountVolumeDirection.value != false) {
                    val volume = tradingData.maxVolumeAvailable.min(
                        tradingData.volumeMax
                    )
                    viewModel.sharedDataViewModel.updateSelectedVolumeOrAmount(
                        amount = (volume * tradingData.marginCoefficient)
                            .setScale(2, RoundingMode.HALF_UP)
                    )
                } else {
                    viewModel.sharedDataViewModel.updateSelectedVolumeOrAmount(
                        tradingData.maxVolumeAvailable.min(
                            tradingData.volumeMax
                        )
                    )
                }
                return
            }
            // Ids 8, 9 and 11 only ask the view model to show a tooltip string.
            8 -> {
                (capture as BuySellDialogFragment).viewModel.showTooltip(R.string.tooltip_pending_order)
                return
            }
            9 -> {
                (capture as BuySellDialogFragment).viewModel.showTooltip(R.string.tooltip_stop_loss)
                return
            }
            // Ids 10 and 12 open the same stop loss and take profit selector, passing true and
            // false respectively, and set _navigating first.
            10 -> {
                val viewModel: BuySellViewModel = (capture as BuySellDialogFragment).viewModel
                viewModel._navigating = true
                viewModel.navigate(
                    BuySellDialogFragmentDirections.actionBuySellDialogFragmentToSlTpSelectDialogFragment(true)
                )
                return
            }
            11 -> {
                (capture as BuySellDialogFragment).viewModel.showTooltip(R.string.tooltip_take_profit)
                return
            }
            12 -> {
                val viewModel: BuySellViewModel = (capture as BuySellDialogFragment).viewModel
                viewModel._navigating = true
                viewModel.navigate(
                    BuySellDialogFragmentDirections.actionBuySellDialogFragmentToSlTpSelectDialogFragment(false)
                )
                return
            }
            else -> throw NullPointerException()
        }
    }
}
