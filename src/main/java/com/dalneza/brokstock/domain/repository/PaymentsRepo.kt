/*
 * Declares payment operations: payment data, deposit and withdrawal limits, withdrawals, cards,
 * bank accounts, terms, payment signatures and paged payment history. Every member except
 * getHistory suspends and returns NetworkResponse with a per-call error type. getHistory returns a
 * Flow of PagingData instead, and an exception type wrapping PaymentHistoryError is declared
 * alongside it.
 */
package com.dalneza.brokstock.domain.repository

import androidx.paging.PagingData
import com.dalneza.brokstock.domain.entity.BankAccountArchiveActionEntity
import com.dalneza.brokstock.domain.entity.BankAccountEntity
import com.dalneza.brokstock.domain.entity.CardAddError
import com.dalneza.brokstock.domain.entity.CardAddRequestEntity
import com.dalneza.brokstock.domain.entity.CardDeleteRequestEntity
import com.dalneza.brokstock.domain.entity.CardEntity
import com.dalneza.brokstock.domain.entity.CardListResponseEntity
import com.dalneza.brokstock.domain.entity.ErrorEntity
import com.dalneza.brokstock.domain.entity.GetAccountsError
import com.dalneza.brokstock.domain.entity.NewBankAccountBankDataEntity
import com.dalneza.brokstock.domain.entity.NewBankAccountInitialDataEntity
import com.dalneza.brokstock.domain.entity.PaymentHistoryItemEntity
import com.dalneza.brokstock.domain.entity.PaymentMethodEntity
import com.dalneza.brokstock.domain.entity.PaymentSignatureEntity
import com.dalneza.brokstock.domain.entity.PaymentsDataEntity
import com.dalneza.brokstock.domain.entity.PaymentsSignatureRequestEntity
import com.dalneza.brokstock.domain.entity.TermsEntity
import com.dalneza.brokstock.domain.entity.WithdrawMethodsAndLimitsEntity
import com.dalneza.brokstock.domain.entity.WithdrawRequestEntity
import com.dalneza.brokstock.domain.entity.operations.conditions.OperationsConditionsEntity
import com.dalneza.brokstock.domain.entity.payment.withdrawaltargets.WithdrawalTargetsEntity
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.Flow
import com.dalneza.brokstock.domain.entity.PaymentHistoryError

interface PaymentsRepo {

    /**
     * getPaymentsData, getPaymentsOperationsConditions and getPaymentsTerms report errors as
     * GetAccountsError rather than ErrorEntity.
     */
    suspend fun getPaymentsData(): NetworkResponse<PaymentsDataEntity, GetAccountsError>
    suspend fun getWithdrawalTargets(): NetworkResponse<WithdrawalTargetsEntity, ErrorEntity>
    /**
     * Withdraw and deposit limits are fetched per accountId; the deposit call yields a list of
     * payment methods.
     */
    suspend fun getWithdrawLimits(accountId: Long): NetworkResponse<WithdrawMethodsAndLimitsEntity, ErrorEntity>
    suspend fun getDepositLimits(accountId: Long): NetworkResponse<List<PaymentMethodEntity>, ErrorEntity>
    suspend fun withdraw(data: WithdrawRequestEntity): NetworkResponse<Unit, ErrorEntity>
    suspend fun getPaymentsOperationsConditions(): NetworkResponse<OperationsConditionsEntity, GetAccountsError>
    suspend fun getPaymentsTerms(termsId: String): NetworkResponse<TermsEntity, GetAccountsError>
    suspend fun getCardList(): NetworkResponse<CardListResponseEntity, ErrorEntity>
    /**
     * Only card adding uses CardAddError; on success it returns a CardEntity.
     */
    suspend fun addCard(data: CardAddRequestEntity): NetworkResponse<CardEntity, CardAddError>
    suspend fun deleteCard(data: CardDeleteRequestEntity): NetworkResponse<Unit, ErrorEntity>
    suspend fun getNewBankAccountInitialData(): NetworkResponse<NewBankAccountInitialDataEntity, ErrorEntity>
    suspend fun getNewBankAccountBanksData(currencyCode: String): NetworkResponse<List<NewBankAccountBankDataEntity>, ErrorEntity>
    /**
     * values is a two-level map of strings, and the success body is a Boolean rather than Unit.
     */
    suspend fun addNewBankAccount(values: Map<String, Map<String, String>>): NetworkResponse<Boolean, ErrorEntity>
    suspend fun getBankAccounts(): NetworkResponse<List<BankAccountEntity>, ErrorEntity>
    /**
     * action is a BankAccountArchiveActionEntity, so the same call covers whichever actions that
     * type allows.
     */
    suspend fun setBankAccountArchived(accountId: Long, action: BankAccountArchiveActionEntity): NetworkResponse<Unit, ErrorEntity>
    suspend fun getPaymentSignature(data: PaymentsSignatureRequestEntity): NetworkResponse<PaymentSignatureEntity, ErrorEntity>
    /**
     * Not a suspend function; paging happens as the returned Flow is collected.
     */
    fun getHistory(accountId: Long): Flow<PagingData<PaymentHistoryItemEntity>>

    /**
     * Lets a PaymentHistoryError travel as a thrown Exception. As a data class, two wrappers are
     * equal when their errors are equal.
     */
    data class GetHistoryException(val error: PaymentHistoryError) : Exception()
}
