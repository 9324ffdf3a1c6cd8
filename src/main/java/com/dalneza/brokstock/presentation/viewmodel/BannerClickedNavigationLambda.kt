/*
 * Turns a banner click into navigation. One screen ordinal opens the replenishment destination and
 * tries to choose a target account. Every other screen opens the account-opening destination, with
 * that screen passed as its argument.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.ForYouDirections
import com.dalneza.brokstock.presentation.model.AccountScreen

class BannerClickedNavigationLambda(private val model: CollectionsViewModel) :
    (AccountScreen) -> Unit {

    override fun invoke(screen: AccountScreen) {
        when (screen.ordinal) {
            // The replenishment screen: pick a real (non-demo) account when the primary one is a demo
            9 -> {
                // If no primary account has been loaded yet, a click on this screen does nothing
                // at all.
                val primaryAccount = model.clientManager.primaryAccount.value
                if (primaryAccount != null) {
                    if (primaryAccount.isDemo) {
                        val accounts = model.clientManager.accounts.value
                        if (accounts != null) {
                            // Only the first non-demo account in list order is chosen; any other
                            // real accounts are ignored.
                            val account = accounts.firstOrNull { !it.isDemo }
                            if (account != null) {
                                val navAction = ForYouDirections.actionGlobalToReplenishmentFragment()
                                navAction.setAccountId(account.id)
                                model.navigate(navAction)
                            } else {
                                // Here the replenishment destination opens without an account id
                                // being set. The same happens when the account list is null or the
                                // primary account is not a demo.
                                model.navigate(ForYouDirections.actionGlobalToReplenishmentFragment())
                            }
                        } else {
                            model.navigate(ForYouDirections.actionGlobalToReplenishmentFragment())
                        }
                    } else {
                        model.navigate(ForYouDirections.actionGlobalToReplenishmentFragment())
                    }
                }
            }
            else -> {
                model.navigate(ForYouDirections.actionGlobalToOpenAccount(screen))
            }
        }
    }
}
