/*
 * Stands in for the remote payments API by answering each call locally, with no network. Each
 * implemented method first suspends for a random 250 to 749 ms to mimic latency, then builds a
 * NetworkResponse.Success. Write calls get a fixed body. Read calls get JSON read from a bundled
 * asset through the context and parsed by gson into the declared return type. No state is kept
 * between calls, so an added or deleted card never shows up in a later getCardList, and request
 * arguments never change which asset is read.
 */
package com.dalneza.brokstock.data.api

import android.content.Context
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.NetworkResponse
import java.net.HttpURLConnection
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Both constructor properties serve only the read methods: context supplies the asset manager and
 * gson parses the text. Nothing in the class is mutable.
 */
class PaymentsMockApi(
    val context: Context,
    val gson: Gson
) : PaymentsApi {

    /**
     * Copies the request's name, cardHolder and expirationDate into a new CardEntity and fills the
     * other positions with constants. Two adds therefore return cards that share the same first
     * two values and the same fourth value.
     */
    override suspend fun addCard(entity: CardAddRequestEntity): NetworkResponse<CardEntity, CardAddError> {
        // Random.nextLong treats 250 as inclusive and 750 as exclusive, so the pause is 250 to 749
        // ms. delay suspends rather than blocking the thread, and it ends early with a
        // CancellationException if the caller's coroutine is cancelled.
        delay(Random.nextLong(250L, 750L))
        return NetworkResponse.Success(
            body = with(entity) {
                // with(entity) makes name, cardHolder and expirationDate resolve to the request's
                // properties. The arguments are positional, so their order must follow
                // CardEntity's constructor.
                CardEntity(
                    12345L,
                    1,
                    name,
                    "123 * Visa",
                    cardHolder,
                    expirationDate
                )
            },
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * The fields map is not read. The body is always true with code 201 (HTTP_CREATED), unlike the
     * 200 used by the other write calls.
     */
    override suspend fun addNewBankAccount(fields: Map<String, Map<String, String>>): NetworkResponse<Boolean, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        return NetworkResponse.Success(
            body = true,
            code = HttpURLConnection.HTTP_CREATED
        )
    }

    /**
     * Returns an empty 200 success whatever entity is passed. No card list is updated, so
     * getCardList keeps returning the same asset content.
     */
    override suspend fun deleteCard(entity: CardDeleteRequestEntity): NetworkResponse<Unit, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        return NetworkResponse.Success(
            body = Unit,
            code = HttpURLConnection.HTTP_OK
        )
    }

    override suspend fun getBankAccounts(): NetworkResponse<List<BankAccountEntity>, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        // Logs the asset name through Timber, so debug output shows which file fed the response.
        Timber.d("Use mock API file: payment_bank_accounts.json")
        // A TypeToken subclass is needed because List<BankAccountEntity> is erased at runtime. The
        // anonymous object keeps the element type, so gson builds BankAccountEntity items rather
        // than generic maps.
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("payment_bank_accounts.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<List<BankAccountEntity>>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * Follows the same read pattern as getBankAccounts, parsing payment_card_list.json as a single
     * CardListResponseEntity object rather than a list.
     */
    override suspend fun getCardList(): NetworkResponse<CardListResponseEntity, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        Timber.d("Use mock API file: payment_card_list.json")
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("payment_card_list.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<CardListResponseEntity>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * accountId is not read, so every account gets the same deposit limits list from
     * payments_deposit_limits.json.
     */
    override suspend fun getDepositLimits(accountId: Long): NetworkResponse<List<PaymentMethodEntity>, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        Timber.d("Use mock API file: payments_deposit_limits.json")
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("payments_deposit_limits.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<List<PaymentMethodEntity>>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    override suspend fun getHistory(
        accountId: Long,
        page: Int?,
        pageSize: Int?,
        filter: String?
    ): NetworkResponse<PaymentHistoryEntity, ErrorEntity> {
        TODO("Not yet implemented")
    }

    /**
     * currency does not select the file, so all currencies get the same bank list from
     * payment_bank_accounts_form_currency.json.
     */
    override suspend fun getNewBankAccountBanksData(currency: String): NetworkResponse<List<NewBankAccountBankDataEntity>, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        Timber.d("Use mock API file: payment_bank_accounts_form_currency.json")
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("payment_bank_accounts_form_currency.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<List<NewBankAccountBankDataEntity>>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * Parses payment_bank_accounts_form.json into one NewBankAccountInitialDataEntity. For this
     * non-generic type the TypeToken gives the same result as passing the class directly.
     */
    override suspend fun getNewBankAccountInitialData(): NetworkResponse<NewBankAccountInitialDataEntity, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        Timber.d("Use mock API file: payment_bank_accounts_form.json")
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("payment_bank_accounts_form.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<NewBankAccountInitialDataEntity>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * The request entity does not affect the returned signature. Each call parses a fresh
     * PaymentSignatureEntity from payment_method_signature.json.
     */
    override suspend fun getPaymentSignature(entity: PaymentsSignatureRequestEntity): NetworkResponse<PaymentSignatureEntity, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        Timber.d("Use mock API file: payment_method_signature.json")
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("payment_method_signature.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<PaymentSignatureEntity>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * Declares GetAccountsError as its error type, but only a Success is ever built here, so a
     * caller's error branch for it is not reached through this class.
     */
    override suspend fun getPaymentsData(): NetworkResponse<PaymentsDataEntity, GetAccountsError> {
        delay(Random.nextLong(250L, 750L))
        Timber.d("Use mock API file: account_list_for_payments.json")
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("account_list_for_payments.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<PaymentsDataEntity>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * Nothing is cached: each call repeats the IO read and the gson parse of
     * operations_conditions.json.
     */
    override suspend fun getPaymentsOperationsConditions(): NetworkResponse<OperationsConditionsEntity, GetAccountsError> {
        delay(Random.nextLong(250L, 750L))
        Timber.d("Use mock API file: operations_conditions.json")
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("operations_conditions.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<OperationsConditionsEntity>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * termsId is not used, so every terms id yields the one TermsEntity in payment_terms.json.
     */
    override suspend fun getPaymentsTerms(termsId: String): NetworkResponse<TermsEntity, GetAccountsError> {
        delay(Random.nextLong(250L, 750L))
        Timber.d("Use mock API file: payment_terms.json")
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("payment_terms.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<TermsEntity>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * accountId is not read here either, so the asset yields one WithdrawMethodsAndLimitsEntity
     * for any account.
     */
    override suspend fun getWithdrawLimits(accountId: Long): NetworkResponse<WithdrawMethodsAndLimitsEntity, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        Timber.d("Use mock API file: withdraw_methods_and_limits.json")
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("withdraw_methods_and_limits.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<WithdrawMethodsAndLimitsEntity>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * Takes no arguments and parses withdrawal_targets.json into a WithdrawalTargetsEntity after
     * the usual delay.
     */
    override suspend fun getWithdrawalTargets(): NetworkResponse<WithdrawalTargetsEntity, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        Timber.d("Use mock API file: withdrawal_targets.json")
        return NetworkResponse.Success(
            body = gson.fromJson(
                withContext(Dispatchers.IO) {
                    context.assets.open("withdrawal_targets.json").bufferedReader().use { it.readText() }
                },
                object : TypeToken<WithdrawalTargetsEntity>() {}.type
            ),
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * Neither accountId nor the archive action is applied, so a later getBankAccounts still
     * returns the asset's content unchanged.
     */
    override suspend fun setBankAccountArchived(accountId: Long, entity: BankAccountArchiveActionEntity): NetworkResponse<Unit, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        return NetworkResponse.Success(
            body = Unit,
            code = HttpURLConnection.HTTP_OK
        )
    }

    /**
     * Acknowledges any withdrawal request with an empty 200 success after the delay. Nothing is
     * recorded, so later reads are unaffected.
     */
    override suspend fun withdraw(entity: WithdrawRequestEntity): NetworkResponse<Unit, ErrorEntity> {
        delay(Random.nextLong(250L, 750L))
        return NetworkResponse.Success(
            body = Unit,
            code = HttpURLConnection.HTTP_OK
        )
    }
}
