/*
 * Shows one of four margin-related tooltips by id: 0 equity, 1 margin, 2 free margin and 3 margin
 * level, each passed to the view model as a string resource.
 */
package unnamed

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseCustomerAccountsViewModel

class MarginTooltipLambda(
        private val id: Int,
        private val model: BaseCustomerAccountsViewModel
) : () -> Unit {

    override fun invoke() {
        // Ids outside 0 to 3 throw NullPointerException.
        when (id) {
            0 -> model.showTooltip(R.string.tooltip_equity)
            1 -> model.showTooltip(R.string.tooltip_margin)
            2 -> model.showTooltip(R.string.tooltip_free_margin)
            3 -> model.showTooltip(R.string.tooltip_margin_level)
            else -> throw NullPointerException()
        }
    }
}
