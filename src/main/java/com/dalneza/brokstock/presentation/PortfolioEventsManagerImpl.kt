/*
 * Backs PortfolioEventsManager with a lazily created SingleLiveEvent, exposed only as LiveData,
 * whose setters are protected, so observers cannot change it.
 */
package com.dalneza.brokstock.presentation

import androidx.lifecycle.LiveData
import com.dalneza.brokstock.utility.SingleLiveEvent

class PortfolioEventsManagerImpl : PortfolioEventsManager {
    private val isNewPositionOpenedEvent: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    override val isNewPositionOpened: LiveData<Boolean>
        get() = isNewPositionOpenedEvent

    override fun setNewPositionOpened(value: Boolean) {
        // postValue, unlike setValue, may be called off the main thread.
        isNewPositionOpenedEvent.postValue(value)
    }
}
