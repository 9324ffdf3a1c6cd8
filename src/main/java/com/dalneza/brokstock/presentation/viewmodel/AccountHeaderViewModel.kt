/*
 * Builds the account header's screen state from the ClientManager's account LiveData and two
 * toggle flags. Three lazy MediatorLiveData combine these inputs: accountUiState chooses Loading,
 * Error or Data, profit picks daily or total profit, and equityModel bundles equity and free
 * margin with the balance-type flag. A primary-account change is copied into the internal profit
 * and equity LiveData, and their own sources then emit the models. Refresh coroutines pass each
 * load result to handleResponse, and swipedRefresh raises a flag that keeps a pull-to-refresh from
 * showing Loading.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.updateValue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.utility.updateValue
import com.dalneza.brokstock.presentation.AnalyticsManager
import com.dalneza.brokstock.presentation.ClientManager
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.BalanceAdapterModel
import com.dalneza.brokstock.presentation.model.ProfitAdapterModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

class AccountHeaderViewModel(
    private val clientManager: ClientManager,
    val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    // Triggers a load on first access when no accounts are cached yet
    val _accounts: LiveData<List<AccountModel>> by lazy {
        // A load starts only when the cached list is null or empty. The launch runs
        // asynchronously, so the lazy value returns clientManager.accounts at once and the loaded
        // list arrives through it later.
        if (clientManager.accounts.value.isNullOrEmpty()) {
            viewModelScope.launch {
                handleResponse(clientManager.loadAccounts(false))
            }
        }

        clientManager.accounts
    }

    val _primaryAccount: LiveData<AccountModel> by lazy {
        clientManager.primaryAccount
    }

    /**
     * Defaults to false, so total profit is shown until this is toggled.
     */
    internal val _isProfitTypeDaily = MutableLiveData<Boolean>(false)
    val isProfitTypeDaily: LiveData<Boolean> get() = _isProfitTypeDaily
    internal val _profitDaily = MutableLiveData<BigDecimal?>()
    internal val _profitTotal = MutableLiveData<BigDecimal?>()

    internal val _equity = MutableLiveData<BigDecimal?>()
    internal val _marginFree = MutableLiveData<BigDecimal?>()
    /**
     * A null value here is read as true by the _equity and _marginFree sources.
     */
    val _isBalanceTypeEquity = MutableLiveData<Boolean>(true)

    /**
     * Set to true only while swipedRefresh runs, which lets compileUiState skip Loading during
     * that reload.
     */
    private val _suppressLoadingState = MutableLiveData<Boolean>(false)

    val accountUiState: MediatorLiveData<AccountUiState> by lazy {
        val data = MediatorLiveData<AccountUiState>()

        // Each source re-reads the current values of the other inputs, so a change in any one of
        // them rebuilds the state from all four.
        data.addSource(_primaryAccount) { account ->
            val isLoading = clientManager.isAccountsLoading.value
            val isBackgroundAccountsLoading = _suppressLoadingState.value

            data.updateValue(compileUiState(isLoading, isBackgroundAccountsLoading, account, _accounts.value))
        }

        data.addSource(clientManager.isAccountsLoading) { isLoading ->
            val account = _primaryAccount.value
            val isBackgroundAccountsLoading = _suppressLoadingState.value

            data.updateValue(compileUiState(isLoading, isBackgroundAccountsLoading, account, _accounts.value))
        }

        data.addSource(_accounts) { accountList ->
            val isLoading = clientManager.isAccountsLoading.value
            val isBackgroundAccountsLoading = _suppressLoadingState.value
            val account = _primaryAccount.value

            data.updateValue(compileUiState(isLoading, isBackgroundAccountsLoading, account, accountList))
        }

        data
    }

    val profit: MediatorLiveData<ProfitAdapterModel> by lazy {
        val data = MediatorLiveData<ProfitAdapterModel>()

        // This source emits nothing itself. Writing _profitTotal and _profitDaily fires their
        // sources below, which emit. A null account leaves the previous values in place.
        data.addSource(_primaryAccount) { account ->
            if (account != null) {
                _profitTotal.value = account.profit
                _profitDaily.value = account.dailyProfit
            }
        }

        // Emits only once a primary account exists. The profit sources below fall back to id 0L
        // instead.
        data.addSource(_isProfitTypeDaily) { isDaily ->
            _primaryAccount.value?.let { account ->
                data.updateValue(compileProfit(account.id, isDaily, _profitDaily.value, _profitTotal.value))
            }
        }

        data.addSource(_profitDaily) { dailyProfit ->
            data.updateValue(compileProfit(_primaryAccount.value?.id ?: 0L, _isProfitTypeDaily.value, dailyProfit, _profitTotal.value))
        }

        data.addSource(_profitTotal) { totalProfit ->
            data.updateValue(compileProfit(_primaryAccount.value?.id ?: 0L, _isProfitTypeDaily.value, _profitDaily.value, totalProfit))
        }

        data
    }

    fun swipedRefresh() {
        viewModelScope.launch {
            // Raised before the load and cleared after it, so isAccountsLoading changes during the
            // reload count as background loading.
            _suppressLoadingState.value = true
            handleResponse(clientManager.loadAccounts(false))
            _suppressLoadingState.value = false
        }
    }

    fun loadAccounts() {
        viewModelScope.launch {
            handleResponse(clientManager.loadAccounts(false))
        }
    }

    suspend fun setPrimaryAccount(accountId: Long) = clientManager.setPrimaryAccount(accountId)

    /**
     * Launches the switch without waiting for it. Callers that are already in a coroutine can use
     * setPrimaryAccount to await it.
     */
    fun positionSelected(accountId: Long) {
        viewModelScope.launch {
            clientManager.setPrimaryAccount(accountId)
        }
    }

    /**
     * For example, isDaily true with daily 5 and total 12 gives 5. isDaily false with a null
     * total, or a null isDaily, gives BigDecimal.ZERO.
     */
    internal fun compileProfit(clientId: Long, isDaily: Boolean?, dailyProfit: BigDecimal?, totalProfit: BigDecimal?) =
        ProfitAdapterModel(clientId, isDaily?.let { if (it) dailyProfit else totalProfit } ?: BigDecimal.ZERO)

    val equityModel: MediatorLiveData<BalanceAdapterModel> by lazy {
        val data = MediatorLiveData<BalanceAdapterModel>()

        // As with profit, this only fills _equity and _marginFree, and their sources emit the
        // BalanceAdapterModel.
        data.addSource(_primaryAccount) { account ->
            if (account != null) {
                _equity.value = account.equity
                _marginFree.value = account.marginFree
            }
        }

        data.addSource(_isBalanceTypeEquity) { isEquity ->
            _primaryAccount.value?.let { account ->
                data.updateValue(BalanceAdapterModel(account.id, _equity.value, _marginFree.value, isEquity, account.currency))
            }
        }

        data.addSource(_equity) { equity ->
            data.updateValue(BalanceAdapterModel(_primaryAccount.value?.id ?: 0L, equity, _marginFree.value, _isBalanceTypeEquity.value ?: true, _primaryAccount.value?.currency))
        }

        data.addSource(_marginFree) { margin ->
            data.updateValue(BalanceAdapterModel(_primaryAccount.value?.id ?: 0L, _equity.value, margin, _isBalanceTypeEquity.value ?: true, _primaryAccount.value?.currency))
        }

        data
    }

    private fun compileUiState(
        isAccountsLoading: Boolean?,
        isBackgroundAccountsLoading: Boolean?,
        primaryAccount: AccountModel?,
        accountList: List<AccountModel>?
    ): AccountUiState =
        when {
            // Loading wins only for a load that isn't suppressed. For example, isLoading true with
            // the suppress flag true and both account and list present gives Data.
            isAccountsLoading == true && isBackgroundAccountsLoading != true -> AccountUiState.Loading
            // Error is also reported before the first list or primary account arrives, not only
            // after a failed load.
            primaryAccount == null || accountList == null -> AccountUiState.Error
            else -> AccountUiState.Data(primaryAccount, accountList)
        }

    sealed class AccountUiState {
        object Loading : AccountUiState()
        data class Data(val account: AccountModel, val accountList: List<AccountModel>) : AccountUiState()
        object Error : AccountUiState()
    }
}
