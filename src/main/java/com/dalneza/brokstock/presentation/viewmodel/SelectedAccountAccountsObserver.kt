/*
 * On each account list change, finds the account for the shared selected id in the new list and
 * posts it to the mediator.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.dalneza.brokstock.presentation.model.AccountModel

class SelectedAccountAccountsObserver<T>(
    private val data: MediatorLiveData<AccountModel>,
    private val owner: SelectedAccountOwner
) : Observer<List<AccountModel>?> {
    override fun onChanged(accounts: List<AccountModel>?) {
        val viewModel = owner.viewModel
        data.postValue(viewModel.findAccount(viewModel.sharedDataViewModel._selectedAccountId.value, accounts))
    }
}
