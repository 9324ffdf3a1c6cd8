/*
 * Clears the payment-methods loading flag with postValue, so it can run on any thread, once
 * deposit-limit loading ends.
 */
package com.dalneza.brokstock.presentation.viewmodel

internal class LoadDepositLimitsFinished(
    private val viewModel: ReplenishmentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel._paymentMethodsIsLoading.postValue(false)
    }
}
