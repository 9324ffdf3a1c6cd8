/*
 * Fills a mediator from a secondary account source only while the shared view model's account list
 * is still null.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.AccountModel

class AccountsFallbackObserver(
    private val mediator: MediatorLiveData<List<AccountModel>?>,
    private val owner: AccountsSource
) : Observer<List<AccountModel>?> {
    override fun onChanged(value: List<AccountModel>?) {
        val sharedViewModel = owner.viewModel.sharedDataViewModel
        // Once the shared list has any value, emissions from this source are ignored.
        if (sharedViewModel.accountList.value == null) {
            mediator.apply { this.value = value }
        }
    }
}
