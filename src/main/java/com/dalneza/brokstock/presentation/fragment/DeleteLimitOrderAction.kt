/*
 * A function object used as the delete action for a limit order. It records the order on the
 * fragment's view model, then navigates to a yes/no dialog titled with the delete-limit-order
 * string.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.PortfolioDirections
import com.dalneza.brokstock.presentation.model.OrderModel
import com.dalneza.brokstock.presentation.model.SymbolTabInfoModel

class DeleteLimitOrderAction(
    order: OrderModel,
    position: Int,
    private val fragment: TabSymbolChartFragment,
    symbolTabInfo: SymbolTabInfoModel
) : (OrderModel) -> Unit {
    override fun invoke(order: OrderModel) {
        val viewModel = fragment.viewModel
        val yesNoTitle = fragment.getString(R.string.delete_limit_order)
        // The order is set before navigating, so the view model already holds it when the dialog
        // opens.
        viewModel.orderForClosing = order
        viewModel.navigate(PortfolioDirections.actionGlobalYesNoDialogFragment(yesNoTitle))
    }
}
