/*
 * Handles a click on an opened account by navigating to the open-account screen with the given
 * account info.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.PortfolioDirections
import com.dalneza.brokstock.presentation.model.AccountScreen

internal class OpenedAccountClickedHandler(private val viewModel: PortfolioViewModel) :
    (AccountScreen) -> Unit {
    override fun invoke(accountInfo: AccountScreen) {
        viewModel.navigate(PortfolioDirections.actionGlobalToOpenAccount(accountInfo))
    }
}
