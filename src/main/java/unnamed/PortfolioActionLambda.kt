/*
 * Runs one of three portfolio-screen actions by id through the fragment's view model. Id 0 opens
 * pending orders, id 1 opens the symbol collections list, and id 2 advances account creation.
 */
package unnamed

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.fragment.PortfolioFragment
import com.dalneza.brokstock.presentation.model.Screen
import androidx.navigation.ActionOnlyNavDirections

class PortfolioActionLambda(
        private val id: Int,
        private val fragment: PortfolioFragment
) : () -> Unit {

    override fun invoke() {
        when (id) {
            0 -> {
                fragment.viewModel.apply {
                    // Visible items are cleared before navigating, and the analytics event is
                    // logged only after navigate returns.
                    clearVisibleItems()
                    navigate(ActionOnlyNavDirections(R.id.to_pendingOrdersFragment))
                    analyticsManager.logEvent(AnalyticsManager.EventName.PORTFOLIO_REQUESTS_BTN_CLICK)
                }
            }
            1 -> {
                fragment.viewModel.navigate(Screen.SYMBOLS_COLLECTIONS_LIST)
            }
            2 -> {
                fragment.viewModel.apply {
                    // Clearing is passed as a callback, so it runs only when goNextStep invokes
                    // it, not right away.
                    accountCreateApi.goNextStep { clearVisibleItems() }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
