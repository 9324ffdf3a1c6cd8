/*
 * On each change of the selected id, finds that id in the view model's current account list and
 * posts the match.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.dalneza.brokstock.presentation.model.AccountModel

class SelectedAccountIdObserver<T>(
    private val data: MediatorLiveData<AccountModel>,
    private val owner: SelectedAccountOwner
) : Observer<Long?> {
    override fun onChanged(id: Long?) {
        val viewModel = owner.viewModel
        data.postValue(viewModel.findAccount(id, viewModel._accounts.value))
    }
}
