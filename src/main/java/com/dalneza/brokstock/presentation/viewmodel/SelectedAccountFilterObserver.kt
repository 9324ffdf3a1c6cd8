/*
 * On each received account list, takes the client manager's accounts whose ids appear in it, then
 * posts the one matching the shared selected id.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.dalneza.brokstock.presentation.model.AccountModel

class SelectedAccountFilterObserver<T>(
    private val data: MediatorLiveData<AccountModel>,
    private val owner: SelectedAccountOwner
) : Observer<List<AccountModel>> {
    override fun onChanged(t: List<AccountModel>?) {
        val value = t!!.map { it.id }
        // Keep only the client's accounts whose ids are in the received list
        owner.viewModel.clientManager.accounts.value?.asSequence()?.filter {
            value.contains(it.id)
        }?.let {
            val viewModel = owner.viewModel
            data.postValue(viewModel.findAccount(viewModel.sharedDataViewModel._selectedAccountId.value, it.toList()))
        }
    }
}
