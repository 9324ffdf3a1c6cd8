/*
 * Keeps only the client manager's accounts whose ids appear in the view model's account list, and
 * passes them to shared data.
 */
package com.dalneza.brokstock.presentation.viewmodel

class WithdrawAccountsSync(private val viewModel: WithdrawViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            val accountsID = accounts.value?.map { it.id } ?: arrayListOf()
            // With no view model accounts, the id list is empty, so an empty list is shared.
            val accounts = (clientManager.accounts.value)?.filter { account ->
                accountsID.contains(account.id)
            }

            accounts?.let { matchingAccounts ->
                // update shared data
                sharedDataViewModel.setAccounts(matchingAccounts)
            }

        }
    }
}
