/*
 * Declares Retrofit endpoints for payment terms, limits, history, signatures, bank accounts,
 * withdrawals and cards. Retrofit builds the implementation at runtime, and each suspend method
 * makes one HTTP call. Each method returns a NetworkResponse that carries either the decoded body
 * or a decoded error body of its second type parameter, so callers branch on the result instead of
 * catching HTTP failures. Terms, data and operation conditions decode failures as
 * GetAccountsError, card adding uses CardAddError, and the rest use ErrorEntity.
 */
package com.dalneza.brokstock.data.api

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped here. The other paths here are relative to the base URL.
     */
    @GET("/v1/payment/terms")
    suspend fun getPaymentsTerms(
        @Query("paymentMethod") termsId: String,
    ): NetworkResponse<TermsEntity, GetAccountsError>

    @GET("v1/payment/data")
    suspend fun getPaymentsData(): NetworkResponse<PaymentsDataEntity, GetAccountsError>

    @GET("v1/payment/operations-conditions")
    suspend fun getPaymentsOperationsConditions(): NetworkResponse<OperationsConditionsEntity, GetAccountsError>

    /**
     * Deposit limits come from v1 as a plain list of methods.
     */
    @GET("v1/payment/limits-deposit")
    suspend fun getDepositLimits(
        @Query("accountId") accountId: Long,
    ): NetworkResponse<List<PaymentMethodEntity>, ErrorEntity>

    /**
     * Withdrawal limits come from v2 as a single entity that holds both the methods and the
     * limits.
     */
    @GET("v2/payment/limits-withdrawal")
    suspend fun getWithdrawLimits(
        @Query("accountId") accountId: Long,
    ): NetworkResponse<WithdrawMethodsAndLimitsEntity, ErrorEntity>

    /**
     * Retrofit omits null query parameters, so getHistory(7, page = 2) sends only
     * accountId=7&page=2.
     */
    @GET("v1/payment/history")
    suspend fun getHistory(
        @Query("accountId") accountId: Long,
        @Query("page") page: Int? = null,
        @Query("perPage") perPage: Int? = null,
        @Query("sort") sort: String? = null
    ): NetworkResponse<PaymentHistoryEntity, ErrorEntity>

    /**
     * A POST whose body the configured converter serialises from the request entity.
     */
    @POST("v1/payment/signature")
    suspend fun getPaymentSignature(
        @Body data: PaymentsSignatureRequestEntity
    ): NetworkResponse<PaymentSignatureEntity, ErrorEntity>

    @GET("v1/payment/bank-accounts")
    suspend fun getBankAccounts(): NetworkResponse<List<BankAccountEntity>, ErrorEntity>

    /**
     * Shares its path with getNewBankAccountInitialData. With the currency query the response is
     * decoded as a list of bank data; without it, as the initial form data.
     */
    @GET("v1/payment/bank-accounts/form")
    suspend fun getNewBankAccountBanksData(
        @Query("currency") currencyCode: String
    ): NetworkResponse<List<NewBankAccountBankDataEntity>, ErrorEntity>

    @GET("v1/payment/bank-accounts/form")
    suspend fun getNewBankAccountInitialData(): NetworkResponse<NewBankAccountInitialDataEntity, ErrorEntity>

    /**
     * JvmSuppressWildcards keeps the nested Map type free of wildcards in the Java signature, so
     * Retrofit can resolve the body type for its converter.
     */
    @POST("v1/payment/bank-accounts")
    suspend fun addNewBankAccount(
        @Body values: @JvmSuppressWildcards Map<String, Map<String, String>>
    ): NetworkResponse<Boolean, ErrorEntity>

    @POST("v1/payment/withdraw")
    suspend fun withdraw(
        @Body data: WithdrawRequestEntity
    ): NetworkResponse<Unit, ErrorEntity>

    /**
     * The empty parameter list means this is a plain GET with no query.
     */
    @GET("v1/payment/withdrawal-targets")
    suspend fun getWithdrawalTargets(
    ): NetworkResponse<WithdrawalTargetsEntity, ErrorEntity>

    /**
     * Retrofit substitutes bankAccountId into the path, so 42 becomes
     * v1/payment/bank-accounts/42/archive, and the action body is sent with it.
     */
    @POST("v1/payment/bank-accounts/{id}/archive")
    suspend fun setBankAccountArchived(
        @Path("id") bankAccountId: Long,
        @Body action: BankAccountArchiveActionEntity,
    ): NetworkResponse<Unit, ErrorEntity>

    @GET("v1/payment/card/list")
    suspend fun getCardList(): NetworkResponse<CardListResponseEntity, ErrorEntity>

    /**
     * Deletion uses POST with a body rather than a DELETE request.
     */
    @POST("v1/payment/card/delete")
    suspend fun deleteCard(
        @Body data: CardDeleteRequestEntity,
    ): NetworkResponse<Unit, ErrorEntity>

    /**
     * The only call that decodes failures as CardAddError. On success it returns the added card.
     */
    @POST("v1/payment/card/add")
    suspend fun addCard(
        @Body data: CardAddRequestEntity
    ): NetworkResponse<CardEntity, CardAddError>
}
