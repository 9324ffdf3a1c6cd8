/*
 * Maps a selected account to a LiveData of its deposit payment methods, loaded inside a
 * coroutine-backed liveData block.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.PaymentMethodModel

class DepositMethodsSwitchMap(
    private val owner: DepositMethodsSource
) : Function<Any?, LiveData<List<PaymentMethodModel>?>?> {
    override fun apply(account: Any?): LiveData<List<PaymentMethodModel>?>? {
        // A non-null argument that is not an AccountModel throws ClassCastException here.
        val acct = account as AccountModel?
        return if (acct == null) {
            // With no account the returned LiveData never emits, so downstream observers get no
            // update.
            liveData { }
        } else {
            liveData {
                emit(owner.viewModel.loadDepositLimits(acct))
            }
        }
    }
}
