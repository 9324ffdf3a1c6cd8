/*
 * Mirrors the withdraw method chosen in the shared payments view model into this screen's own
 * LiveData.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.dalneza.brokstock.presentation.base.FlowViewModel
import com.dalneza.brokstock.presentation.model.WithdrawPaymentMethodModel

class WithdrawMethodSelectViewModel : FlowViewModel<PaymentsSharedViewModel>() {
    /**
     * Created lazily, so the shared view model is first read when this property is first accessed.
     */
    val _selectedMethod: MediatorLiveData<WithdrawPaymentMethodModel.Method> by lazy {
        val data = MediatorLiveData<WithdrawPaymentMethodModel.Method>()
        data.addSource(sharedDataViewModel._selectedWithdrawMethod) { newSelectedMethod ->
            data.value = newSelectedMethod
        }
        data
    }
}
