/*
 * Recomputes UiAccountTradingData for the mediator whenever the pending order price changes. The
 * price is combined with the current direction, margin coefficient, account info, open position,
 * and selected volume or amount.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.math.BigDecimal

class TradingDataPriceObserver<T>(
    private val mediator: MediatorLiveData<BuySellViewModel.UiAccountTradingData?>,
    private val scope: TradingDataScope
) : Observer<T?> {
    override fun onChanged(price: T?) {
        val result = scope.viewModel.getUiAccountTradingData(
            scope.viewModel.buySellDirection.value,
            scope.viewModel.marginCoefFlow.value,
            scope.viewModel.accountInfoFlow.value,
            scope.viewModel.sharedDataViewModel.openPositionData.value,
            scope.viewModel.sharedDataViewModel.selectedVolumeOrAmount.value,
            price as BigDecimal?
        )
        // The mediator is written only for a non-null result.
        result?.let { mediator.value = result }
    }
}
