/*
 * Feeds a MediatorLiveData of UiAccountTradingData from two sources. Both branches gather the same
 * six inputs: direction, margin coefficient pair, account info, open position data,
 * volume-or-amount pair and pending order price. Each takes one input from the emitted value and
 * the rest from current values, then calls accessGetUiAccountTradingData. A null result leaves the
 * mediator's previous value as it was.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel

/**
 * Rebuilds the account trading data when the selected volume or amount (id 1)
 * or the margin coefficients (id 0) change, and publishes it when available.
 */
class TradingDataObserver<T>(
    @JvmField val id: Int,
    @JvmField val mediator: Any,
    @JvmField val capture: Any
) : Observer<T> {

    override fun onChanged(value: T) {
        if (id == 1) {
            // id 1 receives the selected volume-or-amount pair, which goes into the volumeAmount
            // argument.
            val volumeAmount = value as Pair<*, *>
            val viewModel = (capture as TradingDataCapture).outer
            val buySellDirection = viewModel.buySellDirection.value
            // The cast allows null, so margin coefficients that are not loaded yet are passed on
            // as null.
            val marginCoefPair = BuySellViewModel.accessGetMarginCoefFlow(viewModel).value as Pair<*, *>?
            val accountInfo = BuySellViewModel.accessGetAccountInfoFlow(viewModel).value
            // Open position data comes from the shared data view model, not from this view model.
            val openPositionData = viewModel.sharedDataViewModel.openPositionData.value
            val pendingOrderPrice = viewModel._pendingOrderPrice.value
            val result = BuySellViewModel.accessGetUiAccountTradingData(
                viewModel,
                buySellDirection,
                marginCoefPair,
                accountInfo,
                openPositionData,
                volumeAmount,
                pendingOrderPrice
            )
            if (result != null) {
                (mediator as MediatorLiveData<BuySellViewModel.UiAccountTradingData>).setValue(result)
            }
        } else if (id == 0) {
            // Here the emitted value is the margin coefficient pair, and the volume-or-amount pair
            // is read from the shared selection instead.
            val marginCoefPair = value as Pair<*, *>
            val viewModel = (capture as TradingDataCapture).outer
            val buySellDirection = viewModel.buySellDirection.value
            val volumeAmount = (viewModel.sharedDataViewModel.selectedVolumeOrAmount.value as Pair<*, *>?)
            val openPositionData = viewModel.sharedDataViewModel.openPositionData.value
            val accountInfoEntity = BuySellViewModel.accessGetAccountInfoFlow(viewModel).value
            val pendingOrderPrice = viewModel._pendingOrderPrice.value
            // The arguments are in the same order as in the other branch; only which input came
            // from the emission differs.
            val result = BuySellViewModel.accessGetUiAccountTradingData(
                viewModel,
                buySellDirection,
                marginCoefPair,
                accountInfoEntity,
                openPositionData,
                volumeAmount,
                pendingOrderPrice
            )
            if (result != null) {
                (mediator as MediatorLiveData<BuySellViewModel.UiAccountTradingData>).setValue(result)
            }
        } else {
            // Any id other than 0 or 1 throws NullPointerException.
            throw NullPointerException()
        }
    }
}
