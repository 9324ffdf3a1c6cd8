/*
 * Passes each account list emitted by a source straight into a mediator, so the mediator mirrors
 * it.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.AccountModel

class AccountsForwardObserver(
    private val mediator: MediatorLiveData<List<AccountModel>?>
) : Observer<List<AccountModel>?> {
    override fun onChanged(value: List<AccountModel>?) {
        mediator.value = value
    }
}
