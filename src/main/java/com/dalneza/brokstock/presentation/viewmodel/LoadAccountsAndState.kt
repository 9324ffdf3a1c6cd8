package com.dalneza.brokstock.presentation.viewmodel

class LoadAccountsAndState(
    private val viewModel: ReplenishmentViewModel
) {
    suspend fun invoke() {
        val repo = viewModel.paymentsInteractor
        val state = repo.getPaymentsData()
        // The empty callback means this outcome triggers no extra action.
        viewModel.handleResponse(state, {})
    }
}
