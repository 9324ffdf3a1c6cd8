/*
 * Holds an order-state-changed event as LiveData and a separate dismiss signal as a StateFlow.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.OrderStateChangedEventModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class OrderStateChangedViewModel @Inject constructor() : BaseViewModel() {

    val _event by lazy { MutableLiveData<OrderStateChangedEventModel>() }
    /**
     * Null means no dismiss has been requested. Because a StateFlow skips equal values, setting
     * Unit a second time emits nothing new.
     */
    val _dismissEvent = MutableStateFlow<Unit?>(null)
    val dismissEvent: StateFlow<Unit?> = _dismissEvent.asStateFlow()
}
