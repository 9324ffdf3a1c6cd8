/*
 * The next step is available only with a selected non-demo account, an amount above zero and no
 * amount input error; amount 0 gives false.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function

import com.dalneza.brokstock.presentation.model.AccountModel

import java.math.BigDecimal

class NextStepAvailableMapper<I, O>(
    private val owner: NextStepAvailableOwner
) : Function<BigDecimal, Boolean> {
    override fun apply(amount: BigDecimal): Boolean {
        val account: AccountModel? = owner.viewModel._selectedAccount.value

        return account != null && !account.isDemo && amount > BigDecimal.ZERO &&
                owner.viewModel._amountInputError.value == null
    }
}
