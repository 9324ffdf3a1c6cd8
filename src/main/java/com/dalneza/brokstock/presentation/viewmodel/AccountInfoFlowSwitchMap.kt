/*
 * Maps the selected account to a LiveData of its account info, for use as a switch-map function. A
 * null account gives a LiveData that never emits, a zero balance gives one locally built entry,
 * and any other balance follows the account interactor's flow, reached through the parent's view
 * model.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.presentation.model.AccountModel

import java.math.BigDecimal

internal class AccountInfoFlowSwitchMap constructor(
    private val parent: AccountInfoFlowLambda
) : Function<AccountModel?, LiveData<*>> {
    override fun apply(input: AccountModel?): LiveData<*> {
        val acc = input
        // The zero test uses compareTo, so a balance of 0.00, whose scale differs from ZERO, still
        // counts as zero.
        return if (acc != null) {
            // An account without balance gets a zeroed info entry instead of a server request
            if (acc.balance.compareTo(BigDecimal.ZERO) == 0) {
                // The single emitted entry keeps the account's id and equity; the other three
                // amounts are zero.
                liveData<AccountInfoEntity> {
                    emit(
                        AccountInfoEntity(
                            acc.id,
                            acc.equity,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            BigDecimal.ZERO
                        )
                    )
                }
            } else {
                // Any non-zero balance, negative included, comes here.
                parent.viewModel.accountInteractor.accountInfoFlow(acc.id)
                    .asLiveData()
            }
        } else {
            liveData<AccountInfoEntity> {}
        }
    }
}
