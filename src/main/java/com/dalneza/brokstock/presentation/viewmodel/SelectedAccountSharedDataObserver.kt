/*
 * Forwards the accounts of each non-null payments data result into the shared data view model and
 * ignores null results.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.Observer

import com.dalneza.brokstock.presentation.model.PaymentsDataModel

class SelectedAccountSharedDataObserver<T>(
    private val owner: SelectedAccountOwner
) : Observer<PaymentsDataModel> {
    override fun onChanged(result: PaymentsDataModel?) {
        if (result != null) {
            owner.viewModel.sharedDataViewModel.setAccounts(result.accounts)
        }
    }
}
