/*
 * Acts as a screen callback that opens the account-opening destination for the given screen,
 * issuing the command through the select view model's navigate.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.presentation.model.AccountScreen

class OpenAccountNavigator(private val viewModel: AccountSelectViewModel) :
    (AccountScreen) -> Unit {
    override fun invoke(screen: AccountScreen) {
        viewModel.navigate(ForYouDirections.actionGlobalToOpenAccount(screen))
    }
}
