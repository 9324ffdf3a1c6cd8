/*
 * Rebuilds the UiState whenever the open position changes, using the selected order type or
 * DEFAULT_ORDER_TYPE if none is set. A null position, or a position arriving before the view model
 * has an account, leaves the mediator unchanged.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel.UiState
import com.dalneza.brokstock.presentation.model.OpenTradingPositionModel

class UiStatePositionObserver<T>(
    private val mediator: MediatorLiveData<UiState?>,
    private val scope: UiStateScope
) : Observer<T?> {
    override fun onChanged(position: T?) {
        position?.let {
            scope.viewModel.account?.let { account ->
                mediator.value = scope.viewModel.compileUiState(
                    account,
                    it as OpenTradingPositionModel,
                    scope.viewModel.sharedDataViewModel.selectedOrderType.value ?: BuySellSharedViewModel.DEFAULT_ORDER_TYPE)
            }
        }
    }
}
