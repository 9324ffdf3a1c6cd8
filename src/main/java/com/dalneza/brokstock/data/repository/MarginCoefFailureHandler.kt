/*
 * Handles a failed margin coefficient flow by removing its command from the shared list and
 * re-sending the subscription that is now latest. The error is not rethrown, so the flow simply
 * ends.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.MarginCoefSubscribeCommand
import kotlinx.coroutines.flow.FlowCollector

class MarginCoefFailureHandler(
    private val repo: TradingRepoImpl,
    private val command: MarginCoefSubscribeCommand
) {

    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        val index = TradingRepoImpl.subscribeCommands.indexOf(command)
        // Resubscribing happens only if the command was still in the list.
        if (index >= 0) {
            TradingRepoImpl.subscribeCommands.removeAt(index)
            repo.resubscribeMarginCoef()
        }
    }
}
