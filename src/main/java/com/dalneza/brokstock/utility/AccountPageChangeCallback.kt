/*
 * Turns ViewPager2 page selection into an account switch. The selected position indexes the view
 * model's account list, and that account is made primary in AccountHeaderViewModel. Nothing
 * happens while the list value is null.
 */
package com.dalneza.brokstock.utility

import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.base.BaseFragment
import com.dalneza.brokstock.presentation.viewmodel.AccountHeaderViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountPageChangeCallback(
    private val fragment: BaseFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val viewModel = (fragment.getViewModel(AccountHeaderViewModel::class))
        Timber.d("positionSelected: %s", position)
        viewModel._accounts.value?.get(position)?.let { account ->
            val id = account.id
            // only react when the selected account differs from the current primary one
            if (viewModel._primaryAccount.value?.id != id) {
                // The analytics event is logged right away and does not wait for the primary
                // account update that follows.
                viewModel.analyticsManager.logEvent(
                    AnalyticsManager.EventName.PORTFOLIO_ACCOUNT_CHANGED,
                    AnalyticsManager.ParamName.ACCOUNT_ID to id.toString()
                )
                // The update runs in the view model's coroutine scope, so its life is tied to the
                // view model rather than to this callback.
                viewModel.viewModelScope.launch {
                    viewModel.setPrimaryAccount(id)
                }
            }
        }
    }
}
