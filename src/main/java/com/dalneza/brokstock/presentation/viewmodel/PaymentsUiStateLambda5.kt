/*
 * Rebuilds the payment-methods UI state when the selected method changes, combining it with the
 * current loading flag, methods and limits, and selected card and bank account ids.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel

class PaymentsUiStateLambda5(private val mediator: MediatorLiveData<WithdrawViewModel.PaymentMethodsUiState>, private val outer: PaymentsUiState2) : Observer<Any?> {


            override fun onChanged(value: Any?) {
                // The cast throws on null, so this observer handles only non-null Method values.
                value as WithdrawPaymentMethodModel.Method
                val state = outer.viewModel.combineUiState(
                    outer.viewModel._methodsAndLimitsIsLoading.value,
                    outer.viewModel._withdrawMethodsAndLimits.value,
                    value,
                    outer.viewModel.sharedDataViewModel.selectedCardId.value,
                    outer.viewModel.sharedDataViewModel.selectedBankAccountId.value
                )
                // Null means no state could be built, and the mediator is left unchanged.
                if (state != null) {
                    mediator.updateValue(state)
                }
            }
        }
