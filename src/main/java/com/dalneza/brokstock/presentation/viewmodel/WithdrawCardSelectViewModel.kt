/*
 * Mirrors the card id chosen in the shared payments view model into this screen's own LiveData.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.dalneza.brokstock.presentation.base.FlowViewModel

class WithdrawCardSelectViewModel : FlowViewModel<PaymentsSharedViewModel>() {

    val _selectedCardId: MediatorLiveData<Long> by lazy {
        val data = MediatorLiveData<Long>()
        // Values arrive only while this LiveData has active observers.
        data.addSource(sharedDataViewModel.selectedCardId) { newSelectedId ->
            data.value = newSelectedId
        }
        data
    }
}
