/*
 * Recomputes UiAccountTradingData for the mediator whenever the open trading position changes. The
 * position is combined with the view model's current direction, margin coefficient, account info,
 * selected volume or amount, and pending order price.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel

class TradingDataPositionObserver<T>(
    private val mediator: MediatorLiveData<BuySellViewModel.UiAccountTradingData?>,
    private val scope: TradingDataScope
) : Observer<T?> {
    override fun onChanged(position: T?) {
        val result = scope.viewModel.getUiAccountTradingData(
            scope.viewModel.buySellDirection.value,
            scope.viewModel.marginCoefFlow.value,
            scope.viewModel.accountInfoFlow.value,
            position as OpenTradingPositionModel?,
            scope.viewModel.sharedDataViewModel.selectedVolumeOrAmount.value,
            scope.viewModel._pendingOrderPrice.value
        )
        // A null result leaves the mediator unchanged instead of clearing it.
        result?.let { mediator.value = result }
    }
}
