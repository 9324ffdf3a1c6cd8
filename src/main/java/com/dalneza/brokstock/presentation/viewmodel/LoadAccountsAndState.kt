/*
 * Fetches payments data and hands it to the view model's response handler with a no-op callback.
 */
package com.dalneza.brokstock.presentation.viewmodel

class LoadAccountsAndState(
    private val viewModel: ReplenishmentViewModel
) {
    suspend fun invoke() {
        val response = viewModel.paymentsInteractor.getPaymentsData()
        viewModel.handleResponse(response, {})
    }
}
