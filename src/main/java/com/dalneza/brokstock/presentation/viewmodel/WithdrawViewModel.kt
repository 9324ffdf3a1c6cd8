/*
 * Drives a withdrawal screen. It loads the payments data and accounts, keeps the selected account
 * in step with the flow's shared selection and with the client's and the flow's account lists, and
 * loads withdraw methods and limits for whichever account is selected. The entered amount, the
 * selected method and the loaded limits feed several MediatorLiveData that produce the payment UI
 * state, the clamped amount and whether the next step is allowed. Most values are lazy, so a chain
 * starts only when something first reads it. The switchMap links restart loading of limits and
 * account info whenever the selected account changes.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dalneza.brokstock.domain.entity.AccountInfoEntity
import com.dalneza.brokstock.domain.entity.PaymentsDataEntity
import com.dalneza.brokstock.domain.entity.WithdrawMethodsAndLimitsEntity
import com.dalneza.brokstock.domain.interactor.AccountInteractor
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.AdjustManager
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.PaymentsDataModel
import com.dalneza.brokstock.presentation.model.WithdrawLimitsModel
import com.dalneza.brokstock.presentation.model.WithdrawMethodsAndLimitsModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentInstrumentModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.Utils
import java.math.BigDecimal

/**
 * Reads and writes flow state through sharedDataViewModel, a PaymentsSharedViewModel: its selected
 * account id, account list, selected withdraw method, and card and bank account ids.
 */
class WithdrawViewModel(
    internal val clientManager: ClientManager,
    internal val paymentsInteractor: PaymentsInteractor,
    internal val withdrawMethodsMapper: Mapper<WithdrawMethodsAndLimitsEntity, WithdrawMethodsAndLimitsModel>,
    internal val analyticsManager: AnalyticsManager,
    internal val adjustManager: AdjustManager,
    internal val paymentsDataModelMapper: Mapper<PaymentsDataEntity, PaymentsDataModel>,
    private val accountInteractor: AccountInteractor,
) : FlowViewModel<PaymentsSharedViewModel>() {

    companion object {
        /**
         * This is the starting value of _paymentAmount, so a fresh screen begins with 10 rather
         * than an empty amount.
         */
        @JvmField
        val DEFAULT_PAYMENT_AMOUNT: BigDecimal = 10.toBigDecimal()
    }

    /**
     * Its value is whatever loadAccountsAndState returns, so it holds null after a failed request
     * and no account gets selected from it.
     */
    private val _accountState by lazyLiveData {
        loadAccountsAndState()
    }

    /**
     * Set true when updateAccountsInfo starts and false once its response has been handled.
     */
    internal val _isAccountInfoLoading by lazy {
        MutableLiveData<Boolean>(false)
    }

    val isAccountChangeable by lazy {
        // the accounts this screen loads (the flow's shared list is not filled on the way here)
        _accountState.map { state ->
            // the account can be changed only when two or more accounts exist that the payments
            // account choice offers (it leaves out the demo ones)
            (state?.accounts?.count { !it.isDemo } ?: 0) > 1
        }
    }

    /**
     * Picks the account from four sources: the default id of the loaded state, an explicit choice
     * in the flow, and fresh copies from the client's or the flow's account lists. The last two
     * only refresh an account that is already selected, matching it by id. Since findAccount falls
     * back to the first account, an id missing from a list switches the selection to that list's
     * first entry.
     */
    internal val _selectedAccount by lazy {
        MediatorLiveData<AccountModel>().apply {
            addSource(_accountState) {
                _accountState.value?.let { state ->
                    findAccount(state.defaultId, state.accounts)?.let { postValue(it) }
                }
            }
            // -1 means no explicit choice, so the default from the loaded state stays selected.
            addSource(sharedDataViewModel._selectedAccountId) { selectedAccountId ->
                if (selectedAccountId == -1L) return@addSource
                findAccount(selectedAccountId, _accountState.value?.accounts)?.let {
                    postValue(it)
                }
            }
            // Replaces the current account with the entry of the same id from the new list. It
            // does nothing before any account is selected.
            addSource(clientManager.accounts) { accounts ->
                value?.let { account ->
                    findAccount(account.id, accounts)?.let { postValue(it) }
                }
            }
            addSource(sharedDataViewModel.accountList) { accounts ->
                value?.let { account ->
                    findAccount(account.id, accounts)?.let { postValue(it) }
                }
            }
        }
    }

    /**
     * Exposes the flow's list, while isAccountChangeable counts the list loaded by this screen.
     */
    val accounts: LiveData<List<AccountModel>> get() = sharedDataViewModel.accountList

    val accountInfoFlow: LiveData<AccountInfoEntity> by lazy {
        // switchMap drops the previous account's flow when the selection changes.
        _selectedAccount.switchMap { account ->
            liveData {
                accountInteractor.accountInfoFlow(account.id).collect {
                    emit(it)
                }
            }
        }
    }

    /**
     * Raw user input, which may be null. paymentAmount below is the value that is shown and that
     * proceedWithdraw uses.
     */
    internal val _paymentAmount by lazy {
        MutableLiveData<BigDecimal?>(DEFAULT_PAYMENT_AMOUNT)
    }
    val paymentAmount by lazy {
        MediatorLiveData<BigDecimal>().apply {
            addSource(_selectedAccount) {
                // Without loaded limits for the selected method, the account change leaves the
                // amount as it is.
                val limits = _withdrawMethodsAndLimits.value?.let { model ->
                    _selectedMethod.value?.let { getLimits(model, it) }
                } ?: return@addSource
                // Clamps the current amount to the selected method's limits when the account
                // changes. With min 10 and max 500, an amount of 700 becomes 500 and 5 becomes 10.
                // If either bound is zero or below (an account with no free funds), the amount is
                // kept: there is no range to clamp to, and the amount field shows no null.
                val amount = value?.takeIf { limits.min > BigDecimal.ZERO && limits.max > BigDecimal.ZERO }
                    ?.coerceIn(limits.min, limits.max) ?: value
                // Posts only on change, so observers do not receive the same amount twice.
                if (amount != value) postValue(amount)
            }
            // User input passes through unchanged, null included. Clamping happens only when the
            // account changes.
            addSource(_paymentAmount) {
                if (it != value) postValue(it)
            }
        }
    }

    internal val _amountInputError by lazy {
        MutableLiveData<Int?>()
    }

    /**
     * Adds the chip's amount to the current input and treats an empty input as zero. With 25
     * entered, a chip of 100 gives 125.
     */
    fun onAmountAdditionChipClicked(amount: Long) {
        val paymentAmount = _paymentAmount.value ?: BigDecimal.ZERO
        val newAmount = paymentAmount + amount.toBigDecimal()
        // Uses setValue, so it must be called on the main thread.
        _paymentAmount.value = newAmount
    }

    internal val _withdrawIsProcessing by lazy {
        MutableLiveData(false)
    }
    val withdrawIsProcessing: LiveData<Boolean> by lazy { _withdrawIsProcessing }

    /**
     * This is the same LiveData as the flow's selected withdraw method, so a choice made elsewhere
     * in the flow shows here.
     */
    internal val _selectedMethod: LiveData<WithdrawPaymentMethodModel.Method> by lazy {
        sharedDataViewModel._selectedWithdrawMethod
    }

    /**
     * Starts a fresh load for each account set on _selectedAccount, even the same one again, which
     * is what reloadMethodsAndLimits relies on.
     */
    internal val _withdrawMethodsAndLimits by lazy {
        _selectedAccount.switchMap { account ->
            liveData {
                emit(loadMethodsAndLimits(account))
            }
        }
    }

    val additionChipList by lazy {
        // The chips of the selected method, from the loaded methods and limits.
        _withdrawMethodsAndLimits.switchMap { AdditionChipListSwitchMapper<Any, Any>(AdditionChipListOwner(this)).apply(it) }
    }

    internal val _methodsAndLimitsIsLoading by lazy {
        MutableLiveData(false)
    }

    /**
     * Every source change rebuilds the whole state from the current value of all five inputs, not
     * just the one that fired. This keeps the state consistent when inputs arrive in any order.
     */
    val paymentsUiState by lazy {
        MediatorLiveData<PaymentMethodsUiState>().apply {
            fun updateState() {
                value = combineUiState(
                    _methodsAndLimitsIsLoading.value,
                    _withdrawMethodsAndLimits.value,
                    _selectedMethod.value,
                    sharedDataViewModel.selectedCardId.value,
                    sharedDataViewModel.selectedBankAccountId.value,
                )
            }
            addSource(_methodsAndLimitsIsLoading) {
                updateState()
            }
            addSource(_withdrawMethodsAndLimits) {
                updateState()
            }
            addSource(sharedDataViewModel.selectedCardId) {
                updateState()
            }
            addSource(sharedDataViewModel.selectedBankAccountId) {
                updateState()
            }
            addSource(_selectedMethod) {
                updateState()
            }
        }
    }

    /**
     * Loading state while methods and limits are loading, otherwise the data state
     * when both methods and limits and the payment method are known.
     */
    internal fun combineUiState(
        isLoading: Boolean?,
        methodsAndLimits: WithdrawMethodsAndLimitsModel?,
        method: WithdrawPaymentMethodModel.Method?,
        cardId: Long?,
        bankAccountId: Long?,
    ): PaymentMethodsUiState? =
        if (isLoading == true) {
            // Loading wins over data that is already present, so a reload shows the loading state
            // instead of the old methods.
            PaymentMethodsUiState.Loading
        } else {
            Utils.executeIfNotNull(methodsAndLimits, method) { model, paymentMethod ->
                val instrumentId = when (paymentMethod) {
                    WithdrawPaymentMethodModel.Method.BANK_CARD -> cardId
                    WithdrawPaymentMethodModel.Method.BANK_ACCOUNT -> bankAccountId
                    else -> null
                }
                // Only cards and bank accounts have a saved id in the flow. A saved id that
                // matches no instrument of the method, such as a removed card, falls back to the
                // default instrument.
                val savedInstrument = instrumentId?.let { id ->
                    getPaymentInstruments(model, paymentMethod)?.firstOrNull { it.id == id }
                }
                // A method that has no limits entry produces no data state at all.
                val limits = getLimits(model, paymentMethod) ?: return@executeIfNotNull null
                // The method can be switched only when two or more methods are offered.
                PaymentMethodsUiState.Data(
                    paymentMethod = paymentMethod,
                    paymentMethodSelectable = model.paymentMethods.size > 1,
                    instrument = savedInstrument ?: getDefaultInstrument(model, paymentMethod),
                    limits = limits,
                )
            }
        }

    /**
     * Account with the given id, or the first account if there is none.
     */
    private fun findAccount(accountId: Long?, accounts: List<AccountModel>?): AccountModel? =
        accounts?.firstOrNull { it.id == accountId } ?: accounts?.firstOrNull()

    /**
     * Data carries the method and its limits. Its instrument may still be null when neither a
     * saved nor a default instrument exists.
     */
    sealed class PaymentMethodsUiState {
        object Loading : PaymentMethodsUiState()
        data class Data(
            val paymentMethod: WithdrawPaymentMethodModel.Method,
            val paymentMethodSelectable: Boolean,
            val instrument: WithdrawPaymentInstrumentModel?,
            val limits: WithdrawLimitsModel,
        ) : PaymentMethodsUiState()
    }

    /**
     * True only when the raw input lies within the selected method's limits, with both ends
     * included. With min 10 and max 500, both 10 and 500 pass and 9.99 does not. compareTo makes
     * 10 and 10.00 equal, which BigDecimal.equals would not.
     */
    private val _isNextStepAvailable by lazy {
        MediatorLiveData<Boolean>().apply {
            fun update() {
                val amount = _paymentAmount.value
                // Reads the limits property, so the check uses the same data and method that the
                // sources below deliver.
                val limits = limits
                value = amount != null && limits != null &&
                    amount.compareTo(limits.min) >= 0 &&
                    amount.compareTo(limits.max) <= 0
            }
            addSource(_paymentAmount) { update() }
            addSource(_withdrawMethodsAndLimits) { update() }
            addSource(_selectedMethod) { update() }
        }
    }
    val isNextStepAvailable: LiveData<Boolean> by lazy { _isNextStepAvailable }

    /**
     * Returns the mapped payments data, or null when the request fails, because onError leaves
     * data unset.
     */
    private suspend fun loadAccountsAndState(): PaymentsDataModel? {
        var data: PaymentsDataModel? = null
        val response = paymentsInteractor.getPaymentsData()
        handleResponse(
            networkResponse = response,
            onSuccess = { responseData ->
                val paymentsData = paymentsDataModelMapper.map(responseData)
                data = paymentsData
            },
            onError = { },
        )
        return data
    }

    /**
     * Sets the loading flag before the request. The success and error handlers are separate
     * objects that receive this view model, and the success handler also gets the ref that takes
     * the result.
     */
    internal suspend fun loadMethodsAndLimits(account: AccountModel): WithdrawMethodsAndLimitsModel? {
        val limits = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // setValue is used here, which is fine because liveData blocks run on the main dispatcher
        // by default.
        _methodsAndLimitsIsLoading.value = true
        val response = paymentsInteractor.getWithdrawLimits(account.id)
        // On success the lists, the selections and the initial method are published too.
        handleResponse(
            networkResponse = response,
            onSuccess = WithdrawViewModelLoadMethodsAndLimits3(this, limits),
            onError = WithdrawViewModelLoadMethodsAndLimits2(this),
        )
        // Returns null when the success handler has not set a result, as happens after an error.
        return limits.element as WithdrawMethodsAndLimitsModel?
    }

    /** Loads the selected account's methods, limits and instruments again. */
    fun reloadMethodsAndLimits() {
        // Setting the same account again restarts the methods-and-limits load, re-collects the
        // account info flow and re-clamps the amount. Nothing happens before an account is
        // selected.
        _selectedAccount.value?.let { _selectedAccount.value = it }
    }

    /** Goes on with the withdrawal once an account is selected and an amount entered. */
    fun proceedWithdraw() {
        // Uses the clamped amount rather than the raw input, and does nothing while either the
        // account or the amount is null.
        Utils.executeIfNotNull(_selectedAccount.value, paymentAmount.value) { account, amount ->
            ProceedWithdrawAction(this).invoke(account, amount)
        }
    }

    /** Reloads the accounts after a withdrawal and passes them on to the flow's shared accounts. */
    internal suspend fun reloadAccountsAfterWithdraw() {
        // Runs proceedWithdrawLet before syncing the accounts with the flow.
        proceedWithdrawLet()
        WithdrawAccountsSync(this).invoke()
    }

    /**
     * New accounts reach _selectedAccount through clientManager.accounts, which keeps the
     * selection by id. Errors are ignored.
     */
    suspend fun updateAccountsInfo() {
        _isAccountInfoLoading.value = true
        val response = clientManager.loadAccounts(false)
        handleResponse(
            networkResponse = response,
            onError = { },
        )
        // postValue here, unlike the setValue at the start.
        _isAccountInfoLoading.postValue(false)
    }

    internal fun getLimits(
        data: WithdrawMethodsAndLimitsModel,
        paymentMethod: WithdrawPaymentMethodModel.Method,
    ): WithdrawLimitsModel? {
        // Takes the first entry for the method and gives null when the method is not offered.
        return data.paymentMethods.firstOrNull { it.method == paymentMethod }?.limits
    }

    internal fun getDefaultInstrument(
        data: WithdrawMethodsAndLimitsModel,
        paymentMethod: WithdrawPaymentMethodModel.Method,
    ): WithdrawPaymentInstrumentModel? {
        // Null when the method or its default index is missing.
        val index = data.paymentMethods
            .firstOrNull { it.method == paymentMethod }
            ?.paymentInstruments?.defaultIndex
            ?.toInt() ?: return null
        // getOrNull turns an index outside the list into null instead of throwing.
        return getPaymentInstruments(data, paymentMethod)?.getOrNull(index)
    }

    /** The entry of [paymentMethod] in [data], or null when [data] is null or has no such entry. */
    internal fun getPaymentMethod(
        data: WithdrawMethodsAndLimitsModel?,
        paymentMethod: WithdrawPaymentMethodModel.Method,
    ): WithdrawPaymentMethodModel? = data?.paymentMethods?.firstOrNull { it.method == paymentMethod }

    internal fun getPaymentInstruments(
        data: WithdrawMethodsAndLimitsModel?,
        paymentMethod: WithdrawPaymentMethodModel.Method,
    ): List<WithdrawPaymentInstrumentModel>? {
        return data?.paymentMethods
            ?.firstOrNull { it.method == paymentMethod }
            ?.paymentInstruments?.instruments
    }

    /**
     * Computed from the current values on each read rather than observed, so callers get whatever
     * is loaded at that moment.
     */
    val limits: WithdrawLimitsModel? get() =
        _withdrawMethodsAndLimits.value
            ?.let { model -> _selectedMethod.value?.let { getLimits(model, it) } }
}
