/*
 * Sets an error on the replenishment amount field, using the string resource given at construction
 * with the amount formatted in the selected account's currency.
 */
package unnamed

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.fragment.ReplenishmentFragment
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.utility.formatAmount
import com.google.android.material.textfield.TextInputLayout

import java.math.BigDecimal

internal class ReplenishmentAmountErrorHandler(
    private val id: Int,
    private val fragment: ReplenishmentFragment,
    private val errorMessageResId: Int
) : Function2<AccountModel, BigDecimal, Unit> {
  override fun invoke(selectedAccount: AccountModel, amount: BigDecimal) = when(id) {
    // Ids 0 and 1 do the same thing, and any other id throws NullPointerException; view!! throws
    // if the fragment has no view.
    0 -> { fragment.view!!.findViewById<TextInputLayout>(R.id.amountInputLayout).error = fragment.getString(errorMessageResId, amount.formatAmount(selectedAccount.currency)) }
    1 -> { fragment.view!!.findViewById<TextInputLayout>(R.id.amountInputLayout).error = fragment.getString(errorMessageResId, amount.formatAmount(selectedAccount.currency)) }
    else -> throw NullPointerException()
  }
}
