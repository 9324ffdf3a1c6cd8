/*
 * Refreshes account data two ways: the buy/sell version fetches accounts with metadata and
 * publishes them, mapped to models, to the shared view model, while the portfolio version stores
 * the account status it loads.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Reloads the accounts and publishes them to the shared view model.
 */
suspend fun BuySellViewModel.loadAccounts() {
    handleResponse(clientInteractor.getAccountsWithMetaData()) {
        sharedDataViewModel._accounts.updateValue(
            it.accounts.map { accountModelMapper.map(it) }
        )
    }
}


internal fun PortfolioViewModel.loadAccounts(forceUpdate: Boolean) = viewModelScope.launch {
    _accountStatus.value = clientManager.getAccountsOrLoad(forceUpdate)
}
