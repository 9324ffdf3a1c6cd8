/*
 * Wraps each emitted payment-method list in a Data state and sets it synchronously, so this
 * observer must run on the main thread. A null list throws at the non-null cast.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dalneza.brokstock.presentation.model.PaymentMethodModel

internal class PaymentsUiStateDataObserver(
    private val target: MediatorLiveData<ReplenishmentViewModel.PaymentMethodsUiState>
) : Observer<Any?> {
    override fun onChanged(model: Any?) {
        @Suppress("UNCHECKED_CAST")
        target.value = ReplenishmentViewModel.PaymentMethodsUiState.Data(model as List<PaymentMethodModel>)
    }
}
