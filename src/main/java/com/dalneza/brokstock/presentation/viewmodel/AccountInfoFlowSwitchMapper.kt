/*
 * Turns a possibly null account into account info LiveData by passing its id, or null, to the
 * interactor's flow.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

import com.dalneza.brokstock.presentation.model.AccountModel

class AccountInfoFlowSwitchMapper<I, O>(
    private val owner: AccountInfoFlowOwner
) : Function<AccountModel?, LiveData<*>> {
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    override fun apply(input: AccountModel?): LiveData<*> =
        owner.viewModel.accountInteractor.accountInfoFlow(input?.id).asLiveData()
}
