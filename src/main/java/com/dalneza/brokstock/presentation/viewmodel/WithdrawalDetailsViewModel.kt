/*
 * Holds the withdrawal targets from the payments interactor as observable UI state. Each
 * loadWithdrawalTargets call sets Loading, then runs getWithdrawalTargets in viewModelScope and
 * publishes Data when handleResponse hands back the accounts.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.payment.withdrawaltargets.WithdrawalTargetsEntity
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.base.BaseViewModel
import kotlinx.coroutines.launch

class WithdrawalDetailsViewModel(
    private val paymentsInteractor: PaymentsInteractor
) : BaseViewModel() {

    sealed class UiState {
        object Loading : UiState()
        data class Data(val accounts: WithdrawalTargetsEntity) : UiState()
    }

    internal val _uiState: MutableLiveData<UiState> by lazy { MutableLiveData<UiState>(UiState.Loading) }

    fun loadWithdrawalTargets() {
        // Set before launching so that a reload shows Loading again instead of the previous Data.
        _uiState.value = UiState.Loading
        viewModelScope.launch {
            paymentsInteractor.getWithdrawalTargets().handleResponse { accounts ->
                _uiState.value = UiState.Data(accounts)
            }
        }
    }
}
