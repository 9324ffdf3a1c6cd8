/*
 * Implements AccountInteractor by casting the injected AccountRepo to AccountRepoImpl and
 * delegating to it. The info flow comes from the repo itself, and the three network calls go to
 * its api property. Each method depends on that cast, so a repo of any other type makes every call
 * throw ClassCastException.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.data.repository.AccountRepoImpl
import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.domain.entity.AccountSettingsEntity
import com.dalneza.brokstock.domain.entity.DepositDemoAccountRequestEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountSettingsErrorEntity
import com.dalneza.brokstock.domain.repository.AccountRepo
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow

class AccountInteractorImpl(
    private val repo: AccountRepo
) : AccountInteractor {

    override fun accountInfoFlow(accountId: Long?): Flow<AccountInfoEntity> {
        // The nullable accountId is passed through unchanged.
        return (repo as AccountRepoImpl).accountInfoFlow(accountId)
    }

    override suspend fun getAccountSettings(accountId: Long): NetworkResponse<AccountSettingsEntity, Any> {
        return (repo as AccountRepoImpl).api.getAccountSettings(accountId)
    }

    override suspend fun updateAccount(entity: UpdateAccountEntity): NetworkResponse<Unit, UpdateAccountSettingsErrorEntity> {
        return (repo as AccountRepoImpl).api.updateAccount(entity)
    }

    /**
     * The api's NetworkResponse is returned as is; no mapping or error handling is done here.
     */
    override suspend fun depositDemoAccount(entity: DepositDemoAccountRequestEntity): NetworkResponse<Any, ErrorEntity> {
        return (repo as AccountRepoImpl).api.depositDemoAccount(entity)
    }
}
