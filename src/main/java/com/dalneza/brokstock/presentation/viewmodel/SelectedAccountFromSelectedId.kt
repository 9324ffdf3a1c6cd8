/*
 * When the account list changes, this reads the shared data view model's current selected account
 * id. It then posts findAccount's result for that id and the new list to the target. The id and
 * the list may each be null.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.AccountModel

internal class SelectedAccountFromSelectedId(
    private val target: MediatorLiveData<AccountModel?>,
    private val viewModel: ReplenishmentViewModel
) : Observer<Any?> {
    override fun onChanged(accountList: Any?) {
        @Suppress("UNCHECKED_CAST")
        accountList as List<AccountModel>?
        val accountId = viewModel.sharedDataViewModel.let {
            it._selectedAccountId
        }.value
        target.postValue(viewModel.findAccount(accountId, accountList))
    }
}
