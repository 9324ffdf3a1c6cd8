/*
 * Exposes the shared payments view model's selected bank account id to this screen.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.dalneza.brokstock.presentation.base.FlowViewModel

class WithdrawBankAccountSelectViewModel : FlowViewModel<PaymentsSharedViewModel>() {
    val _selectedBankAccountId by lazy {
        MediatorLiveData<Long>().apply {
            // A MediatorLiveData forwards source changes only while it has active observers.
            addSource((sharedDataViewModel).selectedBankAccountId) {
                value = it
            }
        }
    }
}
