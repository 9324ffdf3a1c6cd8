/*
 * Implements PaymentsRepo mostly by forwarding each call unchanged to PaymentsApi, so return types
 * and error handling are whatever the API declares. History differs: it builds a Pager whose
 * source factory captures this repo and the account id, and each source then calls back into api.
 */
package com.dalneza.brokstock.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.dalneza.brokstock.data.api.PaymentsApi
import com.dalneza.brokstock.domain.entity.BankAccountArchiveActionEntity
import com.dalneza.brokstock.domain.entity.CardAddRequestEntity
import com.dalneza.brokstock.domain.entity.CardDeleteRequestEntity
import com.dalneza.brokstock.domain.entity.PaymentsSignatureRequestEntity
import com.dalneza.brokstock.domain.entity.WithdrawRequestEntity
import com.dalneza.brokstock.domain.repository.PaymentsRepo

/**
 * api must stay visible outside the class, because PaymentHistoryPagingSource reads it as
 * factory.repo.api.
 */
class PaymentsRepoImpl(val api: PaymentsApi) : PaymentsRepo {

    /**
     * These single-expression overrides take their return types from PaymentsApi.
     */
    override suspend fun getPaymentsData() = api.getPaymentsData()
    override suspend fun getWithdrawalTargets() = api.getWithdrawalTargets()
    override suspend fun getWithdrawLimits(accountId: Long) = api.getWithdrawLimits(accountId)
    override suspend fun getDepositLimits(accountId: Long) = api.getDepositLimits(accountId)
    override suspend fun withdraw(data: WithdrawRequestEntity) = api.withdraw(data)
    override suspend fun getPaymentsOperationsConditions() = api.getPaymentsOperationsConditions()
    override suspend fun getPaymentsTerms(termsId: String) = api.getPaymentsTerms(termsId)
    override suspend fun getCardList() = api.getCardList()
    override suspend fun addCard(data: CardAddRequestEntity) = api.addCard(data)
    override suspend fun deleteCard(data: CardDeleteRequestEntity) = api.deleteCard(data)
    override suspend fun getNewBankAccountInitialData() = api.getNewBankAccountInitialData()
    override suspend fun getNewBankAccountBanksData(currencyCode: String) = api.getNewBankAccountBanksData(currencyCode)
    /**
     * The two-level string map is passed on exactly as given, with no checks here.
     */
    override suspend fun addNewBankAccount(values: Map<String, Map<String, String>>) = api.addNewBankAccount(values)
    override suspend fun getBankAccounts() = api.getBankAccounts()
    override suspend fun setBankAccountArchived(accountId: Long, action: BankAccountArchiveActionEntity) = api.setBankAccountArchived(accountId, action)
    override suspend fun getPaymentSignature(data: PaymentsSignatureRequestEntity) = api.getPaymentSignature(data)

    // 20 operations a page, a fresh source for each invalidation
    override fun getHistory(accountId: Long) =
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = PaymentHistoryPagingSourceFactory(this, accountId)).flow
}
