/*
 * Rebuilds the payment-methods UI state when new methods and limits arrive, reading the loading
 * flag, selected method and selected card and bank account ids as they stand at that moment.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.WithdrawMethodsAndLimitsModel

class PaymentsUiStateLambda2(private val mediator: MediatorLiveData<WithdrawViewModel.PaymentMethodsUiState>, private val outer: PaymentsUiState2) : Observer<Any?> {


            override fun onChanged(value: Any?) {
                value as WithdrawMethodsAndLimitsModel
                val state = outer.viewModel.combineUiState(
                    outer.viewModel._methodsAndLimitsIsLoading.value,
                    value,
                    outer.viewModel._selectedMethod.value,
                    outer.viewModel.sharedDataViewModel.selectedCardId.value,
                    outer.viewModel.sharedDataViewModel.selectedBankAccountId.value
                )
                // Only a non-null combined state is pushed through updateValue; otherwise the
                // mediator keeps its last state.
                if (state != null) {
                    mediator.updateValue(state)
                }
            }
        }
