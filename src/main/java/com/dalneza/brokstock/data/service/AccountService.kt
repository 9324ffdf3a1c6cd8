/*
 * Serves account settings, account updates and demo deposits by forwarding each AccountApi call
 * unchanged to a Retrofit-generated implementation. That implementation is built only when the
 * first request is made, so constructing the service does no Retrofit work.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.AccountApi
import com.dalneza.brokstock.domain.MockManager
import com.dalneza.brokstock.domain.entity.DepositDemoAccountRequestEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountEntity
import dagger.Lazy
import retrofit2.Retrofit
import javax.inject.Inject

class AccountService(
    private val retrofit: Retrofit,
    manager: MockManager
) : AccountApi {

    /**
     * Kotlin lazy synchronizes by default, so concurrent first calls still produce a single proxy.
     */
    private val retrofitApiDelegate = lazy { retrofit.create(AccountApi::class.java) }
    val api: AccountApi
        get() = retrofitApiDelegate.value

    @Inject
    lateinit var mockApi: Lazy<AccountApi>

    override suspend fun getAccountSettings(accountId: Long) = api.getAccountSettings(accountId)
    override suspend fun updateAccount(entity: UpdateAccountEntity) = api.updateAccount(entity)

    override suspend fun depositDemoAccount(entity: DepositDemoAccountRequestEntity) =
        api.depositDemoAccount(entity)
}
