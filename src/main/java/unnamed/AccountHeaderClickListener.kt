/*
 * Turns a click on one of the account header's controls into an analytics event, a navigation
 * request or an account reload, picking the action by the id fixed at construction. Each branch
 * casts the held fragment to BaseFragment and looks up AccountHeaderViewModel again on every
 * click, so the fragment must be a BaseFragment when the click arrives. Navigation and analytics
 * both go through that view model, not through the fragment.
 */
package unnamed

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.`PortfolioDirections$ActionGlobalToAccountSettingsFragment` as ActionGlobalToAccountSettingsFragment
import com.dalneza.brokstock.`PortfolioDirections$ActionGlobalToReplenishmentFragment` as ActionGlobalToReplenishmentFragment
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.AccountHeaderViewModel
import timber.log.Timber

/**
 * Handles clicks on the account header actions; [id] selects the action.
 */
class AccountHeaderClickListener(
    @JvmField val id: Int,
    @JvmField val fragment: Any
) : View.OnClickListener {

    /**
     * Only ids 0 to 6 are handled; any other id throws NullPointerException, and only when a click
     * happens, not at construction.
     */
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val viewModel = (fragment as BaseFragment).getViewModel(AccountHeaderViewModel::class)
                Timber.d("replenishClicked")
                viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.PORTFOLIO_ACCOUNT_DEPOSIT_CLICKED)
                viewModel.navigate(ActionGlobalToReplenishmentFragment(null))
            }
            1 -> {
                val viewModel = (fragment as BaseFragment).getViewModel(AccountHeaderViewModel::class)
                Timber.d("analyticsClicked")
                viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.PORTFOLIO_ANALYSIS_BTN_CLICK)
                // Analysis, withdraw and history navigate with ActionOnlyNavDirections, which
                // carries just the action id and no arguments, unlike the deposit and settings
                // branches, which build typed directions.
                viewModel.navigate(ActionOnlyNavDirections(R.id.action_global_portfolioAnalysisFragment))
            }
            2 -> {
                val viewModel = (fragment as BaseFragment).getViewModel(AccountHeaderViewModel::class)
                Timber.d("withdrawClicked")
                viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.PORTFOLIO_ACCOUNT_WITHDRAW_CLICKED)
                viewModel.navigate(ActionOnlyNavDirections(R.id.action_global_to_WithdrawProcessFragment))
            }
            3 -> {
                val viewModel = (fragment as BaseFragment).getViewModel(AccountHeaderViewModel::class)
                Timber.d("operationsHistoryClicked")
                viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.PORTFOLIO_HISTORY_BTN_CLICK)
                viewModel.navigate(ActionOnlyNavDirections(R.id.action_global_historyOperationsFragment))
            }
            4 -> {
                val viewModel = (fragment as BaseFragment).getViewModel(AccountHeaderViewModel::class)
                // Id 4 is the only branch that neither logs an analytics event nor navigates.
                Timber.d("reloadAccountsClicked")
                // launches the account loading coroutine in the view model's scope
                viewModel.loadAccounts()
            }
            5 -> {
                val viewModel = (fragment as BaseFragment).getViewModel(AccountHeaderViewModel::class)
                Timber.d("profitTypeClicked")
                // Only the event is logged here; this listener does not change the profit type
                // itself.
                viewModel.analyticsManager.logEvent(AnalyticsManager.EventName.PORTFOLIO_ACCOUNT_PROFIT_TYPE_CHANGED)
            }
            6 -> {
                val viewModel = (fragment as BaseFragment).getViewModel(AccountHeaderViewModel::class)
                Timber.d("settingsClicked")
                // The primary account is read once, when the click arrives; while it is still null
                // the click does nothing, with no navigation and no event.
                val account = viewModel._primaryAccount.value
                if (account != null) {
                    viewModel.navigate(ActionGlobalToAccountSettingsFragment(account, null))
                }
            }
            else -> throw NullPointerException()
        }
    }
}
