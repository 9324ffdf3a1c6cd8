/*
 * Recomputes next-step availability on each amount change, pairing the new amount with the
 * currently selected account and payment method.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.math.BigDecimal

class IsNextStepAvailableAmountObserver(
    private val mediator: MediatorLiveData<Boolean?>,
    private val owner: IsNextStepAvailableSource
) : Observer<BigDecimal?> {
    override fun onChanged(amount: BigDecimal?) {
        val vm = owner.viewModel
        // Account and method are read as current values, so their own changes must arrive through
        // other observers.
        mediator.updateValue(vm.isNextAvailable(vm.selectedAccount.value, amount, vm._selectedPaymentMethod.value))
    }
}
