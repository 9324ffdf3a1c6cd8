/*
 * Handles two header taps chosen by id. Id 0 logs a debug line and a profit-type analytics event,
 * and id 1 flips the view model's equity-balance flag.
 */
package unnamed

import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.viewmodel.AccountHeaderViewModel
import timber.log.Timber

class AccountHeaderActionLambda(
        private val id: Int,
        private val model: AccountHeaderViewModel
) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> {
                Timber.d("profitTypeClicked")
                model.analyticsManager.logEvent(AnalyticsManager.EventName.PORTFOLIO_ACCOUNT_PROFIT_TYPE_CHANGED)
            }
            1 -> {
                Timber.d("balanceTypeClicked")
                // A null flag counts as false, so the first tap sets it to true; after that each
                // tap swaps true and false.
                model._isBalanceTypeEquity.value = model._isBalanceTypeEquity.value != true
            }
            else -> throw NullPointerException()
        }
    }
}
