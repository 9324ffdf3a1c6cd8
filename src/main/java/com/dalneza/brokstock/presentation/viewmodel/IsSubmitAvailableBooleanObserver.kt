/*
 * Ignores the received Boolean and resets the mediator to the view model's current
 * isBuySellLimitAvailable result, so each change triggers a recomputation.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class IsSubmitAvailableBooleanObserver constructor(
    private val mediator: MediatorLiveData<Boolean>,
    private val parent: IsSubmitAvailableLambda
) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        mediator.value = parent.viewModel.isBuySellLimitAvailable()
    }
}
