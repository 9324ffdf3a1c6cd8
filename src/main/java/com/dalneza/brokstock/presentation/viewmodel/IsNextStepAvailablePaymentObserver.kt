/*
 * Recomputes next-step availability on each payment-method change, pairing the new method with the
 * current account and amount.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.PaymentMethodModel

class IsNextStepAvailablePaymentObserver(
    private val mediator: MediatorLiveData<Boolean?>,
    private val owner: IsNextStepAvailableSource
) : Observer<PaymentMethodModel?> {
    override fun onChanged(paymentMethod: PaymentMethodModel?) {
        val vm = owner.viewModel
        // The amount comes from the view model's _paymentAmount field, read at the moment the
        // method changes, so a later amount change needs the amount observer.
        mediator.updateValue(vm.isNextAvailable(vm.selectedAccount.value, vm._paymentAmount.value, paymentMethod))
    }
}
