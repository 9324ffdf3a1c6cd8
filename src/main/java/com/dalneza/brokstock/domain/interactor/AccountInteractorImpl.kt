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
import com.dalneza.brokstock.domain.entity.PositionsInfoEntity
import com.dalneza.brokstock.presentation.model.ProfitType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Every method casts repo to AccountRepoImpl. Any other AccountRepo implementation makes these
 * calls throw ClassCastException.
 */
class AccountInteractorImpl(
    private val repo: AccountRepo
) : AccountInteractor {

    override fun accountInfoFlow(accountId: Long?): Flow<AccountInfoEntity> {
        return (repo as AccountRepoImpl).accountInfoFlow(accountId)
    }

    /**
     * The account repository has no positions-info source (that socket belongs to the portfolio
     * repository), so this flow completes without emitting.
     */
    override fun positionInfo(accountId: Long, profitType: ProfitType): Flow<PositionsInfoEntity> = emptyFlow()

    override suspend fun getAccountSettings(accountId: Long): NetworkResponse<AccountSettingsEntity, Any> {
        // These calls go straight to the repository's api and skip any logic in the repository
        // itself.
        return (repo as AccountRepoImpl).api.getAccountSettings(accountId)
    }

    override suspend fun updateAccount(entity: UpdateAccountEntity): NetworkResponse<Unit, UpdateAccountSettingsErrorEntity> {
        return (repo as AccountRepoImpl).api.updateAccount(entity)
    }

    override suspend fun depositDemoAccount(entity: DepositDemoAccountRequestEntity): NetworkResponse<Any, ErrorEntity> {
        return (repo as AccountRepoImpl).api.depositDemoAccount(entity)
    }
}
