/*
 * Handles one connection-open event. It resends the newest subscribe command, then streams info
 * entities for one account id, logged, conflated, deduplicated and produced on the IO dispatcher.
 */
package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/** На каждое открытие соединения переподписывается и отдаёт данные нужного счёта. */
class AccountInfoFlatMapAction(
    private val repo: AccountRepoImpl,
    private val accountId: Long?
) {

    suspend operator fun invoke(
        collector: FlowCollector<AccountInfoEntity>,
        value: WebSocket.Event
    ) {
        // Sent before the stream starts, so the socket gets the newest command on every opening.
        repo.resubscribeAccountInfo()
        // Suspends until the info flow ends or is cancelled. transformLatest in AccountRepoImpl
        // cancels it when the next opening arrives. conflate lets a slow collector skip stale
        // values.
        collector.emitAll(
            AccountInfoMatchFlow(repo.infoApi.accountInfoFlow(), accountId)
                .onEach(AccountInfoLogAction()::invoke)
                .conflate()
                .distinctUntilChanged()
                .flowOn(Dispatchers.IO)
        )
    }
}
