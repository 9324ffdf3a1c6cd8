/*
 * When the selected account id changes, this reads the view model's current account list and posts
 * findAccount's result for that id and list to the target. The id and the list may each be null.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.AccountModel

internal class SelectedAccountFromAccounts(
    private val target: MediatorLiveData<AccountModel?>,
    private val viewModel: ReplenishmentViewModel
) : Observer<Any?> {
    override fun onChanged(selectedAccountId: Any?) {
        @Suppress("UNCHECKED_CAST")
        val accountId = selectedAccountId as Long?
        val accounts = viewModel._accounts.value
        target.postValue(viewModel.findAccount(accountId, accounts))
    }
}
