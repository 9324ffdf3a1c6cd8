/*
 * Dispatches one of three account actions to the view model as a callback that takes an account.
 * The constructor's id picks deposit, withdrawal or settings.
 */
package unnamed

import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel
import com.dalneza.brokstock.presentation.model.AccountModel

internal class AccountActionHandler(
    private val id: Int,
    private val topUpButtonResId: Int,
    private val withdrawButtonResId: Int,
    private val settingsButtonResId: Int,
    private val account: AccountModel,
    private val currencyFormat: Any?,
    private val context: Any?,
    private val parent: Any?,
    private val viewModel: BaseCustomerAccountsViewModel,
    private val markers: Any?,
    private val isLastItem: Boolean
) : Function1<AccountModel, Unit> {
  // Acts on the captured account, not on the argument
  override fun invoke(clickedAccount: AccountModel) {
    // Any id outside 0 to 2 throws NullPointerException, so the id must be fixed at construction
    // to a supported value.
    when(id) {
      0 -> viewModel.onDepositClicked(account)
      1 -> viewModel.onWithdrawClicked(account)
      2 -> viewModel.onAccountSettingsClicked(account)
      else -> throw NullPointerException()
    }
  }
}
