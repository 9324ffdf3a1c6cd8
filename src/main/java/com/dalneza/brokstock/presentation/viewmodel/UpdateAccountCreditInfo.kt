/*
 * Reloads accounts for the replenishment screen and narrows the shared account list to reloaded
 * entries whose ids were already in it. isForPayments chooses both the load mode and which client
 * manager list is read afterwards.
 */
package com.dalneza.brokstock.presentation.viewmodel

class UpdateAccountCreditInfo(
    private val model: ReplenishmentViewModel,
    private val isForPayments: Boolean
) {
    suspend fun run() {
        with(model) {
            model.clientManager.loadAccounts(isForPayments).handleResponse(
                onResult = {
                    val oldAccounts = model.sharedDataViewModel.accountList.value
                    val updatedAccounts = if (isForPayments)
                        model.clientManager.accountsForPayments.value
                    else
                        model.clientManager.accounts.value

                    if (oldAccounts != null) {
                        if (updatedAccounts != null) {
                            // Keep only the reloaded accounts that are already in the shared list
                            model.sharedDataViewModel.setAccounts(
                                accounts = updatedAccounts.filter {
                                    // Example: old ids 1 and 2 with reloaded ids 2 and 3 leave
                                    // only account 2, taken from the reloaded list.
                                    oldAccounts.any { old -> old.id == it.id }
                                }
                            )

                            return@handleResponse
                        }

                        // If the reloaded list is null, the old list is set again unchanged; if
                        // there is no old list, nothing is set.
                        model.sharedDataViewModel.setAccounts(oldAccounts)
                    }
                }
            )
        }
    }
}
