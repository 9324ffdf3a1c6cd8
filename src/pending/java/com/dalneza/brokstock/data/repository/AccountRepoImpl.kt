package com.dalneza.brokstock.data.repository

import com.dalneza.brokstock.data.api.AccountApi
import com.dalneza.brokstock.data.api.AccountInfoApi
import com.dalneza.brokstock.domain.entity.SetAccountCommand
import com.dalneza.brokstock.domain.repository.AccountRepo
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

    companion object {
        /**
         * One list is shared by every instance, so all repos resend the same command.
         */
        @JvmField
        var subscribeCommands: MutableList<SetAccountCommand> = mutableListOf()
    }
}
