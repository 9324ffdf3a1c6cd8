/*
 * Clears the deposit-processing flag on the replenishment view model when invoked.
 */
package com.dalneza.brokstock.presentation.viewmodel

class DepositProcessingReset(
    private val viewModel: ReplenishmentViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel._depositIsProcessing.value = false
    }
}
