/*
 * Declares the payments contract: account data, signatures, operation conditions, terms, limits,
 * withdrawals, history, cards and bank accounts. Every call except getHistory is a suspend
 * function that returns a NetworkResponse. Its error side depends on the endpoint:
 * GetAccountsError for payments data, conditions and terms, CardAddError for adding a card, and
 * ErrorEntity elsewhere. getHistory instead returns a Flow of PagingData, so history arrives page
 * by page as the flow is collected rather than in one response.
 */
package com.dalneza.brokstock.domain.interactor

import androidx.paging.PagingData
import com.dalneza.brokstock.domain.entity.BankAccountEntity
import com.dalneza.brokstock.domain.entity.CardAddError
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

interface PaymentsInteractor {
	suspend fun getPaymentsData(): NetworkResponse<PaymentsDataEntity, GetAccountsError>
	suspend fun getPaymentSignature(entity: PaymentsSignatureRequestEntity): NetworkResponse<PaymentSignatureEntity, ErrorEntity>
	/**
	 * The same call both hides and unhides an account, depending on isHidden. A Unit success
	 * carries no body.
	 */
	suspend fun setBankAccountHidden(accountId: Long, isHidden: Boolean): NetworkResponse<Unit, ErrorEntity>
	suspend fun getPaymentsOperationsConditions(): NetworkResponse<OperationsConditionsEntity, GetAccountsError>
	/**
	 * This is not a suspend function. It only builds the flow, and callers collect it to receive
	 * pages for the given account.
	 */
	fun getHistory(accountId: Long): Flow<PagingData<PaymentHistoryItemEntity>>
	suspend fun getPaymentsTerms(termsId: String): NetworkResponse<TermsEntity, GetAccountsError>
	/**
	 * Deposit limits come as a flat list of PaymentMethodEntity, while withdraw limits come in a
	 * single WithdrawMethodsAndLimitsEntity.
	 */
	suspend fun getDepositLimits(accountId: Long): NetworkResponse<List<PaymentMethodEntity>, ErrorEntity>
	suspend fun getWithdrawLimits(accountId: Long): NetworkResponse<WithdrawMethodsAndLimitsEntity, ErrorEntity>
	suspend fun withdraw(entity: WithdrawRequestEntity): NetworkResponse<Unit, ErrorEntity>
	//todo отделить api карт от платежей
	suspend fun getCardList(): NetworkResponse<CardListResponseEntity, ErrorEntity>
	/**
	 * The card details are passed as separate raw values. The signature does not restrict month or
	 * year to any range, and failures are typed CardAddError.
	 */
	suspend fun addCard(cardNumber: String, month: Int, year: Int, cardHolderName: String, cvv: String): NetworkResponse<CardEntity, CardAddError>
	suspend fun deleteCard(entity: CardDeleteRequestEntity): NetworkResponse<Unit, ErrorEntity>
	suspend fun getWithdrawalTargets(): NetworkResponse<WithdrawalTargetsEntity, ErrorEntity>
	suspend fun getNewBankAccountInitialData(): NetworkResponse<NewBankAccountInitialDataEntity, ErrorEntity>
	suspend fun getNewBankAccountBanksData(countryCode: String): NetworkResponse<List<NewBankAccountBankDataEntity>, ErrorEntity>
	/**
	 * The bank account data is a map of string maps keyed by string. Success returns a Boolean
	 * rather than Unit, so callers must check its value as well as the response type.
	 */
	suspend fun addNewBankAccount(data: Map<String, Map<String, String>>): NetworkResponse<Boolean, ErrorEntity>
	suspend fun getBankAccounts(): NetworkResponse<List<BankAccountEntity>, ErrorEntity>
}
