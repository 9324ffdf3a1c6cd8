/*
 * Broadcasts one-off refresh events, pending orders or account status, to observers of a
 * single-event stream.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalneza.brokstock.utility.SingleLiveEvent
import kotlinx.coroutines.launch

class EventInformViewModel : ViewModel() {
    val _eventInformLiveData by lazy { SingleLiveEvent<EventInform>() }

    sealed class EventInform {
        object UpdatePendingOrders : EventInform()
        object UpdateAccountStatus : EventInform()
    }

    /**
     * postValue hands the event to the main thread, so two events posted before it runs leave only
     * the latter.
     */
    fun sendMessage(inform: EventInform) {
        viewModelScope.launch {
            _eventInformLiveData.postValue(inform)
        }
    }
}
