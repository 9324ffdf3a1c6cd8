/*
 * Kotlin function object that, when called, makes the view model's checked account the demo
 * account it was built with.
 */
package com.dalneza.brokstock.utility

import android.content.Context

import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel
import com.dalneza.brokstock.presentation.model.AccountModel

/**
 * Marks the demo account as the checked account when invoked.
 */
class AddGroupsLambda1(
    private val demoAccount: AccountModel,
    private val accounts: List<AccountModel>,
    context: Context,
    position: Int,
    enabled: Boolean,
    private val viewModel: BaseCustomerAccountsViewModel,
    private val collapsedTradingHeaderItemsList: List<Boolean>
) : (Long) -> Unit {
    /**
     * The passed id is ignored, so any call checks the stored demo account's id.
     */
    override fun invoke(id: Long) {
        viewModel.updateCheckedAccountId(demoAccount.id)
    }
}
