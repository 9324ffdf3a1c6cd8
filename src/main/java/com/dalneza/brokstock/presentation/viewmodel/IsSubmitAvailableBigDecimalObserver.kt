/*
 * Whenever an observed BigDecimal source changes, this ignores the new value and writes the view
 * model's isBuySellLimitAvailable result into the mediator.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import java.math.BigDecimal

internal class IsSubmitAvailableBigDecimalObserver constructor(
    private val mediator: MediatorLiveData<Boolean>,
    private val parent: IsSubmitAvailableLambda
) : Observer<BigDecimal?> {
    override fun onChanged(it: BigDecimal?) {
        mediator.value = parent.viewModel.isBuySellLimitAvailable()
    }
}
