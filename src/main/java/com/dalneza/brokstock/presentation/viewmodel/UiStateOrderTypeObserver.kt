/*
 * Rebuilds the UiState when the selected order type changes, but only once the view model holds an
 * account and the shared open-position data is set. Until both are present, the mediator keeps
 * whatever value it had.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel.UiState
import com.dalneza.brokstock.domain.entity.OrderType

class UiStateOrderTypeObserver<T>(
    private val mediator: MediatorLiveData<UiState?>,
    private val scope: UiStateScope
) : Observer<T?> {
    override fun onChanged(orderType: T?) {
        scope.viewModel.account?.let { account ->
            scope.viewModel.sharedDataViewModel.run {
                this.openPositionData.value?.let { data ->
                    mediator.value =
                        scope.viewModel.compileUiState(account, data, orderType as OrderType)
                }
            }
        }
    }
}
