/*
 * Clears the deposit-processing flag with postValue, from any thread, once payment-signature
 * loading ends.
 */
package com.dalneza.brokstock.presentation.viewmodel

internal class LoadPaymentSignatureFinished(
    private val viewModel: ReplenishmentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel._depositIsProcessing.postValue(false)
    }
}
