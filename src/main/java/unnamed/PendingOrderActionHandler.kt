/*
 * Handles actions on a pending order in the portfolio by forwarding them to the fragment's view
 * model.
 */
package unnamed

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.PortfolioDirections
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.fragment.PendingOrdersFragment
import com.dalneza.brokstock.presentation.model.OrderModel
import com.dalneza.brokstock.presentation.model.OrderSymbolModel

internal class PendingOrderActionHandler(
    private val id: Int,
    private val symbolModel: OrderSymbolModel,
    private val fragment: PendingOrdersFragment
) : Function1<OrderModel, Unit> {
  // id selects the action: 0 = ask to delete the order, 1 = open a position
  override fun invoke(order: OrderModel) {
    when(id) {
      0 -> {
        val viewModel = fragment.viewModel
        // The order is stored on the view model and the event is logged before navigating to a
        // yes/no dialog whose text is the delete-limit-order string.
        viewModel.orderForClosing = order
        viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.PORTFOLIO_REQUEST_DEL_BTN_CLICK)
        viewModel.navigate(
        PortfolioDirections.actionGlobalYesNoDialogFragment(viewModel.helper.getString(R.string.delete_limit_order))
        )
      }
      1 -> {
        val viewModel = fragment.viewModel
        // The symbol comes from the captured symbol model, not the order, and a null
        // currencyProfit throws NullPointerException.
        viewModel.openPosition(symbolModel.symbol, order.currencyProfit!!)
      }
      else -> throw NullPointerException()
    }
  }
}
