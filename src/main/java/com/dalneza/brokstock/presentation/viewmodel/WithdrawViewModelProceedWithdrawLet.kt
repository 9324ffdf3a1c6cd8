package com.dalneza.brokstock.presentation.viewmodel

/**
 * Only refreshes account info; being suspend, it must run inside a coroutine.
 */
internal suspend fun WithdrawViewModel.proceedWithdrawLet() {
updateAccountsInfo()
}
