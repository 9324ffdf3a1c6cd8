/*
 * Kotlin function object bound to one account when it is built; each call hands that account's id
 * to the view model as the checked account.
 */
package com.dalneza.brokstock.utility

import android.content.Context

import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel
import com.dalneza.brokstock.presentation.model.AccountModel

/**
 * Marks the given account as the checked account when invoked.
 */
class AddGroupsLambda9(
    private val account: AccountModel,
    private val thisApply: List<Boolean>,
    position: Int,
    index: Int,
    private val accounts: List<AccountModel>,
    context: Context,
    size: Int,
    enabled: Boolean,
    private val viewModel: BaseCustomerAccountsViewModel,
    private val collapsedTradingHeaderItemsList: List<Boolean>
) : (Long) -> Unit {
    /**
     * The id argument plays no part: a call with 0 or with 42 checks the same stored account's id.
     */
    override fun invoke(id: Long) {
        viewModel.updateCheckedAccountId(account.id)
    }
}
