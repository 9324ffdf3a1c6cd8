/*
 * Payment use cases over a single PaymentsRepo: bank-account and card management, deposits,
 * withdrawals, history, terms and payment signatures. Most calls hand their arguments to the
 * repository and return its NetworkResponse unchanged, so success and error types come straight
 * from the repo. Three methods change data on the way. Deposit methods are narrowed to payment
 * pages, card expiry is packed into one string, and a hidden flag is turned into an archive
 * action. The only state is the repository reference, and no call order is required.
 */
package com.dalneza.brokstock.domain.interactor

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
import com.dalneza.brokstock.domain.repository.PaymentsRepo
import com.dalneza.brokstock.presentation.model.PaymentMethodModel
import com.dalneza.brokstock.utility.transform
import com.haroldadmin.cnradapter.NetworkResponse

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

/**
 * Holds no state besides the injected repo, so every method is independent and can be called in
 * any order or concurrently as far as the repo allows.
 */
class PaymentsInteractorImpl constructor(
    private val repo: PaymentsRepo,
) : PaymentsInteractor {

    override suspend fun getPaymentsData(): NetworkResponse<PaymentsDataEntity, GetAccountsError> {
        return repo.getPaymentsData()
    }

    /**
     * Returns the repository's paging flow as is, with no mapping of items, so each page's
     * entities reach the collector unchanged.
     */
    override fun getHistory(accountId: Long): Flow<PagingData<PaymentHistoryItemEntity>> {
        return repo.getHistory(accountId)
    }

    override suspend fun getWithdrawalTargets(): NetworkResponse<WithdrawalTargetsEntity, ErrorEntity> {
        return repo.getWithdrawalTargets()
    }

    override suspend fun getWithdrawLimits(accountId: Long): NetworkResponse<WithdrawMethodsAndLimitsEntity, ErrorEntity> {
        return repo.getWithdrawLimits(accountId)
    }

    override suspend fun getDepositLimits(accountId: Long): NetworkResponse<List<PaymentMethodEntity>, ErrorEntity> {
        // Only payment-page methods are kept; kind 1 is a payment page, anything else is unknown
        return repo.getDepositLimits(accountId).transform { methods: List<PaymentMethodEntity> ->
            methods.filter { entity ->
                val kind = if (entity.kind == 1) PaymentMethodModel.Companion.Kind.PAYMENT_PAGE
                else PaymentMethodModel.Companion.Kind.UNKNOWN
                // The when covers both enum values, so if another Kind is added the compiler will
                // require a branch here and the filter's result is never left undecided.
                when (kind) {
                    PaymentMethodModel.Companion.Kind.PAYMENT_PAGE -> true
                    PaymentMethodModel.Companion.Kind.UNKNOWN -> false
                }
            }
        }
    }

    override suspend fun withdraw(data: WithdrawRequestEntity): NetworkResponse<Unit, ErrorEntity> {
        return repo.withdraw(data)
    }

    override suspend fun getPaymentsOperationsConditions(): NetworkResponse<OperationsConditionsEntity, GetAccountsError> {
        return repo.getPaymentsOperationsConditions()
    }

    override suspend fun getPaymentsTerms(termsId: String): NetworkResponse<TermsEntity, GetAccountsError> {
        return repo.getPaymentsTerms(termsId)
    }

    override suspend fun getCardList(): NetworkResponse<CardListResponseEntity, ErrorEntity> {
        return repo.getCardList()
    }

    override suspend fun addCard(
        number: String,
        month: Int,
        year: Int,
        holder: String,
        code: String
    ): NetworkResponse<CardEntity, CardAddError> {
        // Expiry is sent as month and year joined by a slash, each padded to at least two digits.
        // For example, month 3 and year 27 give "03/27", while year 2027 stays "2027" and gives
        // "03/2027". No range check is made on either number, so month 13 is sent as "13".
        return repo.addCard(
            CardAddRequestEntity(
                number, "%02d".format(month) + "/" + "%02d".format(year), holder, code
            )
        )
    }

    override suspend fun deleteCard(entity: CardDeleteRequestEntity): NetworkResponse<Unit, ErrorEntity> {
        return repo.deleteCard(entity)
    }

    override suspend fun getNewBankAccountInitialData(): NetworkResponse<NewBankAccountInitialDataEntity, ErrorEntity> {
        return repo.getNewBankAccountInitialData()
    }

    override suspend fun getNewBankAccountBanksData(
        bankName: String
    ): NetworkResponse<List<NewBankAccountBankDataEntity>, ErrorEntity> {
        return repo.getNewBankAccountBanksData(bankName)
    }

    /**
     * The nested map is passed to the repo untouched, so its keys and grouping must already match
     * what the repository expects.
     */
    override suspend fun addNewBankAccount(
        params: Map<String, Map<String, String>>
    ): NetworkResponse<Boolean, ErrorEntity> {
        return repo.addNewBankAccount(params)
    }

    override suspend fun getBankAccounts(): NetworkResponse<List<BankAccountEntity>, ErrorEntity> {
        return repo.getBankAccounts()
    }

    override suspend fun setBankAccountHidden(
        accountId: Long, hidden: Boolean
    ): NetworkResponse<Unit, ErrorEntity> {
        // hidden=true maps to ARCHIVE and false to UNARCHIVE, so callers speak of hiding while the
        // repo speaks of archiving.
        return repo.setBankAccountArchived(
            accountId, if (hidden) BankAccountArchiveActionEntity.ARCHIVE
            else BankAccountArchiveActionEntity.UNARCHIVE
        )
    }

    override suspend fun getPaymentSignature(
        entity: PaymentsSignatureRequestEntity
    ): NetworkResponse<PaymentSignatureEntity, ErrorEntity> {
        return repo.getPaymentSignature(entity)
    }
}
