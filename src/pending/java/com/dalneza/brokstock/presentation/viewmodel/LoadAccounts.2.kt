package com.dalneza.brokstock.presentation.viewmodel

internal suspend fun PortfolioViewModel.loadAccounts(forceUpdate: Boolean) {
    // forceUpdate is passed to getAccountsOrLoad, and the result replaces the stored account
    // status.
    _accountStatus.value = clientManager.getAccountsOrLoad(forceUpdate)
}
