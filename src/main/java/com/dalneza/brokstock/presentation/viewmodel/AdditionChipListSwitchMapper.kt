/*
 * Gives the chip values for the currently selected payment method, taken from the loaded withdraw
 * methods and limits.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.dalneza.brokstock.presentation.model.WithdrawMethodsAndLimitsModel

class AdditionChipListSwitchMapper<I, O>(
    private val owner: AdditionChipListOwner
) : Function<WithdrawMethodsAndLimitsModel?, LiveData<List<Long>>> {
    override fun apply(methodsAndLimits: WithdrawMethodsAndLimitsModel?): LiveData<List<Long>> =
        if (methodsAndLimits == null) {
            // With no methods loaded, an empty list is emitted at once, so observers still get a
            // value.
            MutableLiveData(emptyList())
        } else {
            // Re-runs on each change of _selectedMethod; a method missing from the model, or
            // without chips, yields an empty list.
            owner.viewModel._selectedMethod.map { method ->
                owner.viewModel.getPaymentMethod(methodsAndLimits, method)?.chips ?: emptyList()
            }
        }
}
