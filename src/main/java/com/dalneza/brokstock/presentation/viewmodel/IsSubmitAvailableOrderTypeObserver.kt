/*
 * Each order type change, null included, refreshes the mediator with isBuySellLimitAvailable from
 * the parent's view model, without reading the new order type.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.dalneza.brokstock.domain.entity.OrderType

internal class IsSubmitAvailableOrderTypeObserver constructor(
    private val mediator: MediatorLiveData<Boolean>,
    private val parent: IsSubmitAvailableLambda
) : Observer<OrderType?> {
    override fun onChanged(it: OrderType?) {
        mediator.value = parent.viewModel.isBuySellLimitAvailable()
    }
}
