/*
 * Function object that, given an account-creation screen, asks the profile accounts view model to
 * navigate to the open-account destination for that screen.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.presentation.model.AccountScreen

class OpenTradingAccountNavigator(private val viewModel: ProfileAccountsViewModel)
    : (AccountScreen) -> Unit {

    override fun invoke(screen: AccountScreen) {
        viewModel.navigate(ForYouDirections.actionGlobalToOpenAccount(screen))
    }
}
