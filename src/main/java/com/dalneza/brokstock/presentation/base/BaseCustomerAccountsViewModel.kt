/*
 * Shared view-model logic for screens that list a client's accounts and let the user choose one as
 * primary. The account list comes from ClientManager and can be overridden by a fixed list, with
 * both merged in a MediatorLiveData. The checked account id tracks both the primary account and
 * the user's picks, and drives the account-info stream and the choose-button state.
 * setDefaultAccount sends the checked id to ClientManager and routes the outcome to open hooks
 * that subclasses override, and the success hook logs an analytics event.
 */
package com.dalneza.brokstock.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.dalneza.brokstock.domain.interactor.AccountInteractor
import com.dalneza.brokstock.domain.interactor.ClientInteractor
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.mapper.AccountsListWithMetadataModelMapper
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.AccountsListWithMetadataModel
import com.dalneza.brokstock.utility.lazyLiveData

import kotlinx.coroutines.launch

open class BaseCustomerAccountsViewModel(
    private val clientInteractor: ClientInteractor,
    val clientManager: ClientManager,
    protected val accountsListMapper: AccountsListWithMetadataModelMapper,
    private val accountInteractor: AccountInteractor,
    val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Called on every accounts list update; [isEmpty] tells whether the list is empty
     */
    open fun onAccountsEmptyListError(isEmpty: Boolean) {
    }

    open fun onAccountSettingsClicked(account: AccountModel) {
    }

    open fun onDepositClicked(account: AccountModel) {
    }

    open fun onWithdrawClicked(account: AccountModel) {
    }

    /**
     * Once this holds a non-empty list, manager updates no longer replace an accounts value that
     * already has data, while its own emissions always replace it.
     */
    private val _fixedAccounts: MutableLiveData<List<AccountModel>> by lazy { MutableLiveData() }

    open val accounts: LiveData<List<AccountModel>> by lazy {
        // Loading starts only on first access, and only if the manager's cached list is null or
        // empty; it runs in viewModelScope, so it is cancelled when the view model is cleared.
        if (clientManager.accounts.value.isNullOrEmpty()) {
            viewModelScope.launch { clientManager.loadAccounts(false) }
        }
        MediatorLiveData<List<AccountModel>>().apply {
            addSource(clientManager.accounts) {
                // Don't allow change value if fixed list has data
                if (this.value.isNullOrEmpty() || _fixedAccounts.value.isNullOrEmpty())
                    this.value = it
                onAccountsEmptyListError(it.isNullOrEmpty())
            }
            addSource(_fixedAccounts) { this.value = it }
        }
    }

    val _isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Initially holds the id of the primary account, if any.
     */
    internal val _checkedAccountId: MutableLiveData<Long?> by lazy {
        MutableLiveData(clientManager.primaryAccount.value?.id)
    }

    /**
     * Created eagerly, unlike its neighbours, and follows every change of the manager's primary
     * account.
     */
    internal val _selectedAccountId: LiveData<Long?> = clientManager.primaryAccount.map {
        it?.id
    }

    open val checkedAccountId: LiveData<Long?> by lazy {
        // Whichever source changed last wins, so a new primary id overrides an earlier user pick
        // here, while _checkedAccountId still keeps that pick.
        MediatorLiveData<Long?>().apply {
            addSource(_selectedAccountId) { this.value = it }
            addSource(_checkedAccountId) { this.value = it }
        }
    }

    val checkedAccountInfo by lazy {
        // Each new checked id drops the previous flow and starts collecting accountInfoFlow for
        // the new id, which may be null.
        _checkedAccountId.switchMap { id -> accountInteractor.accountInfoFlow(id).asLiveData() }
    }

    // Metadata

    private val _accountsListWithMetaData: LiveData<AccountsListWithMetadataModel> by lazyLiveData {
        getAccountsListWithMetadata()
    }
    val accountsListWithMetaData get() = _accountsListWithMetaData

    protected suspend fun getAccountsListWithMetadata(): AccountsListWithMetadataModel {
        // Stays an empty default model unless the success block below runs.
        var result = AccountsListWithMetadataModel()
        handleResponse(clientInteractor.getAccountsWithMetaData()) {
            result = accountsListMapper.map(it)
        }
        return result
    }

    fun proceedNextStepIfRequired() {

    }

    /**
     * Enabled when the checked account differs from the primary one
     */
    val chooseAccountEnabled: LiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            // Each source compares against the other's current value; example: primary 5 and
            // checked 5 give false, and picking 7 gives true.
            addSource(_selectedAccountId) { this.value = it != _checkedAccountId.value }
            addSource(_checkedAccountId) { this.value = it != _selectedAccountId.value }
        }
    }

    /**
     * Called after the primary account was set. Can be overridden
     */
    open fun onSetDefaultAccountSuccess(checkedAccountId: Long) {
        // Returns without logging if the list is not loaded or has no matching id; reading
        // accounts also starts its lazy setup.
        val account = accounts.value?.filter { acc -> acc.id == checkedAccountId }?.firstOrNull() ?: return
        // Send event
        analyticsManager.logEvent(
            AnalyticsManager.EventName.ACCOUNT_CHANGE,
            AnalyticsManager.ParamName.ACCOUNT_NAME to account.name,
            AnalyticsManager.ParamName.ACCOUNT_ID to account.id.toString(),
        )
    }

    /**
     * Called when setting the primary account failed. Can be overridden
     */
    open fun onSetDefaultAccountAnyError() {
    }

    /**
     * Called when the primary account request gave no response or no result
     */
    open fun onDefaultAccountNotChanged() {
    }

    fun setDefaultAccount() {
        // Nothing happens while no account is checked.
        val currentAccountId = _checkedAccountId.value ?: return
        _isLoading.value = true
        viewModelScope.launch {
            clientManager.setPrimaryAccount(currentAccountId)?.let {
                handleResponse(it, ::onSetDefaultAccountAnyError) {
                    onSetDefaultAccountSuccess(currentAccountId)
                }
            } ?: onDefaultAccountNotChanged()
        }
    }

    fun updateCheckedAccountId(accountId: Long) {
        // postValue applies the id later on the main thread, so an immediate read may still see
        // the old id, and rapid calls keep only the last one.
        _checkedAccountId.postValue(accountId)
    }

}
