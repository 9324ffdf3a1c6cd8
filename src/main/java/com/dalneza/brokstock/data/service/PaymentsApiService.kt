/*
 * Fulfils PaymentsApi, which covers cards, bank accounts, deposit and withdrawal limits,
 * withdrawals, payment history and terms. Each call and its arguments go unchanged to a
 * Retrofit-generated implementation of the same interface. That implementation is created lazily
 * on first use and reached through the api property, so every override shares one instance. Each
 * result is a NetworkResponse whose second type argument is the type the call adapter decodes
 * failed bodies into. Most calls use ErrorEntity; getPaymentsData, getPaymentsOperationsConditions
 * and getPaymentsTerms use GetAccountsError, and addCard uses CardAddError.
 */
package com.dalneza.brokstock.data.service

import com.dalneza.brokstock.data.api.PaymentsApi
import com.dalneza.brokstock.domain.MockManager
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
import com.dalneza.brokstock.domain.entity.PaymentHistoryEntity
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

import retrofit2.Retrofit

class PaymentsApiService(
    private val retrofit: Retrofit,
    manager: MockManager,
) : PaymentsApi {

    lateinit var mockApi: dagger.Lazy<PaymentsApi>
    /**
     * Built on first access through api. The default synchronized lazy means concurrent first
     * calls still get a single proxy.
     */
    private val retrofitApi: PaymentsApi by lazy { retrofit.create(PaymentsApi::class.java) }

    /**
     * Reads the lazy proxy on every access, so whichever override runs first triggers Retrofit's
     * create call.
     */
    val api: PaymentsApi
        get() = retrofitApi

    override suspend fun addCard(entity: CardAddRequestEntity): NetworkResponse<CardEntity, CardAddError> =
        api.addCard(entity)

    /**
     * The map of maps of strings is handed over as is. Its keys and nesting are not checked here,
     * and the Boolean in the success case comes straight from the interface.
     */
    override suspend fun addNewBankAccount(entity: Map<String, Map<String, String>>): NetworkResponse<Boolean, ErrorEntity> =
        api.addNewBankAccount(entity)

    override suspend fun deleteCard(entity: CardDeleteRequestEntity): NetworkResponse<Unit, ErrorEntity> =
        api.deleteCard(entity)

    override suspend fun getBankAccounts(): NetworkResponse<List<BankAccountEntity>, ErrorEntity> =
        api.getBankAccounts()

    override suspend fun getCardList(): NetworkResponse<CardListResponseEntity, ErrorEntity> =
        api.getCardList()

    override suspend fun getDepositLimits(accountToCreditId: Long): NetworkResponse<List<PaymentMethodEntity>, ErrorEntity> =
        api.getDepositLimits(accountToCreditId)

    /**
     * offset, limit and timeFilter may be null and are forwarded as null. Any defaulting happens
     * behind the interface, not here.
     */
    override suspend fun getHistory(
        accountId: Long,
        offset: Int?,
        limit: Int?,
        timeFilter: String?,
    ): NetworkResponse<PaymentHistoryEntity, ErrorEntity> =
        api.getHistory(accountId, offset, limit, timeFilter)

    override suspend fun getNewBankAccountBanksData(country: String): NetworkResponse<List<NewBankAccountBankDataEntity>, ErrorEntity> =
        api.getNewBankAccountBanksData(country)

    override suspend fun getNewBankAccountInitialData(): NetworkResponse<NewBankAccountInitialDataEntity, ErrorEntity> =
        api.getNewBankAccountInitialData()

    override suspend fun getPaymentSignature(body: PaymentsSignatureRequestEntity): NetworkResponse<PaymentSignatureEntity, ErrorEntity> =
        api.getPaymentSignature(body)

    override suspend fun getPaymentsData(): NetworkResponse<PaymentsDataEntity, GetAccountsError> =
        api.getPaymentsData()

    override suspend fun getPaymentsOperationsConditions(): NetworkResponse<OperationsConditionsEntity, GetAccountsError> =
        api.getPaymentsOperationsConditions()

    override suspend fun getPaymentsTerms(termsId: String): NetworkResponse<TermsEntity, GetAccountsError> =
        api.getPaymentsTerms(termsId)

    override suspend fun getWithdrawLimits(accountId: Long): NetworkResponse<WithdrawMethodsAndLimitsEntity, ErrorEntity> =
        api.getWithdrawLimits(accountId)

    override suspend fun getWithdrawalTargets(): NetworkResponse<WithdrawalTargetsEntity, ErrorEntity> =
        api.getWithdrawalTargets()

    /**
     * accountId and the archive action body travel as separate arguments, so the target account is
     * named apart from the body.
     */
    override suspend fun setBankAccountArchived(
        accountId: Long,
        entity: BankAccountArchiveActionEntity,
    ): NetworkResponse<Unit, ErrorEntity> =
        api.setBankAccountArchived(accountId, entity)

    override suspend fun withdraw(entity: WithdrawRequestEntity): NetworkResponse<Unit, ErrorEntity> =
        api.withdraw(entity)

}
