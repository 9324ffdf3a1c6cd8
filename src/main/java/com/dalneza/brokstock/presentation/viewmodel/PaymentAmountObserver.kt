/*
 * Reacts to a selected-account change by pushing the view model's current payment amount into the
 * target. A zero amount is instead reset to the default, and the target is not updated on that
 * call.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.AccountModel
import java.math.BigDecimal

internal class PaymentAmountObserver(
    private val target: MediatorLiveData<BigDecimal>,
    private val viewModel: ReplenishmentViewModel
) : Observer<Any?> {
    override fun onChanged(selectedAccount: Any?) {
        @Suppress("UNCHECKED_CAST")
        selectedAccount as AccountModel?
        // A zero amount is replaced with the default one
        if (viewModel._paymentAmount.value == BigDecimal.ZERO) {
            viewModel._paymentAmount.postValue(ReplenishmentViewModel.DEFAULT_PAYMENT_AMOUNT)
        } else {
            target.postValue(viewModel._paymentAmount.value)
        }
    }
}
