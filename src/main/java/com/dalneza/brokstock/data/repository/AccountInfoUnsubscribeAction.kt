/*
 * Runs when the flow completes. The completion cause is ignored.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.SetAccountCommand
import kotlinx.coroutines.flow.FlowCollector

/** Убирает команду подписки из списка и переподписывается на предыдущую. */
class AccountInfoUnsubscribeAction(
    private val repo: AccountRepoImpl,
    private val command: SetAccountCommand
) {

    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable?) {
        // Removes only the first entry equal to this command, so another flow with the same
        // account id keeps its entry. It resubscribes only after something was removed.
        val index = AccountRepoImpl.subscribeCommands.indexOf(command)
        if (index >= 0) {
            AccountRepoImpl.subscribeCommands.removeAt(index)
            repo.resubscribeAccountInfo()
        }
    }
}
