/*
 * Declares the account operations of the domain layer: three suspend network calls and a flow of
 * account info. Each call returns a NetworkResponse that carries either a body or an error of the
 * stated type; getAccountSettings leaves its error type as Any.
 */
package com.dalneza.brokstock.domain.interactor

import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.domain.entity.AccountSettingsEntity
import com.dalneza.brokstock.domain.entity.DepositDemoAccountRequestEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountEntity
import com.dalneza.brokstock.domain.entity.UpdateAccountSettingsErrorEntity
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow

interface AccountInteractor {

    suspend fun getAccountSettings(accountId: Long): NetworkResponse<AccountSettingsEntity, Any>

    suspend fun updateAccount(entity: UpdateAccountEntity): NetworkResponse<Unit, UpdateAccountSettingsErrorEntity>

    suspend fun depositDemoAccount(entity: DepositDemoAccountRequestEntity): NetworkResponse<Any, ErrorEntity>

    /**
     * accountId is nullable, so the implementation decides what null means.
     */
    fun accountInfoFlow(accountId: Long?): Flow<AccountInfoEntity>
}
