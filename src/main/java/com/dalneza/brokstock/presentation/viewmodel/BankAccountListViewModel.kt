/*
 * Loads bank accounts through the payments interactor, maps each entity to a presentation model
 * and publishes the list into the shared view model's live data, while a shimmer flag tracks
 * loading. Hiding or unhiding an account sends the change, then reloads the list without the
 * shimmer.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.domain.entity.BankAccountEntity
import com.dalneza.brokstock.domain.interactor.PaymentsInteractor
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.BankAccountModel
import com.dalneza.brokstock.utility.Mapper
import kotlinx.coroutines.launch

class BankAccountListViewModel(
    val paymentsInteractor: PaymentsInteractor,
    val bankAccountModelMapper: Mapper<BankAccountEntity, BankAccountModel>
): FlowViewModel<PaymentsSharedViewModel>() {

    val _shimmerIsShowing by lazy { MutableLiveData(false) }

    // First access starts loading the accounts into the shared view model
    val bankAccounts by lazy {
        loadAccounts(true)
        sharedDataViewModel._bankAccounts
    }

    fun loadAccounts(showLoading: Boolean) {
        // Set synchronously with value, so the shimmer shows before the request starts.
        if (showLoading) _shimmerIsShowing.value = true

        viewModelScope.launch {
            // Both callbacks passed to handleResponse clear the shimmer, so it is not left on
            // whichever path runs.
            handleResponse(
                paymentsInteractor.getBankAccounts(),
                { if (showLoading) _shimmerIsShowing.postValue(false) }
            ) {
                if (showLoading) _shimmerIsShowing.postValue(false)

                sharedDataViewModel._bankAccounts.postValue(
                    it.map { entity -> bankAccountModelMapper.map(entity) }
                )
            }
        }
    }

    fun hideBankAccountClick(account: BankAccountModel) {
        viewModelScope.launch {
            handleResponse(
                paymentsInteractor.setBankAccountHidden(
                    account.id, !account.isArchived
                )
            ) {
                // Quiet reload: the list refreshes without flashing the shimmer.
                loadAccounts(false)
            }
        }
    }

}
