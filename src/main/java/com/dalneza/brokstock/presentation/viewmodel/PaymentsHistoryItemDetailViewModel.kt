/*
 * Holds one UiState pairing an account with a payment history item in a lazily created LiveData.
 * The class has no method that writes it, so the value must be set from outside.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.AccountModel
import com.dalneza.brokstock.presentation.model.PaymentHistoryItemModel
import javax.inject.Inject

class PaymentsHistoryItemDetailViewModel @Inject constructor() : BaseViewModel() {

    val _uiState by lazy { MutableLiveData<UiState>() }
    data class UiState(
        val account: AccountModel,
        val item: PaymentHistoryItemModel
    )
}
