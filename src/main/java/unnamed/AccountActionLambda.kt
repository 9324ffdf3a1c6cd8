/*
 * Turns one account-row action, chosen by id, into a function taking an account. Id 0 reports a
 * deposit click and id 1 a withdraw click to the view model.
 */
package unnamed

import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel
import com.dalneza.brokstock.presentation.model.AccountModel

class AccountActionLambda(
        private val id: Int,
        private val viewModel: BaseCustomerAccountsViewModel,
        private val account: AccountModel
) : (AccountModel) -> Unit {

    // The captured account is used; the passed-in value is ignored.
    override fun invoke(clickedAccount: AccountModel) {
        // Any id other than 0 or 1 throws NullPointerException on the first call, not when the
        // object is built.
        when (id) {
            0 -> viewModel.onDepositClicked(account)
            1 -> viewModel.onWithdrawClicked(account)
            else -> throw NullPointerException()
        }
    }
}
