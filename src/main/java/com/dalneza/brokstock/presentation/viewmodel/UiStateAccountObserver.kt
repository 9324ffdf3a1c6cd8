/*
 * Rebuilds the UiState for the mediator on each account change, but only when both the account and
 * the shared open-position data are non-null. When no order type is selected, DEFAULT_ORDER_TYPE
 * is used.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.viewmodel.BuySellViewModel.UiState
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.presentation.model.AccountModel
import kotlinx.coroutines.launch

class UiStateAccountObserver<T>(
    private val mediator: MediatorLiveData<UiState?>,
    private val scope: UiStateScope
) : Observer<T?> {
    override fun onChanged(account: T?) {
        // Reloads the account list on every account change
        scope.viewModel.viewModelScope.launch {
            // This reload runs as a separate coroutine, so the UiState below is compiled without
            // waiting for it to finish.
            scope.viewModel.loadAccounts()
        }
        (account as AccountModel?)?.let {
            scope.viewModel.sharedDataViewModel.openPositionData.value?.let { data ->
                mediator.value = scope.viewModel.compileUiState(it,
                    data,
                    scope.viewModel.sharedDataViewModel.selectedOrderType.value ?: BuySellSharedViewModel.DEFAULT_ORDER_TYPE)
            }
        }
    }
}
