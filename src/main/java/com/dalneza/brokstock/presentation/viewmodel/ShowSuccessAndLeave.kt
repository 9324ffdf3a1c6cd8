package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseViewModel
import kotlinx.coroutines.delay

/**
 * Shows the success checkmark, then leaves the screen:
 * pops back to the portfolio or navigates up.
 */
suspend fun BuySellViewModel.showSuccessAndLeave() {
    _showSuccessCheckmark.postValue(true)
    portfolioEventsManager.setNewPositionOpened(true)
    // Keeps the success checkmark visible for half a second before the screen is left.
    delay(500)
    _navigating = true
    if (popupToPortfolio) navigate(BaseViewModel.NavigationCommand.PopUpTo(R.id.portfolioFragment, false))
    else navigateUp()
}
