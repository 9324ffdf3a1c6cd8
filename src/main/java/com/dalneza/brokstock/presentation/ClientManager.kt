/*
 * Declares the signed-in user's account and session state. It exposes observable LiveData for the
 * account lists, the primary account, the loading flag, the account-creation status, connectivity
 * and a sign-out event. Its suspend calls return a NetworkResponse that carries either a result or
 * a typed error.
 */
package com.dalneza.brokstock.presentation

import androidx.lifecycle.LiveData
import com.dalneza.brokstock.domain.entity.AccountStatusEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.GetAccountsError
import com.dalneza.brokstock.presentation.model.AccountCreateStatusModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.OpenAccountFlow
import com.haroldadmin.cnradapter.NetworkResponse

/**
 * Container for the accounts and session state of the current user
 */
interface ClientManager {

    val isAccountsLoading: LiveData<Boolean>
    /**
     * Observable form of accounts(); Kotlin lets a property and a function share a name because
     * the call parentheses tell them apart.
     */
    val accounts: LiveData<List<AccountModel>>
    /** The accounts loaded so far (empty before the first load). */
    fun accounts(): List<AccountModel>
    val accountCreateStatus: LiveData<AccountStatusEntity>
    val signedOutEvent: LiveData<Unit>
    val primaryAccount: LiveData<AccountModel>

    val isInternetConnected: LiveData<Boolean>

    suspend fun signOut(): NetworkResponse<Unit, ErrorEntity>
    fun clearUserDataAndNavigateSignOut()

    val isSignedUp: Boolean
    /**
     * Success carries Any, so callers get no typed payload from it; failures are GetAccountsError
     * rather than ErrorEntity.
     */
    suspend fun loadAccounts(
        isForPayments: Boolean = false
    ): NetworkResponse<Any, GetAccountsError>

    suspend fun setPrimaryAccount(accountId: Long): NetworkResponse<Unit, ErrorEntity>?

    suspend fun getAccountsOrLoad(forceLoad: Boolean): AccountCreateStatusModel?

    fun getOpenAccountFlow(useDialogFlag: Boolean): OpenAccountFlow?
    fun setOpenAccountFlow(openNewCustomerOpenAccountDialog: Boolean, openAccountFlow: OpenAccountFlow?)

    /**
     * Non-suspending, and unlike loadAccounts its isForPayments parameter has no default.
     */
    fun reloadAccounts(isForPayments: Boolean)

    /** A known [marginLevel] replaces the primary account's; null leaves it as it is. */
    fun setMarginLevel(marginLevel: Float?)

    fun setInternetIsConnected(isConnected: Boolean)

    val accountsForPayments: LiveData<List<AccountModel>>

    fun setPhoneNumber(phone: String)
}
