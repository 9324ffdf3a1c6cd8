/*
 * Exposes live account information by forwarding each AccountInfoApi call to the instance from the
 * injected scarletApi provider. Both providers are lateinit fields, so member injection must run
 * before any call reaches api.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.AccountInfoApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.domain.entity.SetAccountCommand
import com.tinder.scarlet.WebSocket
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AccountInfoService(manager: MockManager) : AccountInfoApi {

    @Inject
    lateinit var mockApi: Lazy<AccountInfoApi>
    @Inject
    lateinit var scarletApi: Lazy<AccountInfoApi>

    /**
     * Evaluated on every access, but dagger.Lazy creates its instance on the first get() and
     * returns that same one afterwards.
     */
    val api: AccountInfoApi
        get() = scarletApi.get()

    override fun accountInfoFlow(): Flow<AccountInfoEntity> = api.accountInfoFlow()

    override fun sendSetAccountId(command: SetAccountCommand) {
        api.sendSetAccountId(command)
    }

    override fun webSocketEventFlow(): Flow<WebSocket.Event> = api.webSocketEventFlow()
}
