/*
 * Implements a no-argument callback that asks the accounts view model to show one of four tooltip
 * strings, chosen by the id given at construction.
 */
package unnamed

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel

internal class AccountTooltipHandler(
    private val id: Int,
    private val topUpButtonResId: Int,
    private val withdrawButtonResId: Int,
    private val settingsButtonResId: Int,
    private val account: Any?,
    private val currencyFormat: Any?,
    private val context: Any?,
    private val parent: Any?,
    private val viewModel: BaseCustomerAccountsViewModel,
    private val markers: Any?,
    private val isLastItem: Boolean
) : Function0<Unit> {
  override fun invoke() {
    // Ids 0 to 3 map to the equity, margin, free margin and margin level tooltips in that order;
    // any other id throws NullPointerException.
    when(id) {
      0 -> viewModel.showTooltip(R.string.tooltip_equity)
      1 -> viewModel.showTooltip(R.string.tooltip_margin)
      2 -> viewModel.showTooltip(R.string.tooltip_free_margin)
      3 -> viewModel.showTooltip(R.string.tooltip_margin_level)
      else -> throw NullPointerException()
    }
  }
}
