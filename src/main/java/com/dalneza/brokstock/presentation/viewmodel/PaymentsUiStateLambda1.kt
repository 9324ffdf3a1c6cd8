/*
 * Rebuilds the payment-methods UI state when the loading flag changes, pairing the new flag with
 * the latest methods, selected method, card id and bank account id read from the view model.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class PaymentsUiStateLambda1(private val mediator: MediatorLiveData<WithdrawViewModel.PaymentMethodsUiState>, private val outer: PaymentsUiState2) : Observer<Any?> {


            override fun onChanged(value: Any?) {
                value as Boolean
                val state = outer.viewModel.combineUiState(
                    value,
                    outer.viewModel._withdrawMethodsAndLimits.value,
                    outer.viewModel._selectedMethod.value,
                    outer.viewModel.sharedDataViewModel.selectedCardId.value,
                    outer.viewModel.sharedDataViewModel.selectedBankAccountId.value
                )
                // A null from combineUiState leaves the mediator's previous state in place.
                if (state != null) {
                    mediator.updateValue(state)
                }
            }
        }
