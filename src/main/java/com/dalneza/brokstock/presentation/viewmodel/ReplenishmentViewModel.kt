/*
 * Drives a deposit screen: it merges the account lists from the shared payments view model and the
 * client manager, picks the selected account, loads that account's deposit methods and decides
 * whether the user can go on. Data flows from selectedAccount into paymentAmount and, through
 * switchMap, into _depositMethods, which calls loadDepositLimits; that call toggles
 * _paymentMethodsIsLoading, and both feed paymentsUiState. Every mediator is lazy and reads
 * sharedDataViewModel, so that view model must be set before any of these properties is first
 * read. Deposit, signature and analytics calls work on the current selectedAccount and amount.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.DepositDemoAccountRequestEntity
import com.dalneza.brokstock.domain.entity.PaymentMethodEntity
import com.dalneza.brokstock.domain.entity.PaymentSignatureEntity
import com.dalneza.brokstock.domain.entity.PaymentsSignatureRequestEntity
import com.dalneza.brokstock.domain.interactor.AccountInteractor
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.PaymentMethodModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.Utils
import java.math.BigDecimal
import kotlinx.coroutines.launch

class ReplenishmentViewModel(
    internal val clientManager: ClientManager,
    private val accountInteractor: AccountInteractor,
    internal val paymentsInteractor: PaymentsInteractor,
    internal val paymentMethodModelMapper: Mapper<PaymentMethodEntity, PaymentMethodModel>,
    internal val analyticsManager: AnalyticsManager,
    internal val adjustManager: AdjustManager
): FlowViewModel<PaymentsSharedViewModel>() {
    val _isAccountChangeable: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Mirrors whichever source emitted last, local or shared, with no priority between them.
     */
    val isAccountChangeable: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(_isAccountChangeable) { value = it }
            addSource(sharedDataViewModel.isAccountChangeable) { value = it }
        }
    }

    /**
     * Holds the latest list from either source; distinctUntilChanged keeps the client manager from
     * re-sending an equal list.
     */
    internal val _accounts: MediatorLiveData<List<AccountModel>?> by lazy {
        MediatorLiveData<List<AccountModel>?>().apply {
            addSource(sharedDataViewModel.accountList) { value = it }
            addSource(clientManager.accounts.distinctUntilChanged()) { value = it }
        }
    }
    val selectedAccount: MediatorLiveData<AccountModel?> by lazy {
        MediatorLiveData<AccountModel?>().apply {
            // The shared id is matched against the current _accounts value, so an id that arrives
            // before any list resolves to null.
            addSource(sharedDataViewModel._selectedAccountId) { value = findAccount(it, _accounts.value) }
            // The primary account is taken as is, without checking it against _accounts.
            addSource(clientManager.primaryAccount.distinctUntilChanged()) { value = it }
            // A new account list (a reload after a payment) re-resolves the selected account by
            // its id, so it carries the new figures; the first account while none is selected.
            addSource(_accounts) { value = findAccount(value?.id, it) }
        }
    }

    val _paymentAmount: MutableLiveData<BigDecimal> by lazy(PaymentAmountInitializer)
    val paymentAmount: MediatorLiveData<BigDecimal> by lazy {
        MediatorLiveData<BigDecimal>().apply {
            addSource(selectedAccount, PaymentAmountObserver(this, this@ReplenishmentViewModel))
            addSource(_paymentAmount, PaymentAmountForwarder(this))
        }
    }

    internal val _paymentMethodsIsLoading: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val paymentsUiState: MediatorLiveData<PaymentMethodsUiState> by lazy {
        MediatorLiveData<PaymentMethodsUiState>().apply {
            addSource(_paymentMethodsIsLoading) {
                // A false flag yields an empty Data state; the methods themselves arrive
                // separately through _depositMethods once loadDepositLimits returns.
                value = if (it) PaymentMethodsUiState.Loading else PaymentMethodsUiState.Data(listOf())
            }
            addSource(_depositMethods) { value = PaymentMethodsUiState.Data(it) }
        }
    }

    val _selectedPaymentMethod: MutableLiveData<PaymentMethodModel> by lazy { MutableLiveData() }
    internal val _depositMethods: LiveData<List<PaymentMethodModel>> by lazy {
        // Each newly selected account replaces the previous liveData source, so results of an
        // earlier account's load no longer reach observers; a null account emits an empty list.
        selectedAccount.switchMap { account ->
            liveData { emit(account?.let { loadDepositLimits(it) } ?: listOf()) }
        }
    }

    internal val _depositIsProcessing: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Exposes the same instance as _depositIsProcessing, so writes to either are seen by observers
     * of both.
     */
    val depositIsProcessing: MutableLiveData<Boolean> by lazy { _depositIsProcessing }

    private val _isNextStepAvailable: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            // Recomputed only when the amount or the method changes, not when selectedAccount
            // changes, so an account switch alone leaves the old result.
            addSource(_paymentAmount) { value = isNextAvailable(selectedAccount.value, it, _selectedPaymentMethod.value) }
            addSource(_selectedPaymentMethod) { value = isNextAvailable(selectedAccount.value, _paymentAmount.value, it) }
        }
    }
    val isNextStepAvailable: LiveData<Boolean> by lazy { _isNextStepAvailable }

    val _amountInputError: MutableLiveData<Int?> by lazy { MutableLiveData() }

    internal fun isNextAvailable(
        account: AccountModel?,
        amount: BigDecimal?,
        paymentMethod: PaymentMethodModel?
    ): Boolean {
        return account?.run {
            // Example: a demo account with amount 25 and no method gives true; a non-demo account
            // without a method, an amount of 0, or a null account or amount gives false.
            amount?.let { it > BigDecimal.ZERO && (paymentMethod != null || account.isDemo) }
        } ?: false
    }

    // Account with the given id, or the first account when none matches
    internal fun findAccount(primaryId: Long?, allAccounts: List<AccountModel>?): AccountModel? =
        (allAccounts?.find { it.id == primaryId }
            ?: allAccounts?.firstOrNull())

    suspend fun depositDemoAccount(account: AccountModel, amount: BigDecimal): Boolean {
        // Both values are converted with toInt, so an amount of 25.9 is sent as 25.
        val depositDemoRequest = DepositDemoAccountRequestEntity(
            accountId = account.id.toInt(),
            balance = amount.toInt()
        )
        // Stays false unless the success branch runs, so any other outcome reports failure to the
        // caller.
        var success = false
        handleResponse(
            accountInteractor.depositDemoAccount(depositDemoRequest),
            Branch().success {
                success = true
            }
        )
        return success
    }

    suspend fun loadDepositLimits(account: AccountModel): List<PaymentMethodModel> {
        // Demo accounts need no payment method, so the request and the loading flag are skipped
        // entirely.
        if (account.isDemo) return listOf()

        // Uses setValue, which needs the main thread; the liveData builder that calls this runs on
        // the main dispatcher by default.
        _paymentMethodsIsLoading.value = true
        var success: List<PaymentMethodModel>? = null
        handleResponse(
            paymentsInteractor.getDepositLimits(account.id),
            Branch().success<List<PaymentMethodEntity>> {
                success = it.map(paymentMethodModelMapper::map)
            },
            Branch().done { _paymentMethodsIsLoading.value = false }
        )
        // A request that does not reach the success branch yields an empty list, the same as an
        // account with no methods.
        return success ?: listOf()
    }

    suspend fun loadPaymentSignature(
        account: AccountModel,
        amount: BigDecimal,
        currencyRequired: String?
    ): PaymentSignatureEntity? {
        var signature: PaymentSignatureEntity? = null
        handleResponse(
            paymentsInteractor.getPaymentSignature(
                PaymentsSignatureRequestEntity(
                    account.id,
                    amount.toDouble(),
                    currencyRequired
                )
            ),
            Branch().success {
                signature = it
            }
        )
        // Null unless the success branch ran.
        return signature
    }

    fun loadAccountsAndState() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { LoadAccountsAndState(this@ReplenishmentViewModel).invoke() }
    }

    fun updateAccountCreditInfo(isForPayments: Boolean) {
        viewModelScope.launch { UpdateAccountCreditInfo(this@ReplenishmentViewModel, isForPayments).run() }
    }

    /** Goes on with the deposit once an account is selected and an amount entered. */
    fun proceedReplenishment() {
        // Does nothing unless both the account and the amount are non-null.
        Utils.executeIfNotNull(selectedAccount.value, paymentAmount.value) { account, amount ->
            ProceedReplenishment(this).invoke(account, amount)
        }
    }

    /** Reports a finished deposit to the selected account with the selected method. */
    fun logAnalyticsEvent() {
        // With no selected account no event is sent to either tracker.
        val account = selectedAccount.value ?: return
        val accountId = account.id.toString()
        // A demo deposit made without a method reports an empty deposit type.
        val depositType = _selectedPaymentMethod.value?.paymentMethod.orEmpty()
        analyticsManager.logEvent(
            AnalyticsManager.EventName.DEPOSIT_DONE,
            Pair(AnalyticsManager.ParamName.ACCOUNT_ID, accountId),
            Pair(AnalyticsManager.ParamName.ACCOUNT_NAME, account.name),
            Pair(AnalyticsManager.ParamName.DEPOSIT_TYPE, depositType)
        )
        adjustManager.trackEvent(
            AdjustManager.EventName.ADJUST_DEPOSIT_DONE,
            Pair(AdjustManager.ParamName.ACCOUNT_NAME, account.name),
            Pair(AdjustManager.ParamName.ACCOUNT_ID, accountId),
            Pair(AdjustManager.ParamName.DEPOSIT_TYPE, depositType)
        )
    }

    companion object {
        val AMOUNT_ADDITION_CHIP_LIST = listOf(10L, 25L, 50L, 100L, 250L, 500L)
        val DEFAULT_PAYMENT_AMOUNT = BigDecimal(10)
    }

    /**
     * Loading covers an active request; Data with an empty list covers an idle state, a demo
     * account and a failed load alike.
     */
    sealed class PaymentMethodsUiState {
        object Loading: PaymentMethodsUiState()
        data class Data(val methods: List<PaymentMethodModel>): PaymentMethodsUiState()
    }
}
