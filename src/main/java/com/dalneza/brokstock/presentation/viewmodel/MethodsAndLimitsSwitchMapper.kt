/*
 * Loads withdraw methods and limits for an account as a LiveData that emits one result from a
 * coroutine.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.WithdrawMethodsAndLimitsModel

class MethodsAndLimitsSwitchMapper<I, O>(
    private val owner: MethodsAndLimitsOwner
) : Function<AccountModel?, LiveData<WithdrawMethodsAndLimitsModel?>> {
    override fun apply(account: AccountModel?): LiveData<WithdrawMethodsAndLimitsModel?> =
        if (account == null) {
            // With no account nothing is emitted, so observers receive no value at all.
            liveData {}
        } else {
            // The load starts only once the LiveData becomes active.
            liveData {
                emit(owner.viewModel.loadMethodsAndLimits(account))
            }
        }
}
