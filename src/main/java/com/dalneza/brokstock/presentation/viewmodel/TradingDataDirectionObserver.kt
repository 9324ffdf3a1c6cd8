/*
 * Recomputes UiAccountTradingData for the mediator whenever the buy/sell direction changes. The
 * other inputs are read from the view model at that moment: margin coefficient, account info, open
 * position, selected volume or amount, and pending price.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.domain.entity.BuySellDirection

class TradingDataDirectionObserver<T>(
    private val mediator: MediatorLiveData<BuySellViewModel.UiAccountTradingData?>,
    private val scope: TradingDataScope
) : Observer<T?> {
    override fun onChanged(direction: T?) {
        val result = scope.viewModel.getUiAccountTradingData(
            direction as BuySellDirection?,
            scope.viewModel.marginCoefFlow.value,
            scope.viewModel.accountInfoFlow.value,
            scope.viewModel.sharedDataViewModel.openPositionData.value,
            scope.viewModel.sharedDataViewModel.selectedVolumeOrAmount.value,
            scope.viewModel._pendingOrderPrice.value
        )
        // The mediator is updated only when a result exists, so its last value is left in place
        // otherwise.
        result?.let { mediator.value = result }
    }
}
