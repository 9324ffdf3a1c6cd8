/*
 * Builds the payments screen state from data fetched through the interactor, choosing between a
 * loading indicator, a list of real accounts, or the account-creation state. A lazily created
 * LiveData is filled by loadAccountsAndState, which also toggles a loading flag and tells the
 * shared view model whether bank accounts and cards can be added. A MediatorLiveData merges the
 * loaded data and the loading flag into one UiState stream.
 */
package com.dalneza.brokstock.presentation.viewmodel

import com.dalneza.brokstock.utility.lazyLiveData

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.domain.entity.PaymentsDataEntity
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.AccountCreateStatus
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.PaymentsDataModel
import com.dalneza.brokstock.utility.Mapper
import com.dalneza.brokstock.utility.view.AccountCreateApi

class PaymentsViewModel(
    private val paymentsInteractor: PaymentsInteractor,
    private val paymentsDataModelMapper: Mapper<PaymentsDataEntity, PaymentsDataModel>,
    private val accountCreateApi: AccountCreateApi
): FlowViewModel<PaymentsSharedViewModel>() {
    /**
     * Set with postValue from loadAccountsAndState, so it can be updated from a background
     * coroutine.
     */
    private val _isAccountStateLoading by lazy { MutableLiveData(false) }
    private val _accountState by lazyLiveData { loadAccountsAndState() }
    /**
     * Null account data is ignored, so if loading ends with no data, the last value, usually
     * Loading, stays visible.
     */
    val uiState by lazy {
        MediatorLiveData<UiState?>().apply {
            addSource(_accountState) {
                if (it != null) {
                    value = compileUiState(it)
                }
            }
            // When loading switches off, the state is rebuilt from the latest data so the screen
            // leaves Loading.
            addSource(_isAccountStateLoading) {
                if (it) {
                    value = UiState.Loading
                } else {
                    val accountState = _accountState.value
                    if (accountState != null) {
                        value = compileUiState(accountState)
                    }
                }
            }
        }
    }

    // Shows the non-demo accounts if there are any, otherwise the account creation state.
    private fun compileUiState(paymentsDataModel: PaymentsDataModel): UiState {
        // For example, status CAN_CREATE_NEW_ACCOUNT with accounts [demo, real] gives
        // Data([real]), while the same status with only demo accounts falls through to
        // AccountsState.
        if ((paymentsDataModel.accountCreateStatus == AccountCreateStatus.CAN_CREATE_NEW_ACCOUNT || paymentsDataModel.accountCreateStatus == AccountCreateStatus.CANNOT_CREATE_ACCOUNT_OR_ERROR) && paymentsDataModel.accounts.isNotEmpty()) {
            val notDemoAccounts = paymentsDataModel.accounts.filter { accountModel ->
                !accountModel.isDemo
            }
            if (notDemoAccounts.isNotEmpty()) {
                return UiState.Data(notDemoAccounts)
            }
        }
        // Also the result for any status other than the two above, even when accounts exist.
        return UiState.AccountsState(
            paymentsDataModel.accountCreateStatus,
            paymentsDataModel.depositMethods,
            paymentsDataModel.withdrawalMethods
        )
    }

    private suspend fun loadAccountsAndState(): PaymentsDataModel? {
        _isAccountStateLoading.postValue(true)
        // Set inside the success callback, so the function returns null when that callback never
        // runs.
        var paymentsDataModel: PaymentsDataModel? = null
        paymentsInteractor.getPaymentsData().handleResponse(networkRequestState = {
            _isAccountStateLoading.postValue(false)
        }, responseSuccess = {
            _isAccountStateLoading.postValue(true)
            val model = paymentsDataModelMapper.map(it)
            paymentsDataModel = model
            sharedDataViewModel.apply {
                // Publishes whether each payment method can be added, for use through the shared
                // view model.
                _bankAccountAddable.postValue(model.addableMethods.contains(PaymentsDataModel.AddableMethod.BANK_ACCOUNT))
                _bankCardAddable.postValue(model.addableMethods.contains(PaymentsDataModel.AddableMethod.BANK_CARD))
            }
        })
        return paymentsDataModel
    }

    sealed class UiState {
        object Loading: UiState()
        data class Data(val accounts: List<AccountModel>) : UiState()
        data class AccountsState(val state: AccountCreateStatus, val depositMethods: List<String>, val withdrawalMethods: List<String>) : UiState()
    }
}
