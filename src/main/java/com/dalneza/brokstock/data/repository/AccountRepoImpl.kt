package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.AccountApi
import com.dalneza.brokstock.data.api.AccountInfoApi
import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.domain.entity.SetAccountCommand
import com.dalneza.brokstock.domain.repository.AccountRepo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

class AccountRepoImpl constructor(
    val api: AccountApi,
    val infoApi: AccountInfoApi
) : AccountRepo {

    /** Повторно отправляет последнюю активную команду подписки (или команду с id 0, если их нет). */
    internal fun resubscribeAccountInfo() {
        Timber.d("resubscribeAccountInfo - $subscribeCommands")
        // Only the last command counts, so the newest subscription wins; an empty list falls back
        // to SetAccountCommand(0L).
        val cmd = subscribeCommands.lastOrNull() ?: SetAccountCommand(0L)
        infoApi.sendSetAccountId(cmd)
    }

    /**
     * Account info of [accountId] (0 on the server when null). Starting the flow adds its command
     * to the shared list; every opening of the socket resends the newest command and streams the
     * matching account's info; ending the flow removes the command and resends the previous one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun accountInfoFlow(accountId: Long?): Flow<AccountInfoEntity> {
        val command = SetAccountCommand(accountId ?: 0L)
        return AccountInfoFilterFlow(infoApi.webSocketEventFlow(), accountId)
            .onStart { AccountInfoSubscribeAction(command)(this) }
            .transformLatest { AccountInfoFlatMapAction(this@AccountRepoImpl, accountId)(this, it) }
            .onCompletion { AccountInfoUnsubscribeAction(this@AccountRepoImpl, command)(this, it) }
    }

    companion object {
        /**
         * One list is shared by every instance, so all repos resend the same command.
         */
        @JvmField
        var subscribeCommands: MutableList<SetAccountCommand> = mutableListOf()
    }
}
