/*
 * Turns the loading flag into UI state: true sets Loading on the target, and false sets Data with
 * the view model's current deposit methods.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class PaymentsUiStateLoadingObserver(
    private val target: MediatorLiveData<ReplenishmentViewModel.PaymentMethodsUiState>,
    private val viewModel: ReplenishmentViewModel
) : Observer<Any?> {
    override fun onChanged(isLoading: Any?) {
        if (isLoading as Boolean) {
            target.value = ReplenishmentViewModel.PaymentMethodsUiState.Loading
        } else {
            // If no deposit methods are stored yet, the target keeps its previous state, which may
            // still be Loading.
            viewModel._depositMethods.value?.let { list ->
                target.value = ReplenishmentViewModel.PaymentMethodsUiState.Data(list)
            }
        }
    }
}
