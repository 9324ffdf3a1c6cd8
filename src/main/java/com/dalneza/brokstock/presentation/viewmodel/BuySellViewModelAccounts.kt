package com.dalneza.brokstock.presentation.viewmodel

/** Reloads the client's accounts; a failure is handled as every response of the view model. */
internal suspend fun BuySellViewModel.loadAccounts() {
    handleResponse(clientManager.loadAccounts())
}
